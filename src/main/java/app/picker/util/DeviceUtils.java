/*
 * Static helpers for display size, external storage path and mount state, and null-tolerant string
 * checks.
 */
package app.picker.util;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceUtils {

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The value follows the current orientation, so height and width swap when the device
        // rotates.
        return metrics.heightPixels;
    }


    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isEqual(String a, String b) {
        // True when both are null, when both are the same instance, or when a.equals(b) holds.
        return a == b || (a == null ? (b == null) : a.equals(b));
    }


    public static boolean isNotEmpty(String content) {
        // Only null and "" count as empty; a string of spaces is not empty.
        return content != null && content.length() != 0;
    }


    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


}
