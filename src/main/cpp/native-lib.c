/*
 * native-lib: the key and IV of SecurityUtil's DESede cipher. They are the deployment's settings,
 * read from the environment (CJJ_DES_KEY, 24 bytes; CJJ_DES_IV, 8 bytes), the same settings that
 * the server stand-in reads; an unset setting gives null.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return value == NULL ? NULL : (*env)->NewStringUTF(env, value);
}

JNIEXPORT jstring JNICALL
Java_love_meaningful_impl_utils_SecurityUtil_secretKeyFromJNI(JNIEnv *env, jobject thiz) {
    return setting(env, "CJJ_DES_KEY");
}

JNIEXPORT jstring JNICALL
Java_love_meaningful_impl_utils_SecurityUtil_ivFromJNI(JNIEnv *env, jobject thiz) {
    return setting(env, "CJJ_DES_IV");
}
