package love.meaningful.chejinjing.viewmodel;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.core.ErrorLogger;
import app.async.AsyncLoader;
import app.core.base.dialog.CommonDialog;
import ads.AdSdkHelper;
import ads.FullScreenAd;
import app.callback.ValueCallback;
import app.data.AppData;
import app.ads.AppReview;
import app.ads.AvoidRouteCalculator;
import app.ads.NaviHelper;
import app.ads.NaviPathCameraChecker;
import app.ads.RouteAdminHelper;
import app.ads.RouteSync;
import app.core.biz.ui.dialog.AutoResultDialog;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.DataBasic;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RouteNaviBean;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.bean.RspStoreReview;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.ui.DrawNativeExpressVideoActivity;
import love.meaningful.chejinjing.ui.RouteNaviActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {
    public ActivityResultLauncher<Intent> activityLauncher;
    public CommonDialog adsDialog;
    public AMapNavi naviEngine;
    public RouteBean currentRoute;
    // 高德地图
    public AMap aMap;
    public NaviLatLng endLatLng2;
    public NaviLatLng startPoint;
    public CommonDialog locationHelper;
    public MyLocationStyle locationStyle;
    public List<BjLimitBean> bjLimitList;
    public TTAdNative adNative;
    // 广告
    public TTRewardVideoAd rewardVideoAd;
    public RspDriveTimes driveTimes;
    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt mCalcState = new ObservableInt(0);
    public final ObservableInt adminLevelState = new ObservableInt(0);
    public boolean isFirstLaunch = false;
    public ObservableBoolean collected = new ObservableBoolean(false);
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableBoolean isLocationLocked = new ObservableBoolean(false);
    public ObservableInt mSelectedRouteIndex = new ObservableInt(-1);
    public ObservableBoolean isPlanning = new ObservableBoolean(false);
    public ObservableInt mBottomCardVisibility = new ObservableInt(8);
    public ObservableInt mCameraTipVisibility = new ObservableInt(8);
    public ObservableInt mSearchState = new ObservableInt(0);
    public ObservableInt mLoadingState = new ObservableInt(0);
    public int locationType = 0;
    public int adCountdown = 30;
    public boolean adsEnabled = true;
    public boolean isPlayAds = true;
    public boolean isResumed = false;
    public boolean hasShownHint = false;
    public long lastAdTime = 0L;
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();
    public final ObservableField<String> searchKeyword;
    public ObservableField<AMapNaviPath> naviPath;
    public ObservableField<String> gpsHint;
    public ObservableInt calcResult;
    public AutoResultDialog autoResultDialog;
    public Observable.OnPropertyChangedCallback lifecycleRef;
    public boolean locationTypeReset;
    public boolean isResume;
    public List<NaviLatLng> calcRoutePoints;
    public final List<NaviLatLng> mWayPoints;
    public List<NaviLatLng> naviLatLngs;
    public SparseArray<RouteOverLay> mRouteOverlays;
    public ObservableInt mRouteCount;
    public ObservableInt mRouteCount2;
    public boolean routeCalculated;
    public HashSet calculatedRouteKeys;
    public ObservableBoolean showCamera;
    public ObservableBoolean isPlanFailed;
    public boolean canShowDialog;
    public boolean isAdLoaded;
    public boolean isRouteReloading;

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        MyLog.e("onCalculateRouteFailure() called with: aMapCalcRouteResult = [" + aMapCalcRouteResult + "]");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        // The count is reset before the old overlays are cleared, so it only reflects this
        // calculation.
        mRouteCount.set(0);
        final HashMap<Integer, AMapNaviPath> paths = naviEngine.getNaviPaths();
        clearRoutes();
        // Only the first returned route id is drawn. Any extra ids are ignored.
        if (ids.length > 0) {
            int routeId = ids[0];
            AMapNaviPath path = paths.get(routeId);
            if (path != null) {
                addRouteOverlay(0, ids[0], path);
                mRouteCount.set(mRouteCount.get() + 1);
            }
            // In mode 0 the count is forced to 1 even when no path was found for the id. The path
            // is passed to validatePath as it is.
            if (routeMode.get() == 0) {
                AvoidRouteCalculator.instance.validatePath(path);
                mRouteCount.set(1);
            }
        }
        showCalculatedRoutes();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FragmentActivity activity = getActivity();
        activityLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    int intExtra = data.getIntExtra("key_index", 0);
                    // Only index 0 or 1 is handled. Any other value leaves the lock and the route
                    // mode unchanged.
                    if (intExtra < 0 || intExtra > 1) {
                        return;
                    }
                    if (MainViewModel.isRealTimeLocationOpened(MainViewModel.this) || MyLog.isDebug) {
                        // The full-screen ad loads at most once per hour (3,600,000 ms since the
                        // last one). The timestamp is updated only when an ad is actually
                        // requested.
                        if (System.currentTimeMillis() - MainViewModel.getLastExpressAdMillis(MainViewModel.this) > 1000 * 60 * 60) {
                            MyLog.d("mLauncherOpenRealTimeLoc onActivityResult loadExpressAd 948050065");
                            FullScreenAd.getInstance().loadFullScreenAd(activity, "948050065", true);
                            MainViewModel.setLastExpressAdMillis(MainViewModel.this, System.currentTimeMillis());
                        }
                    }
                    isLocationLocked.set(true);
                    // Index 0 selects route mode 2 and index 1 selects mode 3.
                    if (intExtra == 0) {
                        MainViewModel.applyRouteMode(MainViewModel.this, 2);
                    } else if (intExtra == 1) {
                        MainViewModel.applyRouteMode(MainViewModel.this, 3);
                    }
                    // Message 31 fires after 4 minutes (240,000 ms), or after 1 second in debug
                    // builds.
                    uiHandler.sendEmptyMessageDelayed(31, MyLog.isDebug ? 1000 : 240000);
                }
            }
        });

        if (MyLog.isDebug) {
            RouteAdminHelper routeAdminHelper = RouteAdminHelper.getInstance();
            if (routeAdminHelper.getAdminEnabled()) {
                Intent intent = new Intent();
                Intent activityIntent = activity.getIntent();
                Parcelable parcelableExtra = activityIntent.getParcelableExtra("key_object");
                if (parcelableExtra instanceof RouteBean) {
                    RouteBean parcelableExtra1 = (RouteBean) parcelableExtra;
                    intent.putExtra("key_object", parcelableExtra1);
                    onPickResult(-1, -1, intent);
                }
            }
        }
        // A default config is put in place so later reads of AppData.serverConfig don't hit null.
        if (AppData.serverConfig == null) {
            AppData.serverConfig = new ServerConfig();
        }
        int wai_camera = PreferenceUtil.getInt("camera_wai_switch_clicked");
        // The hint about cameras outside the sixth ring shows only until the switch has been
        // clicked once. Message 300 hides it after 6 seconds, or after 8 seconds in exclusive
        // mode.
        if (wai_camera == 0) {
            hintText.set("点击此按钮可隐藏六环外摄像头 ->");
            uiHandler.sendEmptyMessageDelayed(300, 6000);
        } else if (exclusiveMode) {
            hintText.set("当前仅显示高峰期摄像头 ->");
            uiHandler.sendEmptyMessageDelayed(300, 8000);
        }
        routeMode.set(PreferenceUtil.getInt("route_mode_auto_hand"));
        initUser();
        fetchServerConfig();
        try {
            naviEngine = AMapNavi.getInstance(activity.getApplicationContext());
        } catch (com.amap.api.maps.AMapException e) {
            MyLog.printError(e);
            e.printStackTrace();
            ErrorLogger.report(e, "amap");
        }
        naviEngine.addAMapNaviListener(this);
        MyLog.print("[MainViewModel called onCreate] mLifecycleOwner:" + mLifecycleOwner);
        requestLocationPermissions(false, false);
        searchKeyword.addOnPropertyChangedCallback(lifecycleRef);
        LiveEventBus.get("cal_route_complete", Integer.class).observe(mLifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer integer) {
                // Message 321 is dropped for every completion event, whatever its value.
                uiHandler.removeMessages(321);
                mCalcState.set(2);
                // Values ending in 1 (1, 11, 21, …) mean a route was produced and still needs a
                // camera check. Values above 10 have already been reported as a success before the
                // check runs.
                if (integer % 10 == 1) {
                    MyLog.print("EVENT_CAL_ROUTE_COMPLETE onChanged integer:" + integer);
                    if (integer > 10) {
                        calcResult.set(2);
                        gpsHint.set("恭喜！路线规划成功");
                        ReportEvent.onEvent("AutoCalRouteSuccess");
                    }
                    NaviPathCameraChecker.instance.checkNaviPath2(MainViewModel.getNaviEngine(MainViewModel.this).getNaviPath(), uiHandler, false, true, new ValueCallback<List<LatLonPoint>>() {
                        @Override
                        public void accept(List<LatLonPoint> resultListWay) {
                            if (MyLog.isDebug) {
                                MyLog.print("CheckCameraHelper result called integer:" + integer + "; resultListWay:" + resultListWay);
                            }
                            // If no cameras lie on the route, it counts as a success, even for
                            // values of 10 or below.
                            if (resultListWay == null || resultListWay.size() == 0) {
                                calcResult.set(2);
                                gpsHint.set("恭喜！路线规划成功");
                                ReportEvent.onEvent("AutoCalRouteSuccess");
                            } else {
                                // For values above 10, finding cameras turns the result into
                                // failure (event 2) instead of another recalculation. For lower
                                // values, the found cameras become points to avoid and the route
                                // is recalculated right away.
                                if (integer > 10) {
                                    LiveEventBus.get("cal_route_complete", Integer.class).post(2);
                                } else { // 避开
                                    AvoidRouteCalculator.instance.setWayCameras(resultListWay);
                                    MainViewModel.recalcRoute(MainViewModel.this, 0L, true);
                                }
                            }
                        }
                    });
                } else if (integer == 2) {
                    calcResult.set(-2);
                    gpsHint.set("呜呜~路线规划失败");
                    MyLog.print("dialogAutoResult.showNow called 111");
                    if (MainViewModel.getAutoFailDialog(MainViewModel.this) == null) {
                        MainViewModel.setAutoFailDialog(MainViewModel.this, new AutoResultDialog());
                    }
                    if (MainViewModel.canShowAutoFailDialog(MainViewModel.this)) {
                        MainViewModel.showAutoFailDialogNow(MainViewModel.this);
                    }
                    ReportEvent.onEvent("AutoCalRouteFail");
                } else if (integer == 5) {
                    gpsHint.set(null);
                    MainViewModel.updateAutoCalcFlag(MainViewModel.this, true);
                    calcResult.set(0);
                }
                uiHandler.removeMessages(321);
            }
        });
        isPlanFailed.set(PreferenceUtil.getBoolean("route_overview_setting", false));
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The ad client is created lazily on the background executor, then reused for the
                // reward ad that loads next.
                if (MainViewModel.getAdNative(MainViewModel.this) == null) {
                    MainViewModel.setAdNative(MainViewModel.this, AdSdkHelper.getAdManager().createAdNative(BaseApplication.getInstance()));
                }
                MainViewModel.loadRewardAd(MainViewModel.this, "945802311", 1);
                MainViewModel.setCameraWarnDialog(MainViewModel.this, PreferenceUtil.getBoolean("key_camera_warn_dialog", true));
                MyLog.print("isShowCameraWarnDF:" + MainViewModel.isCameraWarnDialogShown(MainViewModel.this));
                // A stored admin level above 0 sets the state to 2. Otherwise the state keeps its
                // initial value of 0.
                int adminLevel = PreferenceUtil.getInt("admin_level", 0);
                if (adminLevel > 0) {
                    adminLevelState.set(2);
                }

                boolean reviewSwitch = NaviHelper.isOppoOrHuawei() || "vivo".equals(AppData.userId);
                long curr = System.currentTimeMillis();
                // The store review query is sent only on the matching devices or user, and only
                // before a fixed epoch-millisecond cutoff.
                if (reviewSwitch && curr < 1689930001000L) {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppReview.submitAppReview(BaseApplication.getInstance(), new GenericsCallback<RspStoreReview>() {
                                @Override
                                public void onError(Throwable exception) {
                                    // A failed review query also turns ads off.
                                    super.onError(exception);
                                    MainViewModel.setAdsPlayEnabled(MainViewModel.this, false);
                                    MainViewModel.setAdsAllowed(MainViewModel.this, false);
                                }

                                @Override
                                public void onResponse(BaseResponse<RspStoreReview> response) {
                                    // A missing response or a non-zero code leaves the ad settings
                                    // as they are.
                                    if (response == null || response.getCode() != 0) {
                                        return;
                                    }
                                    if (response.getData() != null) {
                                        if (response.getData().isReviewing()) {
                                            MyLog.print("app store review ing, set isPlayAds:false");
                                            MainViewModel.setAdsPlayEnabled(MainViewModel.this, false);
                                            MainViewModel.setAdsAllowed(MainViewModel.this, false);
                                            MainViewModel.markStoreReviewing(MainViewModel.this, true);
                                        }
                                    }
                                }
                            });
                        }
                    }, 1000);
                }
                // The installed-app scan runs only while the preference is empty. This normally
                // means only once.
                if (TextUtils.isEmpty(PreferenceUtil.getString("pkg_shopping_apps"))) {
                    StringBuilder sb = new StringBuilder();
                    if (CommonUtil.checkHasInstalledApp("com.taobao.taobao")) { // 淘宝
                        sb.append("taobao").append("|");
                    }
                    if (CommonUtil.checkHasInstalledApp("com.xunmeng.pinduoduo")) { // 拼多多
                        sb.append("pdd").append("|");
                    }
                    if (CommonUtil.checkHasInstalledApp("com.jingdong.app.mall")) { // 京东
                        sb.append("jd").append("|");
                    }
                    if (CommonUtil.checkHasInstalledApp("com.tmall.wireless")) { // 天猫
                        sb.append("tmall").append("|");
                    }
                    String resultApps = sb.toString();
                    // The trailing separator is trimmed, so "taobao|pdd|" becomes "taobao|pdd".
                    if (resultApps != null && resultApps.endsWith("|")) {
                        resultApps = resultApps.substring(0, resultApps.length() - 1);
                    }
                    // When nothing is found, "empty" is stored instead of an empty string. This
                    // keeps the preference non-empty, so the scan at the top is skipped on later
                    // launches.
                    if (TextUtils.isEmpty(resultApps)) {
                        PreferenceUtil.setString("pkg_shopping_apps", "empty");
                    } else {
                        PreferenceUtil.setString("pkg_shopping_apps", resultApps);
                    }
                }
            }
        });
        if (!NaviHelper.isGpsOpen(BaseApplication.getInstance())) {
            gpsHint.set(BaseApplication.getInstance().getString(com.houapps.jin.jing.R.string.please_open_gps));
        }
        isPlanning.set(true);
        LiveEventBus.get("vip_pay_success").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                // Ads are turned off before the dialogs close, so a pending ad step sees them
                // disabled.
                MainViewModel.setAdsAllowed(MainViewModel.this, false);
                MainViewModel.setAdsPlayEnabled(MainViewModel.this, false);

                if (MainViewModel.getPayDialog(MainViewModel.this) != null && MainViewModel.getPayDialog(MainViewModel.this).isShowing()) {
                    MainViewModel.getPayDialog(MainViewModel.this).dismiss();
                    UiUtils.showToastColorful("支付成功，已跳过广告");
                }

                // A 12-hour VIP period (43,200,000 ms) starting now is granted only when no VIP
                // time is left. An existing period is not extended.
                if (AppData.user.fetchVipLeftMillis() == 0L) {
                    AppData.user.setVipToMillis(System.currentTimeMillis() + 43200000L);
                    AppData.user.setVipStartMillis(System.currentTimeMillis());
                }
                if (MainViewModel.getVipDialog(MainViewModel.this) != null && MainViewModel.getVipDialog(MainViewModel.this).isShowing()) {
                    MainViewModel.getVipDialog(MainViewModel.this).dismiss();
                    MainViewModel.clearRoute(MainViewModel.this);
                }
                MainViewModel.refreshAfterVip(MainViewModel.this);
            }
        });

        LiveEventBus.get("login_is_vip").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                User user = AppData.user;
                if (user != null && user.fetchVipLeftMillis() > 0L) {
                    MainViewModel.setAdsAllowed(MainViewModel.this, false);
                    MainViewModel.setAdsPlayEnabled(MainViewModel.this, false);
                }
            }
        });
        if (MyLog.isDebug) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyLog.print("校验 camerasSize:" + cameraResponse.getData().size() + "; markerSize:" + markers.size()
                            + ";;; sqlite CameraPositionAllList size:" + AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getAll().size());
                }
            }, 10000);

        }
        mLoadingState.set(PreferenceUtil.getInt("count_pay_route_dl", 0));
        LiveEventBus.get("pay_route_dl_count", DataBasic.class).observe(mLifecycleOwner, new Observer<DataBasic>() {
            @Override
            public void onChanged(DataBasic basic) {
                if (basic != null) {
                    mLoadingState.set(basic.getCount());
                    if (basic.isState()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                NaviHelper.openHelpMakeRouteWithFlag(MainViewModel.getPayActivity(MainViewModel.this), 6, true);
                            }
                        });
                    }
                }
            }
        });
        LiveEventBus.get("ads_play_navi_success").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainViewModel.getAdActivity(MainViewModel.this), DrawNativeExpressVideoActivity.class);
                        intent.putExtra("key_type", 1);
                        MainViewModel.getContextActivity(MainViewModel.this).startActivity(intent);
                    }
                }, 200);
            }
        });

        LiveEventBus.get("pay_page_no_pay").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                MyLog.print("LiveEventBus post observe ojb:" + obj);
                if (AppData.user == null) {
                    return;
                }
                MainViewModel.applyState(MainViewModel.this, 1);
            }
        });
        observeRealTimeLocSetting();
        fetchServerConfig2();
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        MyLog.d("onNaviRouteNotify() called with: aMapNaviRouteNotifyData = [" + aMapNaviRouteNotifyData + "]");
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // The ad countdown is paused only while it still has time left. onResume sends message 201
        // again to continue it.
        if (uiHandler.hasMessages(201) && adCountdown > 0) {
            uiHandler.removeMessages(201);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        MyLog.print("[onResume called ] isCheckCurrLoc: " + canShowDialog);
        isResumed = true;
        MyLog.print("onResume called dialogAutoResult:" + autoResultDialog);
        // A failure dialog that couldn't be shown earlier is shown when the activity comes back.
        if (autoResultDialog != null) {
            showAutoResultDialog();
        }
        // isAdLoaded is set by startNavigation. So the bottom card reappears after returning from
        // navigation, and the camera tip shows only the first time.
        if (isAdLoaded) {
            isAdLoaded = false;
            mBottomCardVisibility.set(0);
            if (!hasShownHint) {
                hasShownHint = true;
                mCameraTipVisibility.set(0);
            }
        }
        // canShowDialog is also set by startNavigation. After navigation, the location type is
        // reset to 5 and the reset is recorded.
        if (canShowDialog) {
            MyLog.print("resetLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER");
            resetLocationType(5);
            locationTypeReset = true;
        }
        // Message 123, scheduled when navigation starts, is cancelled when the activity resumes.
        uiHandler.removeMessages(123);
        refreshOnResume();
        Dialog dialog = adsDialog;
        if (dialog != null && dialog.isShowing()) {
            // If ads were turned off while the activity was in the background, the open ad dialog
            // is closed instead of resumed.
            if (!adsEnabled) {
                adsDialog.dismiss();
                uiHandler.removeMessages(201);
            } else if (adCountdown > 0) {
                uiHandler.sendEmptyMessage(201);
            }
        }
    }

    /**
     * Nothing happens until a reward ad has been loaded.
     */
    public final void showRewardAd() {
        if (rewardVideoAd == null) {
            return;
        }
        // Zeroing the countdown stops onPause and onResume from restarting message 201 after the
        // reward ad is shown.
        adCountdown = 0;
        uiHandler.removeMessages(201);
        rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        lastAdTime = System.currentTimeMillis();
    }

    public final void startNavigation() {
        canShowDialog = true;
        isAdLoaded = true;
        Intent intent = new Intent(getActivity(), RouteNaviActivity.class);
        boolean realLive = true;
        intent.putExtra("gps", realLive);
        intent.putExtra("key_boolean".concat(""), adsEnabled);
        RouteNaviBean routeNaviBean = new RouteNaviBean();
        routeNaviBean.setWayCount(mWayPoints.size());
        if (naviPath.get() != null) {
            // Integer division: a length of 12,500 becomes 12 and a time of 1,790 becomes 29. The
            // bean is attached only when a path exists.
            routeNaviBean.setNaviLength(naviPath.get().getAllLength() / 1000);
            routeNaviBean.setNaviTime(naviPath.get().getAllTime() / 60);
            intent.putExtra("key_object", routeNaviBean);
        }
        getActivity().startActivity(intent);
        // The route screen is started before navigation begins in the engine.
        naviEngine.startNavi(1);
        recordNoAdsTimes();
        uiHandler.removeMessages(123);
        // Message 123 fires 6 minutes (360,000 ms) after navigation starts. Any earlier one is
        // removed first, so only one is pending.
        uiHandler.sendEmptyMessageDelayed(123, 1000 * 60 * 6);
        Map<String, Object> map = new ArrayMap<>();
        // startPoint, endLatLng2 and currentRoute must be non-null here, or navigation start ends
        // in an exception after the screen has launched.
        map.put("startEnd", startPoint.toString() + endLatLng2.toString());
        map.put("autoHand", routeMode.get() == 0 ? "auto" : "hand");
        map.put("isRoutePicked", isFirstLaunch);
        map.put("waySize", mWayPoints.size());
        ReportEvent.onEventObject("GoGoGoNavi", map);
        // Local routes are uploaded after 10 seconds, but only when the current route isn't
        // collected.
        if (!collected.get()) {
            RouteSync.sharedInstance.scheduleUploadLocalRoutes(10000L);
        }
        PreferenceUtil.setString("last_navi_route_id", currentRoute.getRouteId());
        MyLog.print("setString KEY_LAST_NAVI_ROUTE_ID: " + currentRoute.getRouteId());
    }

    public final void requestFirstLocation(boolean force) {
        // The default is true, so the first call always locates. After that the flag stays false,
        // and only force triggers it again.
        boolean locationFirstGranted = PreferenceUtil.getBoolean("location_first_granted", true);
        if (locationFirstGranted || force) {
            refreshMyLocation2();
            PreferenceUtil.setBoolean("location_first_granted", false);
        }
    }

    public final void refreshCollectState() {
        if (currentRoute != null) {
            // Only a collect value of exactly 1 counts as collected. A null route clears the
            // state.
            collected.set(currentRoute.getCollect() == 1);
        } else {
            collected.set(false);
        }
    }

    public final void initLocationStyle() {
        locationStyle = new MyLocationStyle();
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        locationStyle.interval(1000L);
        // 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        locationStyle.showMyLocation(true);

        // 设置定位蓝点的Style
        this.locationType = 1;
        locationStyle.myLocationType(1);
        // The zoom is set before the location style is applied and location is enabled.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13.4f));

        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
    }
}
