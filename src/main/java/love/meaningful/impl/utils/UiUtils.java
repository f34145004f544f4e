package love.meaningful.impl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import love.meaningful.impl.BaseApplication;

/**
 * Toasts on the application context and screen metrics.
 */
public class UiUtils {

    public static int dp2px(float dp) {
        return (int) (dp * BaseApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / BaseApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole display, system bars included.
     */
    public static int getRealHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Width and height in px of the area the app draws in.
     */
    public static int[] getDisplayContentPx(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int[] getDisplayContentDp(Activity activity) {
        int[] px = getDisplayContentPx(activity);
        return new int[]{px2dp(px[0]), px2dp(px[1])};
    }

    public static int[] getViewLocationXY(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    public static int getVirtualBarHeight(Activity activity) {
        // The app's display height leaves out the navigation bar, the real height does not.
        return Math.max(0, getRealHeight(activity) - getHeightPx(activity));
    }

    public static boolean hasVirtualNaviBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT, false);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG, false);
    }

    public static void showTopLongToast(String text) {
        show(text, Toast.LENGTH_LONG, true);
    }

    public static void showToastColorful(String text) {
        show(colorful(text), Toast.LENGTH_SHORT, false);
    }

    public static void showToastLongColorful(String text) {
        show(colorful(text), Toast.LENGTH_LONG, false);
    }

    private static CharSequence colorful(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static void show(CharSequence text, int duration, boolean top) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(BaseApplication.getContext(), text, duration);
                if (top) {
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dp2px(80));
                }
                toast.show();
            }
        };
        // Toasts are shown on the main thread, wherever the caller runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
