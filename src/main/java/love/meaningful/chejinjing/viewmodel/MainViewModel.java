package love.meaningful.chejinjing.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.houapps.jin.jing.R;

import app.dialog.base.CommonDialog;
import app.ads.AvoidRouteCalculator;
import app.ads.RouteSync;
import app.ui.dialog.RouteWarnDialog;

import java.util.List;

import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;

public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {

    public ObservableField<AMapNaviPath> naviPath;
    public Runnable clearToastRunnable;
    public ObservableField<String> gpsHint;
    public ObservableInt calcResult;
    public ObservableField<String> overlayText;
    public ObservableField<CharSequence> carLimitTipText;
    public long lastLocationMillis;
    public int lastTipIndex;
    public boolean disclaimerShown;
    public d.a.e.b<Intent> activityLauncher;
    public boolean isLoading;
    public boolean instructionsShown;
    public NaviLatLng startPoint;
    public NaviLatLng endLatLng2;
    public NaviLatLng lastLatLng;
    public CommonDialog locationHelper;
    public boolean avoidCongestion;
    public boolean avoidHighway;
    public boolean avoidToll;
    public boolean isMuted;
    public boolean highwaySpeedFirst;
    public boolean hasLocated;
    public AMapNavi naviEngine;
    public RouteBean currentRoute;
    public AMap aMap;
    public Marker startMarker;
    public Marker endMarker;
    public NaviLatLng passPoint;
    public NaviLatLng endPoint;
    public Marker carMarker;
    public NaviLatLng myLatLng;
    public Marker myLocationMarker;
    public CommonDialog adsDialog;
    public MyLocationStyle locationStyle;
    public Marker passMarker;
    public List<BjLimitBean> bjLimitList;
    public LocationCamera locationCamera;
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    public RspDriveTimes driveTimes;
    public CommonDialog rewardHelper;

    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt calcState = new ObservableInt(0);
    public final ObservableInt adminLevelState = new ObservableInt(0);
    public final ObservableInt cameraCount = new ObservableInt(0);
    public boolean isFirstLaunch = false;
    public ObservableField<MyPoi> startPoi = new ObservableField<>();
    public ObservableField<MyPoi> endPoi = new ObservableField<>();
    public ObservableField<String> startName = new ObservableField<>("我的位置");
    public ObservableField<String> endName = new ObservableField<>();
    public ObservableBoolean collected = new ObservableBoolean(false);
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableBoolean isLocationLocked = new ObservableBoolean(false);
    public ObservableBoolean isTrafficVisible = new ObservableBoolean(false);
    public ObservableInt selectedIndex2 = new ObservableInt(-1);
    public ObservableBoolean isPlanning = new ObservableBoolean(false);
    public ObservableInt cameraVisibility = new ObservableInt(View.GONE);
    public ObservableInt bottomBarVisibility = new ObservableInt(View.GONE);
    public ObservableInt routeCount2 = new ObservableInt(0);
    public ObservableInt loadingState = new ObservableInt(0);
    public int locationType = 0;
    public int adCountdown = 30;
    public boolean adsEnabled = true;
    public boolean autoCalcRoute = true;
    public boolean adsDisabled = false;

    /**
     * Bound to the main looper so every message below, including dialog shows and Observable
     * updates, runs on the UI thread whatever thread posted it.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            MyLog.print("handler handleMessage msg.what: " + msg.what);
            switch (msg.what) {
                case 201:
                    // The countdown runs only while the ads dialog is showing; once it is
                    // dismissed no further 201 is queued, so the chain stops by itself.
                    if (MainViewModel.getAdsDialog(MainViewModel.this) != null
                            && MainViewModel.getAdsDialog(MainViewModel.this).isShowing()) {
                        // The dialog shows the current value before the decrement. Starting from
                        // 3, the ticks show 3, 2, 1, 0, and then the countdown finishes: N+1 ticks
                        // in all.
                        MainViewModel.getAdsDialog(MainViewModel.this)
                                .updateCountdown("\u8fdb\u5165\u5e7f\u544a", MainViewModel.getWaitTimes(MainViewModel.this));
                        MainViewModel.decrementWaitTimes(MainViewModel.this);
                        // The count becomes negative only after 0 has been shown. At that point
                        // the dialog is finished instead of scheduling another tick.
                        if (MainViewModel.getWaitTimes(MainViewModel.this) < 0) {
                            MainViewModel.getAdsDialog(MainViewModel.this).finishCountdown();
                        } else {
                            uiHandler.sendEmptyMessageDelayed(201, 1000);
                        }
                    }
                    break;
                // A result of 200 or 100 marks the route as passable (calcResult 1). The two cases
                // differ only in which LiveData they notify.
                case 200:
                    calcResult.set(1);
                    MainViewModel.getNoCameraLiveData(MainViewModel.this).postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_no_camera));
                    MyLog.print("此路线正常通行");
                    break;
                case 100:
                    calcResult.set(1);
                    MainViewModel.getDismissLoadingLiveData(MainViewModel.this).postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_no_camera));
                    break;
                case 126:
                    overlayText.set(null);
                    break;
                // Uploads only when a route is held; with no current route the message does
                // nothing.
                case 123:
                    if (currentRoute != null) {
                        RouteSync.sharedInstance.uploadRoute(currentRoute, 0);
                    }
                    break;
                case 127:
                    carLimitTipText.set(null);
                    cameraCount.set(0);
                    break;
                case 31: //实时定位
                    MainViewModel.updateRealTimeLocation(MainViewModel.this);
                    // Counts real-time location requests in preferences. The count persists across
                    // launches and starts at 0 when it is absent.
                    PreferenceUtil.setInt("times_real_time_location", PreferenceUtil.getInt("times_real_time_location", 0) + 1);
                    break;
                case 300:
                    hintText.set(null);
                    break;
                case 321: // 路线规划倒计时，每秒刷新一次
                    // Drops any queued tick first, so repeated 321 messages never run two
                    // countdowns at once and the hint updates at most once per second.
                    uiHandler.removeMessages(321);
                    // While time remains, the remaining seconds are shown and the next tick is
                    // queued. When the count reaches 0, the hint is cleared and the calculator is
                    // told that calculation is running.
                    if (MainViewModel.getRetryTimes(MainViewModel.this) > 0) {
                        gpsHint.set(String.format("《《《 路线规划中 %ds 》》》", MainViewModel.getRetryTimes(MainViewModel.this)));
                        uiHandler.sendEmptyMessageDelayed(321, 1000);
                    } else {
                        gpsHint.set(null);
                        AvoidRouteCalculator.instance.setCalculating(true);
                    }
                    // The decrement runs in both branches, so after the final tick the counter
                    // sits below zero. Another 321 would then go straight to the else branch.
                    MainViewModel.decrementRetryTimes(MainViewModel.this);
                    break;
                // A result of 403 marks the route as having cameras (calcResult -1) and always
                // opens the warning dialog. Case 400 below opens it only when the warning is
                // allowed.
                case 403:
                    calcResult.set(-1);
                    MainViewModel.getWayCameraLiveData(MainViewModel.this).postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_way_camera));
                    new RouteWarnDialog().show(MainViewModel.getAlertActivity(MainViewModel.this).getSupportFragmentManager());
                    break;
                case 400:
                    calcResult.set(-1);
                    MainViewModel.getWayAlertLiveData(MainViewModel.this).postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_way_camera));
                    // Both the in-memory flag and the "key_camera_warn_dialog" preference are
                    // cleared after showing. This lets the warning appear once here and keeps it
                    // off on later launches.
                    if (MainViewModel.shouldShowCameraWarn(MainViewModel.this)) {
                        MainViewModel.setWarnShown(MainViewModel.this, false);
                        new RouteWarnDialog().show(MainViewModel.getWarnActivity(MainViewModel.this).getSupportFragmentManager());
                        PreferenceUtil.setBoolean("key_camera_warn_dialog", false);
                        // The record key is the start text joined directly to the end text. It is
                        // added only when both ends are known, so a half-set route is never
                        // recorded.
                        if (MainViewModel.getStartLatLng(MainViewModel.this) != null
                                && MainViewModel.getEndLatLng(MainViewModel.this) != null) {
                            String s = MainViewModel.getStartLatLng(MainViewModel.this).toString()
                                    + MainViewModel.getEndLatLng(MainViewModel.this).toString();
                            MainViewModel.getWarnRecords(MainViewModel.this).add(s);
                        }
                    }
                    break;
            }
        }

    };

    public int planningSeconds = 30;
    public boolean hasShownHint = false;
    public boolean isNaviStarted = false;
    public long lastAdTime = 0;
    public boolean isRouteReloading = false;
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();

    public final View.OnLongClickListener overviewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            // Returns false for any other view, so the long press is not consumed and other
            // handlers still see it. Only the route overview consumes it and triggers a reload.
            if (id != R.id.tvRouteOverview) {
                return false;
            }
            MainViewModel.reloadRoute(MainViewModel.this);
            return true;
        }
    };
}
