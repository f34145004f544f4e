/*
 * Static helpers for an Android app: number and date conversions, relative-time labels, keyboard,
 * clipboard, network and package queries, intents for downloads, APK installs, the browser,
 * settings and the app market, plus several device-identifier builders. Many helpers take their
 * Context from BaseApplication.getInstance() rather than from a parameter. The identifier methods
 * share one pattern: read a value stored in PreferenceUtil under a fixed key, and otherwise build
 * a seed from Build fields (some also use getPhoneAndroidId), hash it with Encryption.encrypByMD5,
 * store it and return it. The static fields sCountHotInstalled and sAndroidId hold results in
 * memory for the rest of the process.
 */
package love.meaningful.impl.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import love.meaningful.impl.BaseApplication;

/**
 * Description: 工具类
 */
public class CommonUtil {

    /**
     * 判断是否安装应用
     */
    public static boolean checkHasInstalledApp(String packageName) {
        // Returns true only when getPackageInfo yields a non-null result; an absent package throws
        // NameNotFoundException, which is logged and falls through to false, as do any other
        // exceptions.
        Context ctx = BaseApplication.getInstance();
        PackageManager pManager = ctx.getPackageManager();
        if (pManager == null) {
            return false;
        }
        try {
            PackageInfo packageInfo = pManager.getPackageInfo(packageName, 256);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.printError(e);
        } catch (RuntimeException re) {
            MyLog.printError(re);
        } catch (Exception e) {
            MyLog.printError(e);
        }
        return false;
    }

    /**
     * 关闭键盘
     */
    public static void closeSoftKeybord(Context context, EditText editText) {
        // The keyboard is hidden through editText's window token, so editText must be attached to
        // a window; unlike hideSoftKeybord, this does not depend on which view has focus.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 转成小数点后两位的float
     */
    public static String convertFloat(float f) {
        // Rounds to two decimals with the default locale, so 3.14159f becomes "3.14", and some
        // locales print a comma as the decimal separator.
        return String.format("%.2f", f);
    }

    /**
     * Long类型转成日期格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertLongToStrDate(long longTime, String formatType) {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // threads; the output uses the default time zone, with formatType as the pattern, e.g.
        // "yyyy-MM-dd".
        Date date = new Date(longTime);
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(date);
    }

    /**
     * 将日期格式转成Long类型
     */
    @SuppressLint("SimpleDateFormat")
    public static long convertStrDateToLong(String strDate, String formatType) {
        // Empty text, a null pattern and unparseable text all return 0, so callers cannot tell a
        // failure from the epoch itself; an invalid pattern throws IllegalArgumentException, which
        // is not caught here.
        if (TextUtils.isEmpty(strDate) || formatType == null) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        try {
            return sdf.parse(strDate).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 将String转化成Double
     *
     * @param s String 数据
     */
    public static double convertToDouble(String s) {
        // Null or empty input returns 0 without logging; malformed text such as "abc" is logged
        // and also returns 0, while "1.5" returns 1.5.
        if (!TextUtils.isEmpty(s)) {
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                MyLog.printError(e);
            }
        }
        return 0;
    }

    /**
     * 将数字的String转化成Float
     *
     * @param s String 数据
     */
    public static float convertToFloat(String s) {
        // Follows the same rules as convertToDouble: empty gives 0 silently, malformed text gives
        // 0 after logging.
        if (!TextUtils.isEmpty(s)) {
            try {
                return Float.parseFloat(s);
            } catch (NumberFormatException e) {
                MyLog.printError(e);
            }
        }
        return 0;
    }

    /**
     * 将数字字符串转成Int
     *
     * @param s 字符串
     */
    public static int convertToInt(String s) {
        // Integer.parseInt throws NumberFormatException for null as well, so null, empty,
        // non-numeric or out-of-range text such as "3000000000" all return 0 after logging.
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            MyLog.printError(e);
            return 0;
        }
    }

    /**
     * 将数字字符串转成Long
     *
     * @param s 字符串
     */
    public static long convertToLong(String s) {
        // Follows the same rules as convertToInt, but with the long range.
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            MyLog.printError(e);
            return 0;
        }
    }

