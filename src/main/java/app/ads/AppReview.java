package app.ads;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.ArrayMap;

import com.houapps.jin.jing.R;

import app.async.AsyncLoader;
import app.data.AppData;

import love.meaningful.chejinjing.bean.RspStoreReview;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.PreferenceUtil;

public class AppReview {

    public static int getAgainStartTimes() {
        int timesAgain = PreferenceUtil.getInt("times_again_start", 0);
        long lastStartMillis = PreferenceUtil.getLong("open_app_last_millis");
        // 距上次启动超过16小时才算再次启动
        if (System.currentTimeMillis() - lastStartMillis > 57600000L) {
            PreferenceUtil.setLong("open_app_last_millis", System.currentTimeMillis());
            if (lastStartMillis > 0) {
                timesAgain += 1;
                PreferenceUtil.setInt("times_again_start", timesAgain);
            }
        }
        return timesAgain;
    }

    public static void submitAppReview(Context context, GenericsCallback<RspStoreReview> resultCallback) {
        if (System.currentTimeMillis() > 1690189201000L) {
            return;
        }
        AsyncLoader.getExecutor().execute(() -> {
            WifiManager wifiManager = (WifiManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String simTag = "";
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    simTag = wifiInfo.toString();
                    if (simTag != null && simTag.length() > 100) {
                        simTag = simTag.substring(0, 90);
                    }
                }
            }
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userTag", CommonUtil.getNewDeviceId(true));
            params.put("appName", context.getString(R.string.app_name));
            params.put("pkgName", context.getPackageName());
            params.put("deviceId", CommonUtil.getFullAndroidId());
            params.put("flavor", AppData.userId);
            params.put("version", CommonUtil.getVersionCode(context));
            params.put("content", simTag);
            params.put("appCount", CommonUtil.getCountHotInstalled());
            params.put("timesStart", PreferenceUtil.getInt("times_start_app", 0));
            params.put("timesAgain", AppReview.getAgainStartTimes());
            String url = "http://www.reviews.example/projects/xbw/common_app_review_insert.php";
            EasyHttp.doPostDES(url, params, new GenericsCallback<RspStoreReview>() {
                @Override
                public void onResponse(BaseResponse<RspStoreReview> response) {
                    if (resultCallback != null)
                        resultCallback.onResponse(response);
                }
            });
        });
    }


}
