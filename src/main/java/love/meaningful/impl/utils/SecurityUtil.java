/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, passing ciphertext
 * around as Base64 text. The key and IV strings come from the native library when the shared
 * instance is built. Each call to encrypt or decrypt builds a fresh Cipher from them through
 * createCipher. Failures are printed and reported through ErrorLogger, and the public methods then
 * return null instead of throwing.
 */
package love.meaningful.impl.utils;

import android.util.Base64;

import app.core.ErrorLogger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtil {
    static {
        // the key and IV come from native-lib: loaded here, where every caller can rely on it
        System.loadLibrary("native-lib");
    }

    /**
     * Created lazily by getInstance; the outer null check lets calls skip the lock once it is set.
     */
    public static SecurityUtil instance;
    public final String DEFAULT_ENC_NAME = "UTF-8";
    /**
     * Instance initializers run only after the static block, so the native library is already
     * loaded when these JNI calls are made.
     */
    public String KEY = secretKeyFromJNI();
    public String IV = ivFromJNI();

    public static SecurityUtil getInstance() {
        if (instance == null) {
            synchronized (SecurityUtil.class) {
                if (instance == null) {
                    instance = new SecurityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The IV bytes must be exactly 8, the DES block size, and the key bytes a length DESede
     * accepts, or init throws. Both strings are turned into bytes with the platform default
     * charset.
     */
    private Cipher createCipher(String iv, int enmode) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        byte[] keyBytes = KEY.getBytes();
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DESede");
        cipher.init(enmode, keySpec, ivSpec);
        return cipher;
    }

    /**
     * Returns the plaintext, or null if the cipher cannot be built, the input is not Base64 or
     * decryption fails.
     */
    private String java_openssl_decrypt(String string, String iv) {
        String result = null;
        Cipher cipher;
        try {
            cipher = createCipher(iv, Cipher.DECRYPT_MODE);
        } catch (NoSuchAlgorithmException e1) {
            MyLog.printError(e1);
            ErrorLogger.logException(e1, "java_openssl_decrypt");
            return null;
        } catch (NoSuchPaddingException e2) {
            MyLog.printError(e2);
            ErrorLogger.logException(e2, "java_openssl_decrypt");
            return null;
        } catch (InvalidKeyException e3) {
            MyLog.printError(e3);
            ErrorLogger.logException(e3, "java_openssl_decrypt");
            return null;
        } catch (InvalidAlgorithmParameterException e4) {
            MyLog.printError(e4);
            ErrorLogger.logException(e4, "java_openssl_decrypt");
            return null;
        }
        byte[] source;
        // The standard alphabet is tried first, matching what java_openssl_encrypt writes; input
        // using '-' and '_' fails it and is retried as URL-safe.
        try {
            source = Base64.decode(string, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // fall back to the URL-safe alphabet
            try {
                source = Base64.decode(string, Base64.URL_SAFE);
            } catch (IllegalArgumentException e1) {
                MyLog.printError(e1);
                source = null;
                ErrorLogger.logException(e1, "java_openssl_decrypt");
            }
            // The first decode failure is logged together with the input even when the URL-safe
            // retry succeeds.
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_decrypt");
            ErrorLogger.logMessage("IllegalArgumentException data:" + string, "java_openssl_decrypt");
        }
        try {
            // If both decodes failed, source is null, doFinal rejects it with
            // IllegalArgumentException, and result stays null. Decrypted bytes are read with the
            // platform default charset.
            result = new String(cipher.doFinal(source));
        } catch (IllegalArgumentException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_decrypt");
            ErrorLogger.logMessage("IllegalArgumentException2 data:" + string, "java_openssl_decrypt");
        } catch (BadPaddingException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_decrypt");
        } catch (IllegalBlockSizeException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_decrypt");
        }
        return result;
    }

    /**
     * Returns unwrapped Base64 ciphertext, or null on any failure; a null input fails at getBytes
     * and is caught by the final catch.
     */
    private String java_openssl_encrypt(String string, String iv) {
        try {
            Cipher cipher = createCipher(iv, Cipher.ENCRYPT_MODE);
            return Base64.encodeToString(cipher.doFinal(string.getBytes()), Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_encrypt");
            return null;
        } catch (NoSuchAlgorithmException e2) {
            MyLog.printError(e2);
            ErrorLogger.logException(e2, "java_openssl_encrypt");
        } catch (NoSuchPaddingException e1) {
            MyLog.printError(e1);
            ErrorLogger.logException(e1, "java_openssl_encrypt");
        } catch (InvalidKeyException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_encrypt");
        } catch (InvalidAlgorithmParameterException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_encrypt");
        } catch (IllegalBlockSizeException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_encrypt");
        } catch (BadPaddingException e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_encrypt");
        } catch (Exception e) {
            MyLog.printError(e);
            ErrorLogger.logException(e, "java_openssl_encrypt");
        }
        return null;
    }

    /**
     * Both directions use the IV fetched at construction, so decrypt reverses what encrypt
     * produced.
     */
    public String decrypt(String string) {
        return java_openssl_decrypt(string, IV);
    }
    public String encrypt(String string) {
        return java_openssl_encrypt(string, IV);
    }

    private native String secretKeyFromJNI();
    private native String ivFromJNI();
}