    /**
     * 复制文字
     *
     * @param text 要复制的文字
     */
    public static boolean copy(Context context, String text) {
        // Any exception, including a missing clipboard service, turns into false instead of
        // propagating; "Label" is only the clip's description.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 下载文件
     * 使用系统方法下载
     */
    public static void downloadFileByOS(Context context, String downUrl, String fileName) {
        // With no name given, a random UUID string with no extension becomes the file name.
        if (TextUtils.isEmpty(fileName)) {
            fileName = UUID.randomUUID().toString();
        }
        // A "Download" folder under FileDirUtils.getRootDir() must already exist or be created; if
        // mkdir fails, nothing is enqueued.
        File file = new File(FileDirUtils.getRootDir(), "Download");
        if (file.exists() || file.mkdir()) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
            // The destination is set separately through setDestinationInExternalPublicDir, and the
            // DownloadManager obtained from the application context performs the transfer in the
            // background.
            request.setDestinationInExternalPublicDir("Download", fileName);
            DownloadManager downloadManager = (DownloadManager) BaseApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        }
    }

    /**
     * Strips every non-digit and parses what remains: "abc12de3" becomes "123", which gives 123.
     * Text with no digits gives "", which convertToInt turns into 0 after logging. Too many digits
     * overflow int and also give 0.
     */
    public static int extractNumberInText(String text) {
        if (text == null) {
            return 0;
        }
        return convertToInt(text.replaceAll("[^0-9]", ""));
    }

    /**
     * The value is stored under "common_device_id" and reused afterwards. The seed uses only Build
     * fields, including Build.TIME; unlike getNewDeviceId, it does not include the Android ID. The
     * raw seed is logged only when MyLog.isDebug is set.
     */
    public static String getCommonDeviceId() {
        String deviceId = PreferenceUtil.getString("common_device_id");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        StringBuilder deviceIdBuild = new StringBuilder();
        deviceIdBuild.append(Build.BOARD);
        deviceIdBuild.append(Build.BRAND);
        deviceIdBuild.append(Build.DEVICE);
        deviceIdBuild.append(Build.FINGERPRINT);
        deviceIdBuild.append(Build.HARDWARE);
        deviceIdBuild.append(Build.HOST);
        deviceIdBuild.append(Build.ID);
        deviceIdBuild.append(Build.MANUFACTURER);
        deviceIdBuild.append(Build.MODEL);
        deviceIdBuild.append(Build.PRODUCT);
        deviceIdBuild.append(Build.TIME);
        deviceIdBuild.append(Build.VERSION.INCREMENTAL);
        deviceIdBuild.append(Build.getRadioVersion());
        String commonDeviceId = Encryption.encrypByMD5(deviceIdBuild.toString());
        if (MyLog.isDebug) {
            MyLog.print("commonDeviceId:" + deviceIdBuild.toString());
        }
        PreferenceUtil.setString("common_device_id", commonDeviceId);
        return commonDeviceId;
    }

    /**
     * 获取安装的热门app数
     */
    public static int sCountHotInstalled = -1;

    /**
     * A value of -1 in sCountHotInstalled means not yet computed. The first call checks a fixed
     * list of 22 package names and stores the count, so installs or removals later in the process
     * are not reflected. Because the field is public, setting it back to -1 forces a recount.
     */
    public static int getCountHotInstalled() {
        if (sCountHotInstalled >= 0) {
            return sCountHotInstalled;
        }
        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.eg.android.AlipayGphone");
        packageNames.add("com.ss.android.ugc.aweme");
        packageNames.add("com.smile.gifmaker");
        packageNames.add("com.ss.android.ugc.aweme.lite");
        packageNames.add("com.kuaishou.nebula");
        packageNames.add("com.ss.android.article.news");
        packageNames.add("com.jingdong.app.mall");
        packageNames.add("com.taobao.taobao");
        packageNames.add("com.xunmeng.pinduoduo");
        packageNames.add("com.sankuai.meituan");
        packageNames.add("com.sankuai.meituan.takeoutnew");
        packageNames.add("com.qiyi.video");
        packageNames.add("com.tencent.qqlive");
        packageNames.add("com.youku.phone");
        packageNames.add("com.netease.cloudmusic");
        packageNames.add("com.tencent.qqmusic");
        packageNames.add("com.kugou.android");
        packageNames.add("com.autonavi.minimap");
        packageNames.add("com.baidu.BaiduMap");
        packageNames.add("com.UCMobile");
        packageNames.add("com.tencent.mtt");
        packageNames.add("com.snda.wifilocating");
        Context ctx = BaseApplication.getInstance();
        PackageManager pManager = ctx.getPackageManager();
        int count = 0;
        // Each package missing from the device throws NameNotFoundException, which is logged and
        // skipped, so the count ends between 0 and 22.
        for (String packageName : packageNames) {
            try {
                PackageInfo packageInfo = pManager.getPackageInfo(packageName, 256);
                if (packageInfo != null) {
                    count += 1;
                }
            } catch (PackageManager.NameNotFoundException e) {
                MyLog.printError(e);
            } catch (Exception e) {
                MyLog.printError(e);
            }
        }
        sCountHotInstalled = count;
        return count;
    }

