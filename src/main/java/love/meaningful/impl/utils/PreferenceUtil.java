/*
 * Reads and writes key-value settings in SharedPreferences through the application context. Each
 * type has a form for the default preferences file and, except string sets, a form taking a named
 * private file. The file is looked up again on every call. Setters use apply, which updates memory
 * at once and writes to disk in the background, while increment and clear use commit and wait.
 * Getters without a default return an empty string, 0, false or an empty set for missing keys.
 */
package love.meaningful.impl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import love.meaningful.impl.BaseApplication;

/**
 * Preference 数据缓存
 */
public class PreferenceUtil {


    /**
     * The app's default preferences file; named files from getPreferences(String) are separate, so
     * a key set in one is not seen in the other.
     */
    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public static SharedPreferences getPreferences(String fileName) {
        return BaseApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, so its changes take effect only when that same editor's
     * apply or commit runs.
     */
    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }


    /**----------------------value----------------------**/

    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setString(String fileName, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(fileName).edit();
        editor.putString(key, value);
        editor.apply();
    }


    public static String getString(String key) {
        SharedPreferences preferences = getPreferences();
        // A missing key reads as an empty string, so an empty stored value and no value look
        // alike; contains tells them apart.
        String ret = preferences.getString(key, "");
        return ret;
    }

    public static String getString(String fileName, String key) {
        SharedPreferences preferences = getPreferences(fileName);
        String ret = preferences.getString(key, "");
        return ret;
    }


    public static void setLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setLong(String fileName, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(fileName).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(String key) {
        SharedPreferences preferences = getPreferences();
        long ret = preferences.getLong(key, 0);
        return ret;
    }

    public static long getLong(String fileName, String key) {
        SharedPreferences preferences = getPreferences(fileName);
        long ret = preferences.getLong(key, 0);
        return ret;
    }


    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        SharedPreferences preferences = getPreferences();
        boolean ret = preferences.getBoolean(key, false);
        return ret;
    }

    public static void setBoolean(String fileName, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(fileName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Unlike the default-file getBoolean(key), this form takes the caller's default instead of
     * false.
     */
    public static boolean getBoolean(String fileName, String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(fileName);
        boolean ret = preferences.getBoolean(key, defaultValue);
        return ret;
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setInt(String fileName, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(fileName).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key) {
        SharedPreferences preferences = getPreferences();
        int ret = preferences.getInt(key, 0);
        return ret;
    }

    public static int getInt(String fileName, String key) {
        SharedPreferences preferences = getPreferences(fileName);
        int ret = preferences.getInt(key, 0);
        return ret;
    }

    public static int getInt(String fileName, String key, int defaultValue) {
        SharedPreferences preferences = getPreferences(fileName);
        int ret = preferences.getInt(key, defaultValue);
        return ret;
    }

    public static boolean increment(String sp, String key, int value) {
        // A null sp selects the default file; any other value names a private file.
        SharedPreferences preferences = null == sp ? getPreferences() : getPreferences(sp);
        // A missing key starts from 0: increment("opens", 1) on a new file stores 1, and again
        // stores 2. The int sum wraps on overflow.
        int saved = preferences.getInt(key, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, saved + value);
        // commit writes synchronously, and its success flag becomes the return value.
        return editor.commit();
    }

    public static boolean increment(String key, int value) {
        return increment(null, key, value);
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.apply();
    }

    public static void remove(String fileName, String key) {
        SharedPreferences.Editor editor = getPreferences(fileName).edit();
        editor.remove(key);
        editor.apply();
    }

    public static boolean contains(String key) {
        SharedPreferences preferences = getPreferences();
        boolean ret = preferences.contains(key);
        return ret;
    }

    public static boolean contains(String fileName, String key) {
        SharedPreferences preferences = getPreferences(fileName);
        boolean ret = preferences.contains(key);
        return ret;
    }

    public static void clear(String fileName) {
        SharedPreferences preferences = getPreferences(fileName);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in the named file and waits for the write; the commit result is
        // dropped.
        editor.clear().commit();
    }

    public static void setStringSet(String key, Set<String> values) {
        SharedPreferences.Editor editor = getEditor();
        editor.putStringSet(key, values);
        editor.apply();
    }


    public static Set<String> getStringSet(String key) {
        SharedPreferences preferences = getPreferences();
        // A missing key returns a new empty HashSet, so an absent key never gives null.
        Set<String> ret = preferences.getStringSet(key, new HashSet<String>());
        return ret;
    }


}
