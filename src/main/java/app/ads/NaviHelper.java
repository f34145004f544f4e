/*
 * Static helpers for a route-planning screen: coordinate comparisons, a search for where to insert
 * a waypoint, text builders for distances, durations, prices, plate restrictions and VIP status,
 * and Intent launchers for the app's activities. The class has no fields. A few methods read
 * global state from AppData and PreferenceUtil, and the rest depend only on their arguments.
 * findInsertIndex ties three members together: it scores each route gap with triangleScore and
 * picks the lowest with indexOfMin. Each launcher builds an explicit Intent, attaches string-keyed
 * extras and starts it on the given Context.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.NaviLatLng;
import com.houapps.jin.jing.R;

import app.data.AppData;

import java.util.List;

import love.funny.helpful.chejinjing.wxapi.WXPayEntryActivity;
import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.PayWxBean;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.ui.CameraDetailActivity;
import love.meaningful.chejinjing.ui.HelpMakeRouteActivity;
import love.meaningful.chejinjing.ui.MyWebviewActivity;
import love.meaningful.chejinjing.ui.SettingActivity;
import love.meaningful.chejinjing.ui.VipActivtiy;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class NaviHelper {

    /**
     * Returns true only when AppData.userId equals one of two fixed lowercase literals. Because
     * equals is called on the literal, a null userId simply yields false.
     */
    public static boolean isOppoOrHuawei() {
        return "oppo".equals(AppData.userId) || "huawei".equals(AppData.userId);
    }

    /**
     * 判断GPS是否开启
     *
     * @return 返回true为开启，否则关闭
     */
    public static final boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE); // 只检查gps是不够的，还得检查网络是否关闭

        boolean ok1 = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean ok2 = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        MyLog.print("isGpsOpen gps:" + ok1 + ";;; network:" + ok2);
        // Either provider being enabled counts as open, so with GPS off but network location on
        // this still returns true.
        return ok1 || ok2;
    }

    /**
     * 判断是否是同一个标记
     */
    public static boolean isSameMarker(Marker p1, Marker p2) {
        // Identical markers return at once. Otherwise two distinct markers count as the same only
        // when both latitude and longitude differ by less than 1e-14, which is effectively equal
        // positions.
        if (p1.equals(p2)) {
            return true;
        }
        double diff = Math.abs(p1.getPosition().latitude - p2.getPosition().latitude);
        if (diff < 1e-14) {
            diff = Math.abs(p1.getPosition().longitude - p2.getPosition().longitude);
            return diff < 1e-14;
        }
        return false;
    }

    /**
     * 判断2个位置是否是一样的
     */
    public static boolean isSame2Position(NaviLatLng p1, NaviLatLng p2) {
        boolean same = false;
        // Null on either side yields false. Each axis is tested separately against 0.00016
        // degrees; e.g. (39.9, 116.4) vs (39.9001, 116.40015) gives differences 0.0001 and
        // 0.00015, both below, so the result is true.
        if (p1 != null && p2 != null) {
            double diff = Math.abs(p1.getLatitude() - p2.getLatitude());
            MyLog.print("[isSame2Position called] latDiffer:" + diff + ";;; ");
            if (diff < 0.00016) {
                diff = Math.abs(p1.getLongitude() - p2.getLongitude());
                MyLog.print("[isSame2Position called] lngDiffer:" + diff + ";");
                if (diff < 0.00016) {
                    same = true;
                }
            }
        }
        return same;
    }

    /**
     * 判断2个位置是否相近
     */
    public static boolean isNearPosition(NaviLatLng p1, NaviLatLng p2) {
        boolean near = false;
        if (p1 != null && p2 != null) {
            // Sums the absolute latitude and longitude differences, the same measure as
            // manhattanDistance, and compares the total. E.g. differences of 0.010 and 0.005 sum
            // to 0.015, which is not below 0.014, so the result is false. Null on either side
            // yields false.
            double diff = Math.abs(p1.getLatitude() - p2.getLatitude()) + Math.abs(p1.getLongitude() - p2.getLongitude());
            MyLog.print("[isNearPosition called] differ:" + diff);
            if (diff < 0.014) { // 这个判断位置跟真经纬度有关，不同纬度，相同经度差，最终距离差差别很大
                near = true;
            }
        }
        return near;
    }

    /**
     * 播放发动机启动的声音
     */
    public static void playEngineStartSound(boolean played) {
        // played selects the shorter clip, and false plays the long one.
        int musicId = played ? R.raw.engine_start_audio : R.raw.engine_start_long;
        Context app = BaseApplication.getInstance();
        // The player is built on the application Context, not the caller's. Each call creates a
        // new player, and the completion listener releases it when playback ends, so overlapping
        // calls each free their own instance.
        MediaPlayer player = MediaPlayer.create(app, musicId);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            }
        });
    }

    public static String extractUrlSegment(String tips) {
        // indexOf returns -1 when there is no '?', so index becomes 0 and the input is returned
        // untouched. Otherwise the result is the trimmed text after the first '?' up to the last
        // '.', or to the end if no '.' follows it; e.g. "see?abc.png" gives index 4, endIndex 7
        // and result "abc".
        int index = tips.indexOf("?") + 1;
        if (index > 0) {
            int endIndex = tips.lastIndexOf(".");
            if (endIndex > index) {
                tips = tips.substring(index, endIndex).trim();
            } else {
                tips = tips.substring(index).trim();
            }
        }
        return tips;
    }

    public static String formatLatLng(NaviLatLng point) {
        // Produces "lat,lng" with both values passed through CommonUtil.keepDouble at precision 7;
        // a null point gives null rather than a string.
        if (point != null) {
            return CommonUtil.keepDouble(point.getLatitude(), 7) + "," +
                    CommonUtil.keepDouble(point.getLongitude(), 7);
        } else {
            return null;
        }
    }

    public static double manhattanDistance(LatLng p1, LatLng p2) {
        // This is a sum of absolute degree differences, not a true distance, and both arguments
        // must be non-null.
        return Math.abs(p1.latitude - p2.latitude) + Math.abs(p1.longitude - p2.longitude);
    }

    public static String buildLimitText(List<BjLimitBean> bjLimitBeans) {
        StringBuilder sb = new StringBuilder();
        // A null list returns null before anything is built. An empty list still returns the fixed
        // rules text, with an empty schedule.
        if (bjLimitBeans == null) {
            return null;
        }
        int size = bjLimitBeans.size();
        // Today's date is formatted as a string so that a row whose limitedTime matches it exactly
        // gets the " (今)" marker.
        String today = CommonUtil.convertLongToStrDate(System.currentTimeMillis(), "yyyy年MM月dd日");
        for (int i = 0; i < size; i++) {
            BjLimitBean b = bjLimitBeans.get(i);
            sb.append(b.getLimitedWeek()).append("      ").append(b.getLimitedNumber());
            if (today.equals(b.getLimitedTime())) {
                sb.append(" (今)");
            }
            // A newline goes only between rows, so the schedule ends without a trailing line
            // break.
            if (i < size - 1) {
                sb.append("\n");
            }
        }
        String lastCarNums = PreferenceUtil.getString("last_car_numbers");
        String tail = "";
        if (!TextUtils.isEmpty(lastCarNums)) {
            String tailNums = lastCarNums;
            // A stored plate tail starting with a non-digit is searched as "0", matching the rule
            // text that letter tails count as 0. A digit-led value is searched as the whole stored
            // string.
            if (!Character.isDigit(lastCarNums.charAt(0))) {
                tailNums = "0";
            }
            String remark = "";
            for (int i = 0; i < size; i++) {
                BjLimitBean b = bjLimitBeans.get(i);
                if (b.getLimitedNumber() != null && b.getLimitedWeek() != null) {
                    // contains is a substring match on the row's number text, and the first
                    // matching row wins. E.g. stored "3" matches a row "3和8", and that row's week
                    // "星期二" becomes "周二" in the sentence. Rows with a null number or week are
                    // skipped.
                    if (b.getLimitedNumber().contains(tailNums)) {
                        remark = b.getLimitedWeek();
                        remark = remark.replace("星期", "周").trim();
                        break;
                    }
                }
            }
            // With no matching row, the stored tail is still reported, just without the weekday
            // clause.
            if (TextUtils.isEmpty(remark)) {
                tail = String.format("我设置的车牌尾号: %s\n", lastCarNums);
            } else {
                tail = String.format("我设置的车牌尾号: %s，每%s尾号限行。\n", lastCarNums, remark);
            }
        }
        // The result is ordered as the fixed rules, then the personal tail line if any, then the
        // per-day schedule built above.
        return "外地车在尾号限行日，早7点至晚8点，五环主路以及五环内限行。每13周(约3个月)一轮换。" +
                "尾号是字母按0执行。\n" + tail + sb.toString();
    }

    public static SpannableStringBuilder buildNaviTips(Context context, String lastCarNums) {
        // The refresh icon is decoded once, scaled to a 20dp square and appended in two places
        // inside the text. lastCarNums, when non-empty, is prefixed verbatim before the fixed
        // guidance, and the closing safety note uses the small font dimension.
        int remind = UiUtils.dp2px(20);
        Resources resources = context.getResources();
        Bitmap iconRemind = BitmapFactory.decodeResource(resources, R.mipmap.location_refresh);
        iconRemind = Bitmap.createScaledBitmap(iconRemind, remind, remind, true);
        int colorWarn = ContextCompat.getColor(context, R.color.btn_bg_warn_color);
        int colorWarm = ContextCompat.getColor(context, R.color.btn_bg_warm_color);
        SpannableUtils spanUtils = new SpannableUtils();
        if(!TextUtils.isEmpty(lastCarNums)){
            spanUtils.append(lastCarNums);
        }
        spanUtils.append("导航过程中，导航页面要一直在前台。本app暂无法后台导航。\n").setForegroundColor(colorWarm);
        spanUtils.append("途经点需要一一去经过，跟着规划好的导航路线走即可。如果导航途中，" +
                "不小心走过/走错了，您需要返回到首页面，点击顶部 ").append("(从当前位置重新规划路线)图标").setForegroundColor(colorWarm)
                .appendImage(iconRemind, 3);
        spanUtils.append("\n如果您从路线中间位置出发，或者").append("导航途中一直提示让您掉头，").setForegroundColor(colorWarn)
                .append("说明前面有途经点没有去经过，也需要点击顶部这个图标").appendImage(iconRemind, 3);
        spanUtils.append("\n\np.s. 操作手机，请安全停车后操作，安全第一。").setFontSize(resources.getDimensionPixelSize(R.dimen.small_font_size));
        return spanUtils.create();
    }

    public static String formatDistanceFloat(float distance) {
        // Below 1000 the raw float is concatenated, so 850f prints "850.0m". From 1000 up it is
        // converted to kilometres with CommonUtil.keepFloat at 1 place, e.g. 1234f gives
        // keepFloat(1.234, 1) + "km".
        if (distance < 1000) {
            return distance + "m";
        } else {
            return CommonUtil.keepFloat(distance / 1000.0f, 1) + "km";
        }
    }

    public static String formatDistanceMeters(int distance) {
        // There are three bands. Above 10000, integer division drops the remainder (12345 gives
        // "12公里"). Below 1000, metres are printed. From 1000 through 10000 inclusive, keepFloat is
        // used with one decimal, e.g. 2500 gives keepFloat(2.5, 1) + "km".
        if (distance > 10000) {
            return distance / 1000 + "公里";
        } else if (distance < 1000) {
            return distance + "米";
        } else {
            float fd = distance * 1.0f / 1000;
            return CommonUtil.keepFloat(fd, 1) + "km";
        }
    }

    public static String formatCents(int cents) {
        // The format is chosen from the remainder so trailing zeros are dropped: 1500 gives "15",
        // 150 gives "1.5" and 155 gives "1.55".
        if (cents % 100 == 0) {
            return String.valueOf(cents / 100);
        } else if (cents % 10 == 0) {
            return String.format("%.1f", cents * 1.0f / 100);
        } else {
            return String.format("%.2f", cents * 1.0f / 100);
        }
    }

    public static int findInsertIndex(NaviLatLng add, NaviLatLng start, NaviLatLng end, List<NaviLatLng> arrPois) {
        // Scores one gap per slot: arr[0] for start to the first point, arr[i] for point i-1 to
        // point i, and arr[size] for the last point to end, so the array has size+1 slots. An
        // empty list returns -1 without scoring.
        int size = arrPois.size();
        if (size > 0) {
            double[] arr = new double[size + 1];
            arr[0] = triangleScore(add, start, arrPois.get(0));
            for (int i = 1; i < size; i++) {
                arr[i] = triangleScore(add, arrPois.get(i - 1), arrPois.get(i));
            }

            arr[size] = triangleScore(add, arrPois.get(size - 1), end);
            // The lowest score marks the gap where add fits best. Adding 1 turns slot k into a
            // 1-based result from 1 to size+1; e.g. a best gap between start and the first point
            // returns 1.
            int index = indexOfMin(arr) + 1;
            return index;
        }
        return -1;
    }

    public static int indexOfMin(double[] arr) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        // Scans left to right and moves only on a strictly smaller value, so ties keep the
        // earliest index; e.g. {3, -1, -1} returns 1. Null or empty input returns -1. A NaN never
        // wins a comparison, so a NaN at index 0 is never replaced.
        int index = 0;
        for (int i = 0; i < arr.length - 1; i++) {
            if (arr[index] > arr[i + 1]) {
                index = i + 1;
            }
        }
        return index;
    }

    public static double triangleScore(NaviLatLng first, NaviLatLng second, NaviLatLng third) { // 求三角形的形状分
        // a12, b13 and c23 are the squared lengths of the sides first–second, first–third and
        // second–third, in raw degree units.
        double a12 = (first.getLatitude() - second.getLatitude()) * (first.getLatitude() - second.getLatitude())
                + (first.getLongitude() - second.getLongitude()) * (first.getLongitude() - second.getLongitude());
        double b13 = (first.getLatitude() - third.getLatitude()) * (first.getLatitude() - third.getLatitude())
                + (first.getLongitude() - third.getLongitude()) * (first.getLongitude() - third.getLongitude());
        double c23 = (second.getLatitude() - third.getLatitude()) * (second.getLatitude() - third.getLatitude())
                + (second.getLongitude() - third.getLongitude()) * (second.getLongitude() - third.getLongitude());

        // By the law of cosines, ca equals 2·|12|·|13|·cos of the angle at first. After squaring
        // and dividing by a12·b13, the score is 4·cos² of that angle carrying the cosine's sign,
        // between -4 and 4. It reaches -4 when first lies on the straight line between second and
        // third: e.g. a12 = b13 = 1 and c23 = 4 give ca = -2, sa = 4 and a result of -4. That is
        // why findInsertIndex takes the minimum. If first coincides with second or third, a
        // squared side is 0 and the division gives NaN.
        double ca = (a12 + b13 - c23);

        // 平方后保留原来的符号
        double sa = ca * ca / a12 / b13;

        if (ca < 0) {
            return -sa;
        } else {
            return sa;
        }
    }

    public static String formatDuration(int seconds) {
        // Under one hour, only whole minutes are shown, truncated, so 59 seconds gives "0分钟". From
        // 3600 up, hours and leftover minutes are shown with seconds dropped; e.g. 3660 gives
        // "1小时1分" and 7200 gives "2小时".
        if (seconds < 3600) {
            return seconds / 60 + "分钟";
        }
        int hour = seconds / 3600;
        int minute2 = seconds % 3600 / 60;
        String remind;
        if (minute2 == 0) {
            remind = hour + "小时";
        } else {
            remind = hour + "小时" + minute2 + "分";
        }
        return remind;
    }

    public static String getVipStatusText() {
        // No user returns null. Every other branch assigns a non-empty hint.
        if (AppData.user == null) return null;
        String hint = "";
        if (AppData.user.fetchVipLeftMillis() > 0) {
            // Days are rounded up by adding 1 to the floor. 36 hours left gives 1 + 1 = 2, shown
            // as the end date with "2天后". More than 500 days shows only the date.
            int dd = (int) (AppData.user.fetchVipLeftMillis() / 86400000L) + 1;
            if (dd > 500) { // 超长，显示到期时间
                hint = String.format("VIP到期时间：%s", CommonUtil.convertLongToStrDate(
                        AppData.user.getVipToMillis(), "yyyy-MM-dd"));
            } else if (dd > 1) {
                hint = String.format("VIP到期时间：%s（%d天后）", CommonUtil.convertLongToStrDate(
                        AppData.user.getVipToMillis(), "yyyy-MM-dd"), dd);
            } else {
                // With dd equal to 1 the text switches to hours, also floor plus one: 20 hours
                // left gives 21.
                long hour = AppData.user.fetchVipLeftMillis() / 3600000L + 1L;
                hint = "还剩" + hour + "小时到期";
            }
        } else {
            // With no time left, a positive end timestamp means the VIP expired on that date; zero
            // or negative means the user never was a VIP.
            long vto = AppData.user.getVipToMillis();
            if (vto > 0) {
                hint = String.format("VIP已过期（%s过期）", CommonUtil.convertLongToStrDate(vto, "yyyy-MM-dd"));
            } else {
                hint = "还不是VIP用户";
            }
        }
        return hint;
    }

    public static String getPositionAfterText(int index) {
        // 0 names the start point, a positive n names waypoint n, and any negative index returns
        // null.
        if (index == 0) {
            return "起点之后";
        } else if (index > 0) {
            return "途经点" + index + "之后";
        }
        return null;
    }

    /**
     * 打开 设置界面
     */
    public static void openSettings(Context context) {
        // Extra keys are plain strings that the target screen must read under the same names;
        // "key_type" is reused across several openers with a different value in each.
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("key_specify_btn", 1); // 显示设置
        context.startActivity(intent);
    }

    /**
     * 进入 摄像头详情 界面
     */
    public static void openCameraDetail(Context context, String id, String text, int type, String cameraTypeDesc) {
        Intent intent = new Intent(context, CameraDetailActivity.class);
        intent.putExtra("key_id", id);
        intent.putExtra("key_text", text); // 详情界面的标题信息
        intent.putExtra("key_type", type);
        intent.putExtra("camera_type_text", cameraTypeDesc);
        context.startActivity(intent);
    }

    /**
     * 进入 帮我们完成设置路线 界面
     */
    public static void openHelpMakeRoute(Context context, int source) {
        // Delegates with flag false, so "key_boolean" is always present in the extras.
        openHelpMakeRouteWithFlag(context, source, false);
    }

    /**
     * 进入 帮我们完成设置路线 界面
     */
    public static void openHelpMakeRouteWithFlag(Context context, int source, boolean flag) {
        Intent intent = new Intent(context, HelpMakeRouteActivity.class);
        intent.putExtra("key_source", source);
        intent.putExtra("key_boolean", flag);
        context.startActivity(intent);
    }

    /**
     * 进入 点击规划路线 查看路线界面，并可带上终点
     */
    public static void openHelpMakeRouteWithPois(Context context, MyPoi startPoi, MyPoi endPoi, int source) {
        // Unlike the flag variant, this sends no "key_boolean" extra, only the source and the two
        // MyPoi objects.
        Intent intent = new Intent(context, HelpMakeRouteActivity.class);
        intent.putExtra("key_source", source);
        intent.putExtra("key_data_1", startPoi);
        intent.putExtra("key_data_2", endPoi);
        context.startActivity(intent);
    }

    /**
     * 进入会员购买界面，后续会员购买的一些 统计
     */
    public static void openVipPage(Context context, String source) {
        // Delegates with style 0, which is sent as "key_type".
        openVipPageWithSource(context, source, 0);
    }

    /**
     * 进入会员购买界面，后续会员购买的一些 统计
     */
    public static void openVipPageWithSource(Context context, String source, int style) {
        Intent intent = new Intent(context, VipActivtiy.class);
        intent.putExtra("key_source", source);
        intent.putExtra("key_type", style);
        context.startActivity(intent);
    }

    /**
     * 进入 webview 界面
     */
    public static void openWebUrl(Context context, String url, int navId) {
        Intent intent = new Intent(context, MyWebviewActivity.class);
        intent.putExtra("TAG_URL", url);
        intent.putExtra("key_type", navId);
        context.startActivity(intent);
        // The analytics event is recorded after startActivity returns, with the URL as its value,
        // and both web openers do this.
        ReportEvent.onEvent("GoWebUrl", url);
    }

    /**
     * 进入 webview 界面
     */
    public static void openWebUrlWithText(Context context, String url, int navId, String text) {
        Intent intent = new Intent(context, MyWebviewActivity.class);
        intent.putExtra("TAG_URL", url);
        intent.putExtra("key_type", navId);
        intent.putExtra("key_text", text);
        context.startActivity(intent);
        ReportEvent.onEvent("GoWebUrl", url);
    }

    /**
     * 进入 微信支付界面
     */
    public static void openWxPayEntry(Context context, int payType, PayWxBean payWxBean) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra("key_type", payType);
        intent.putExtra("key_object", payWxBean);
        context.startActivity(intent);
    }

    public static boolean isDaytime(int hour) {
        // Hours 7 and 23 fall outside the range, as does any value outside 0–23, so all of these
        // return false.
        if (hour > 7 && hour < 23) { // 8点到22点
            return true;
        } else {
            return false;
        }
    }

    public static String getPointTypeName(int pointType) {
        // Only 0 and 1 are special; any other value, negative included, gets the generic label.
        if (pointType == 0) {
            return "起点";
        } else if (pointType == 1) {
            return "终点";
        } else {
            return "位置点";
        }
    }

    public static String getSelectPointHint(int pointType) {
        // Same mapping as getPointTypeName, and other values return the same generic label without
        // a "选择" prefix.
        if (pointType == 0) {
            return "选择起点";
        } else if (pointType == 1) {
            return "选择终点";
        } else {
            return "位置点";
        }
    }

    public static String getTermsOfServiceUrl() {
        return "http://docs.example/others/terms_of_service.html";
    }

    public static String getPrivacyPolicyUrl() {
        return "http://docs.example/others/privacy_policy.html";
    }

}