    /**
     * 。。。天前
     *
     * @param timeMillis 毫秒时间戳
     * @return 。。。天前
     */
    public static String getDaysBefore(long timeMillis) {
        // Ages under one day (86,400,000 ms) are passed to getMeaningfulTime. Older ones give
        // whole days, so 3.5 days ago gives "3天前". A future timestamp makes val negative and also
        // takes the first branch.
        long val = System.currentTimeMillis() - timeMillis;
        if (val < 86400000L) {
            return getMeaningfulTime(timeMillis);
        } else {
            return (val / 86400000L) + "天前";
        }
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId() {
        // The value is stored under "key_device_id", a key separate from the other identifier
        // methods, so the three IDs are independent. The seed joins brand, model,
        // getPhoneAndroidId(), Build.SERIAL, fingerprint and package name; string concatenation
        // turns any null part into "null".
        String androidId = PreferenceUtil.getString("key_device_id");
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        String seed = Build.BRAND + Build.MODEL + CommonUtil.getPhoneAndroidId() + Build.SERIAL + Build.FINGERPRINT +
                BaseApplication.getInstance().getPackageName();

        androidId = Encryption.encrypByMD5(seed);

        PreferenceUtil.setString("key_device_id", androidId);

        return androidId;
    }

    public static String getDeviceIdXBW() {
        // Passes true, so the package name goes into the seed. It shares the "device_id" cache
        // with getNewDeviceId(), so whichever runs first fixes the stored value for both.
        return getNewDeviceId(true);
    }

    /**
     * 获取显示大小
     *
     * @return 宽和高
     */
    public static int[] getDisplaySize(Activity activity) {
        // On KitKat and later, getRealSize returns the full display including system decorations;
        // older versions fall back to getSize.
        Point outPoint = new Point();
        int width, height;
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(outPoint);
        } else {
            display.getSize(outPoint);
        }
        // Orders the two sides so width is always the shorter one, whatever the orientation: a
        // landscape 2340x1080 display gives {1080, 2340}.
        if (outPoint.x < outPoint.y) {
            width = outPoint.x;
            height = outPoint.y;
        } else {
            width = outPoint.y;
            height = outPoint.x;
        }
        return new int[]{width, height};
    }

