/*
 * Holds a static cache directory path: the external storage path with a trailing slash.
 */
package app.config;

import app.picker.util.DeviceUtils;

public class CacheConfig {
    public final static String cacheDir = DeviceUtils.getExternalStoragePath() + "/";
}