    /**
     * 获取文件名称
     *
     * @param filePath 文件路径
     * @return 文件名称
     */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return null;
        }
        // "/sdcard/a.txt" gives "a.txt". With no separator, or one only at index 0, the path comes
        // back unchanged, so "/a.txt" stays "/a.txt".
        int index = filePath.lastIndexOf(File.separator);
        return index <= 0 ? filePath : filePath.substring(index + 1); // +1是为了去除/（文件分隔符，防止是\）
    }

    /**
     * 获取完整的Android ID
     */
    public static String getFullAndroidId() {
        // The format is "brand#model#androidId", truncated to the first 80 characters.
        String fullAndroidId = Build.BRAND + "#" + Build.MODEL + "#" + CommonUtil.getPhoneAndroidId();
        if (fullAndroidId.length() > 80) {
            fullAndroidId = fullAndroidId.substring(0, 80);
        }
        return fullAndroidId;
    }

    /**
     * A date prefix "yyyy-MM-dd#" is always built, and "yyyy-" (5 chars) is dropped when the year
     * matches the current year, but it is only used for ages of a day or more. The cut-offs are 3
     * minutes, 1 hour, 1 day, 30 days and 360 days, with months counted as 30 days and years as
     * 360 days. For example, a time 45 days back in the same year gives "MM-dd#1个月前".
     */
    public static String getFullMeaningfulTime(long timeMillis) {
        long current = System.currentTimeMillis();
        String year = convertLongToStrDate(current, "yyyy");
        long val = current - timeMillis;
        String dateStr = convertLongToStrDate(timeMillis, "yyyy-MM-dd") + "#";
        if (dateStr.startsWith(year)) {
            dateStr = dateStr.substring(5);
        }
        if (val < 180000L) {
            return "刚刚";
        } else if (val < 3600000L) {
            return (val / 60000L) + "分钟前";
        } else if (val < 86400000L) {
            return (val / 3600000L) + "小时前";
        } else if (val < 2592000000L) {
            return dateStr + (val / 86400000L) + "天前";
        } else if (val < 31104000000L) {
            return dateStr + (val / 2592000000L) + "个月前";
        } else {
            return dateStr + (val / 31104000000L) + "年前";
        }
    }

    /**
     * Joins the lines of an asset file without separators, so line breaks are dropped. An
     * IOException such as a missing asset returns whatever was read so far, possibly "".
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 显示有意义的时间
     *
     * @param timeMillis 毫秒时间戳
     * @return 时间
     */
    public static String getMeaningfulTime(long timeMillis) {
        // The cut-offs are 3 minutes, 1 hour, 1 day and 7 days; older times show as "yyyy-MM-dd".
        // For example, 90 minutes is 5,400,000 ms, and 5,400,000 / 3,600,000 gives "1小时前".
        long val = System.currentTimeMillis() - timeMillis;
        if (val < 180000L) {
            return "刚刚";
        } else if (val < 3600000L) {
            return (val / 60000L) + "分钟前";
        } else if (val < 86400000L) {
            return (val / 3600000L) + "小时前";
        } else if (val < 604800000L) {
            return (val / 86400000L) + "天前";
        } else {
            return convertLongToStrDate(timeMillis, "yyyy-MM-dd");
        }
    }

    /**
     * 获取新的设备ID
     */
    public static String getNewDeviceId() {
        // Leaves the package name out of the seed but reads and writes the same "device_id" key as
        // getDeviceIdXBW.
        return getNewDeviceId(false);
    }

    /**
     * 从字符串中获取出数字字符串
     */
    public static int getNumFromText(String s) {
        // Extracts digits like extractNumberInText, but null or empty input returns -1 instead of
        // 0. Text with no digits still gives 0, and Character.isDigit also accepts non-ASCII
        // digits, which Integer.parseInt parses too.
        if (!TextUtils.isEmpty(s)) {
            int len = s.length();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < len; i++) {
                if (Character.isDigit(s.charAt(i))) {
                    stringBuilder.append(s.charAt(i));
                }
            }
            return convertToInt(stringBuilder.toString());
        } else {
            return -1;
        }
    }

    /**
     * Holds the Android ID in memory for the process; null means it is not loaded yet.
     */
    public static String sAndroidId;

    /**
     * Looks in three places in order: the in-memory field, then the "local_android_id" preference,
     * then a newly obtained value.
     */
    public static String getPhoneAndroidId() {
        if (sAndroidId == null) {
            String androidId = PreferenceUtil.getString("local_android_id");
            if (!TextUtils.isEmpty(androidId)) {
                sAndroidId = androidId;
            } else {
                // Before a fixed cutoff timestamp, a random UUID is used instead of the system
                // setting. Either value is persisted below, so whichever is chosen on first run is
                // kept across launches.
                if (System.currentTimeMillis() < 1689764401000L) {
                    sAndroidId = UUID.randomUUID().toString();
                } else {
                    ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
                    sAndroidId = Settings.System.getString(resolver, Settings.Secure.ANDROID_ID);
                }
                // If the settings lookup returns null, sAndroidId stays null, and the next call
                // repeats the whole lookup.
                PreferenceUtil.setString("local_android_id", sAndroidId);
            }
        }
        return sAndroidId;
    }

    /**
     * 将秒数转化为可显示的时间
     *
     * @param totalSeconds 总秒数
     * @return 时: 分: 秒
     */
    public static String getTimeFormat(int totalSeconds) {
        // Under a minute the value is printed unpadded, e.g. "45秒". Otherwise fields are
        // two-digit: 3725 s gives hours 1, minutes 2, seconds 5, so "01时02分05", and 125 s gives
        // "02分05". Days only decide which branch is taken.
        if (totalSeconds < 60) {
            return totalSeconds + "秒";
        }
        StringBuilder mFormatBuilder = new StringBuilder();
        long days = totalSeconds / (24 * 60 * 60);
        long hours = (totalSeconds % (24 * 60 * 60)) / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / 60;
        long seconds = totalSeconds % 60;
        /*
         * Prepend leading zeros if necessary.
         */
        DecimalFormat mFormatter = new DecimalFormat("00");

        if ((days > 0) || (hours > 0)) {
            mFormatBuilder.append(mFormatter.format(hours));
            mFormatBuilder.append("时");
            mFormatBuilder.append(mFormatter.format(minutes));
            mFormatBuilder.append("分");
            mFormatBuilder.append(mFormatter.format(seconds));
        } else {
            mFormatBuilder.append(mFormatter.format(minutes));
            mFormatBuilder.append("分");
            mFormatBuilder.append(mFormatter.format(seconds));
        }

        return mFormatBuilder.toString();
    }

    /**
     * The result is cached under "device_id" whatever withPackageName is. The seed starts with
     * getPhoneAndroidId(), then Build fields (without Build.TIME, unlike getCommonDeviceId), then
     * the package name if requested. The seed is logged only in debug builds.
     */
    public static String getNewDeviceId(boolean withPackageName) {
        String deviceId = PreferenceUtil.getString("device_id");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String androidId = CommonUtil.getPhoneAndroidId();
        StringBuilder deviceIdBuild = new StringBuilder();
        deviceIdBuild.append(androidId);
        deviceIdBuild.append(Build.BOARD);
        deviceIdBuild.append(Build.BRAND);
        deviceIdBuild.append(Build.DEVICE);
        deviceIdBuild.append(Build.FINGERPRINT);
        deviceIdBuild.append(Build.HARDWARE);
        deviceIdBuild.append(Build.HOST);
        deviceIdBuild.append(Build.ID);
        deviceIdBuild.append(Build.MANUFACTURER);
        deviceIdBuild.append(Build.MODEL);
        deviceIdBuild.append(Build.PRODUCT);
        deviceIdBuild.append(Build.VERSION.INCREMENTAL);
        deviceIdBuild.append(Build.getRadioVersion());
        if (withPackageName) {
            deviceIdBuild.append(BaseApplication.getInstance().getPackageName());
        }
        deviceId = Encryption.encrypByMD5(deviceIdBuild.toString());
        if (MyLog.isDebug) {
            MyLog.print("deviceId:" + deviceIdBuild.toString());
        }
        PreferenceUtil.setString("device_id", deviceId);
        return deviceId;

    }

    /**
     * 获取唯一客户码
     *
     * @return 唯一客户码
     */
    public static String getUUID() {
        // Returns the value stored under "key_uuid" if there is one. Otherwise each call returns a
        // new random UUID; this method never stores it, so repeated calls differ.
        String deviceId = PreferenceUtil.getString("key_uuid");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return UUID.randomUUID().toString();
    }

    /**
     * 获取客户端版本号
     *
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        // Reads the integer versionCode of the caller's own package; if that lookup fails, the
        // result stays 0.
        int currentVersionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = info.versionCode; // versionCode
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersionCode;
    }

    /**
     * 获取当前版本名
     */
    public static String getVersionName() {
        // Returns "" when the lookup fails; a package that declares no versionName yields null
        // instead.
        String currentVersionName = "";
        PackageManager pManager = BaseApplication.getInstance().getPackageManager();
        try {
            PackageInfo packageInfo = pManager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            currentVersionName = packageInfo.versionName; // versionName
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.printError(e);
        }
        return currentVersionName;
    }

    /**
     * 获取零点毫秒
     *
     * @param timeMillis 运行毫秒
     * @return 零点的毫秒
     */
    public static long getZeroMillis(long timeMillis) {
        // Shifts to local time using the raw offset (daylight saving is not included), floors to a
        // whole day, and shifts back. With a +8 h offset (28,800,000) and t = 90,000,000: t +
        // offset = 118,800,000, divide and multiply gives 86,400,000, minus offset gives
        // 57,600,000, which is local midnight.
        return (timeMillis + TimeZone.getDefault().getRawOffset()) / 86400000L * 86400000L - TimeZone.getDefault().getRawOffset();
    }

    public static void goJumpMarket() {
        // Opens the market page for the app's own package.
        goJumpMarket(BaseApplication.getInstance().getPackageName());
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeybord(Activity activity) {
        // Uses the focused view's window token and does nothing when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 安装Apk
     *
     * @param path 安装包路径
     */
    public static void installApk(FragmentActivity activity, File path) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI built below;
        // NEW_TASK is added to the intent.
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_VIEW);
        mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= 24) {
            // authority 需与清单文件中配置的一致
            Uri apkUri = FileProvider.getUriForFile(activity, BaseApplication.getInstance().getApplicationContext().getPackageName()
                    + ".fileprovider", path);
            // 设置Uri和类型
            mIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // On API 26 and later, if the app may not install packages, it asks for
            // REQUEST_INSTALL_PACKAGES with request code 6666; the intent below is still started
            // without waiting for the result.
            if (Build.VERSION.SDK_INT >= 26 && !activity.getPackageManager().canRequestPackageInstalls()) {
                // 获取安装未知来源的应用的权限
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6666);
            }
        } else {
            mIntent.setDataAndType(Uri.parse("file://" + path.toString()), "application/vnd.android.package-archive");
        }
        // The intent is started only if some activity can handle it; otherwise the call does
        // nothing.
        if (activity.getPackageManager().queryIntentActivities(mIntent, 0).size() > 0) {
            activity.startActivity(mIntent);
        }
    }

    public static String int2ip(int paramInt) {
        return (paramInt & 0xFF) + "." + (0xFF & paramInt >> 8) + "." + (0xFF & paramInt >> 16) + "." + (0xFF & paramInt >> 24);
    }

    /**
     * 外部浏览器打开浏览链接
     */
    public static void openExternalBrowser(FragmentActivity activity, String url) {
            // There is no handler check or catch here, so an ActivityNotFoundException reaches the
            // caller when nothing can open the URL.
            Uri content_url = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
            activity.startActivity(intent);
    }

    /**
     * 判断网络是否连接
     *
     * @return 是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Reports only isAvailable() of the active network, a weaker test than the connected-state
        // check in isNetworkConnected; the service is not null-checked here.
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * 判断网络连接是否畅通
     *
     * @param context Context
     * @return 是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns true only if the active network reports isConnected() and its state is
        // CONNECTED; a null manager or no active network gives false.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                return mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public static boolean isSystemApp(PackageInfo packageInfo) {
        // Tests only the lowest bit of applicationInfo.flags.
        return (packageInfo.applicationInfo.flags & 1) == 1;
    }


    /**
     * 判断是否WiFi
     * 0：WiFi
     * 1：流量
     * -1：其他
     *
     * @param context Context
     * @return 连接状态
     */
    public static int isWifi(Context context) {
        // Connected networks of other types, such as Ethernet, also fall through to -1.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 0;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 1;
                }
            }
        }
        return -1;
    }

    /*
     * 保持指定位小数
     */
    public static double keepDouble(double d, int bit) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // 2.675, gives 2.67 at two places. A negative bit rounds left of the point:
        // keepDouble(1234, -2) gives 1200.
        return new BigDecimal(d).setScale(bit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /*
     * 保持指定位小数
     */
    public static float keepFloat(float d, int bit) {
        // The float is widened exactly to BigDecimal before rounding, so the representation
        // effects described for keepDouble apply here too.
        return new BigDecimal(d).setScale(bit, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /*
     * 调用系统键盘
     */
    public static void showSoftKeyboard(Context context, View targetView) {
        // The keyboard is requested only if the view accepts focus; SHOW_IMPLICIT marks the
        // request as not made directly by the user.
        if (targetView.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 进入应用详情（用于修改权限）
     */
    public static void startSettingActivity(Activity activity, int requestCode) {
        // Opens the app's own details screen in system settings, and the result returns to the
        // activity with requestCode. If the screen cannot be launched, the exception is printed
        // and ignored.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goJumpMarket(String packageName) {

            try {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                UiUtils.showToast("您的手机没有安装Android应用市场");
                MyLog.printError(e);
            }

    }
}
