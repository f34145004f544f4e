package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.help.Tip;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.houapps.jin.jing.R;

import d.j.l;

import app.core.common.widget.CommonDialog;
import app.dialog.span.ColorLinkSpan;
import app.data.AppData;
import app.core.main.helper.CameraHelper;
import app.ads.NaviHelper;
import app.core.main.ui.dialog.InfoDialog;
import java.util.HashSet;
import java.util.List;

import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.ui.VideoCourseActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.SpannableUtils;

/**
 * Main map screen state. It holds the start, end and way points, the route overlays, the location
 * and marker state, the dialogs and the reward-ad state. It also receives navigation callbacks as
 * an AMapNaviListener, so AMap route results arrive here.
 */
public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {
    public boolean routeRequested;
    public NaviLatLng lastStartLatLng;
    public NaviLatLng endLatLng;
    public NaviLatLng centerLatLng;
    public CommonDialog noticeDialog;
    public boolean naviInitialized;
    public boolean routeDrawn;
    public boolean trafficEnabled;
    public boolean mapLoaded;
    public boolean viewResumed;
    public boolean markersLoaded;
    public AMapNavi aMapNavi;
    public RouteBean currentRoute;
    public AMap aMap;
    public Marker carMarker;
    public Marker focusMarker;
    public NaviLatLng endLatLng2;
    public NaviLatLng startPoint;
    public Marker startMarker;
    public NaviLatLng endPoint;
    public Marker endMarker;
    public CommonDialog autoFailDialog;
    public MyLocationStyle myLocationStyle;
    public Marker myLocationMarker;
    public List<BjLimitBean> bjLimitList;
    public LocationCamera locationCamera;
    public TTAdNative ttAdNative;
    public TTRewardVideoAd rewardVideoAd;
    public RspDriveTimes driveTimes;
    public CommonDialog adDialog;
    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt calcState = new ObservableInt(0);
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
    public ObservableInt bottomBarVisibility = new ObservableInt(View.GONE);
    public ObservableInt routeCount2 = new ObservableInt(0);
    public ObservableInt loadingState = new ObservableInt(0);
    public int locationType = 0;
    public boolean adsEnabled = true;
    public boolean autoCalcRoute = true;
    public boolean adsDisabled = false;
    public boolean hasShownHint = false;
    public boolean isNaviStarted = false;
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();
    /**
     * A long press on the route overview reloads the route. It returns true only for that view, so
     * other views keep their normal long-click handling.
     */
    public final View.OnLongClickListener overviewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.tvRouteOverview) {
                reloadRoute(MainViewModel.this);
                return true;
            }
            return false;
        }
    };
    public ObservableInt selectedIndex = new ObservableInt();
    public ObservableBoolean isListExpanded = new ObservableBoolean(true);
    public final ObservableList<Tip> tipList = new ObservableArrayList<>();
    public final ObservableArrayList<MyPoiInfo> allPoiList;
    public final ObservableArrayList<MyPoiInfo> visiblePoiList;
    public final ObservableInt listOffsetPx;
    public final j.a.a.g_2<Object> itemBinding;
    public final j.a.a.f_2<Object> itemBindingOther;
    public final ObservableField<String> searchKeyword;
    public ObservableBoolean isSearching;
    public final ObservableInt markerMode;
    public ObservableField<AMapNaviPath> naviPath;
    public ObservableField<AMapNaviPath> naviPath2;
    public ObservableField<AMapNaviPath> routePath3;
    public List<Marker> wayMarkers;
    public ObservableInt clickedWayIndex;
    public ObservableInt cameraDetailState;
    public ObservableField<String> cameraTip;
    public Runnable clearToastRunnable;
    public AMap.OnMapClickListener mapClickListener;
    public ObservableField<Marker> selectedMarker;
    public ObservableInt mapPadding;
    public View.OnClickListener clickListener;
    public long lastDrawAdsTime;
    public InfoDialog infoDialog;
    public long lastLocationMillis;
    public l.a lifecycleRef;
    public boolean autoLocateEnabled;
    public int retryCount;
    public boolean locating;
    public List<NaviLatLng> naviPoints;
    public final List<NaviLatLng> wayPoints;
    public List<NaviLatLng> routePoints;
    public SparseArray<RouteOverLay> routeOverlays;
    public ObservableInt selectedRouteIndex;
    public ObservableInt routeTabIndex;
    public int currentRouteIndex;
    public boolean routeCalculated;
    public HashSet calculatedRouteKeys;
    public ObservableBoolean autoDialogShown;
    public ObservableBoolean isPlanFailed;
    public boolean canShowDialog;
    public boolean routeShown;
    public boolean rewardAdLoaded;
    public boolean rewardGranted;

    // Static accessors used by listeners and callbacks
    public static boolean setCanShowDialog(MainViewModel model, boolean canShowDialog) {
        model.canShowDialog = canShowDialog;
        return canShowDialog;
    }

    public static boolean isRouteRequested(MainViewModel model) {
        return model.routeRequested;
    }

    public static void runClearMarkers(MainViewModel model) {
        model.clearMarkers();
    }

    public static NaviLatLng getEndLatLng(MainViewModel model) {
        return model.endLatLng;
    }

    public static FragmentActivity getActivityOf(MainViewModel model) {
        return model.getActivity();
    }

    public static Marker getEndMarker(MainViewModel model) {
        return model.endMarker;
    }

    public static NaviLatLng setEndLatLng(MainViewModel model, NaviLatLng lng) {
        model.endLatLng = lng;
        return lng;
    }

    public static boolean setRouteRequested(MainViewModel model, boolean value) {
        model.routeRequested = value;
        return value;
    }

    public static Marker setEndMarker(MainViewModel model, Marker marker) {
        model.endMarker = marker;
        return marker;
    }

    public static void runPlanRoute(MainViewModel model, long delayMillis) {
        model.planRoute(delayMillis);
    }

    public static Marker getFocusMarker(MainViewModel model) {
        return model.focusMarker;
    }

    public static HashSet getCalculatedRouteKeys(MainViewModel model) {
        return model.calculatedRouteKeys;
    }

    public static boolean isLocating(MainViewModel model) {
        return model.locating;
    }

    public static Marker setFocusMarker(MainViewModel model, Marker marker) {
        model.focusMarker = marker;
        return marker;
    }

    public static Marker setMyLocationMarker(MainViewModel model, Marker marker) {
        model.myLocationMarker = marker;
        return marker;
    }

    public static boolean setLocating(MainViewModel model, boolean value) {
        model.locating = value;
        return value;
    }

    public static Marker getCarMarker(MainViewModel model) {
        return model.carMarker;
    }

    public static void runSetMarkerSelected(MainViewModel model, boolean selected, Marker marker) {
        model.setMarkerSelected(selected, marker);
    }

    public static Marker setCarMarker(MainViewModel model, Marker marker) {
        model.carMarker = marker;
        return marker;
    }

    public static void runShowLatLngOnMap(MainViewModel model, LatLng lng, int type) {
        model.showLatLngOnMap(lng, type);
    }

    public static void runRefreshMyLocation2(MainViewModel model) {
        model.refreshMyLocation2();
    }

    public static FragmentActivity obtainActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static NaviLatLng getCenterLatLng(MainViewModel model) {
        return model.centerLatLng;
    }

    public static void runShowRewardAd(MainViewModel model) {
        model.showRewardAd();
    }

    public static NaviLatLng setCenterLatLng(MainViewModel model, NaviLatLng lng) {
        model.centerLatLng = lng;
        return lng;
    }

    public static FragmentActivity fetchActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static boolean getNaviStarted(MainViewModel model) {
        return model.isNaviStarted;
    }

    public static FragmentActivity activityOf(MainViewModel model) {
        return model.getActivity();
    }

    public static boolean setNaviStarted(MainViewModel model, boolean value) {
        model.isNaviStarted = value;
        return value;
    }

    public static boolean getAdsEnabled(MainViewModel model) {
        return model.adsEnabled;
    }

    public static int getRetryCount(MainViewModel model) {
        return model.retryCount;
    }

    public static boolean setAdsEnabled(MainViewModel model, boolean value) {
        model.adsEnabled = value;
        return value;
    }

    public static int setRetryCount(MainViewModel model, int value) {
        model.retryCount = value;
        return value;
    }

    public static long getLastLocationMillis(MainViewModel model) {
        return model.lastLocationMillis;
    }

    public static void runRefreshRoutes(MainViewModel model) {
        model.refreshRoutes();
    }

    public static List getWayMarkers(MainViewModel model) {
        return model.wayMarkers;
    }

    public static long setLastLocationMillis(MainViewModel model, long millis) {
        model.lastLocationMillis = millis;
        return millis;
    }

    public static MutableLiveData getDismissLoadingEvent(MainViewModel model) {
        return model.dismissLoadingEvent;
    }

    public static NaviLatLng getLastStartLatLng(MainViewModel model) {
        return model.lastStartLatLng;
    }

    public static void runSetCalcStatus(MainViewModel model, int status) {
        model.setCalcStatus(status);
    }

    public static MutableLiveData obtainDismissLoadingEvent(MainViewModel model) {
        return model.dismissLoadingEvent;
    }

    public static NaviLatLng setLastStartLatLng(MainViewModel model, NaviLatLng lng) {
        model.lastStartLatLng = lng;
        return lng;
    }

    public static MutableLiveData fetchDismissLoadingEvent(MainViewModel model) {
        return model.dismissLoadingEvent;
    }

    public static void runUpdateNaviState(MainViewModel model, boolean first, boolean second) {
        model.updateNaviState(first, second);
    }

    public static LocationCamera getLocationCamera(MainViewModel model) {
        return model.locationCamera;
    }

    public static AMapNavi getAMapNavi(MainViewModel model) {
        return model.aMapNavi;
    }

    public static CommonDialog getAutoFailDialog(MainViewModel model) {
        return model.autoFailDialog;
    }

    public static FragmentActivity hostActivityOf(MainViewModel model) {
        return model.getActivity();
    }

    public static void runPlanRouteDelayed(MainViewModel model, long delayMillis, boolean flag) {
        model.planRouteDelayed(delayMillis, flag);
    }

    public static CommonDialog setAutoFailDialog(MainViewModel model, CommonDialog dialog) {
        model.autoFailDialog = dialog;
        return dialog;
    }

    public static FragmentActivity resolveActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static InfoDialog getInfoDialog(MainViewModel model) {
        return model.infoDialog;
    }

    public static void runLoadRewardAd(MainViewModel model) {
        model.loadRewardAd();
    }

    public static FragmentActivity currentActivityOf(MainViewModel model) {
        return model.getActivity();
    }

    public static InfoDialog setInfoDialog(MainViewModel model, InfoDialog dialog) {
        model.infoDialog = dialog;
        return dialog;
    }

    public static void runDismissDialogs(MainViewModel model) {
        model.dismissDialogs();
    }

    public static FragmentActivity lookupActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static boolean getHasShownHint(MainViewModel model) {
        return model.hasShownHint;
    }

    public static void runShowTipDialog(MainViewModel model) {
        model.showTipDialog();
    }

    public static void runStopLocation(MainViewModel model) {
        model.stopLocation();
    }

    public static void runStartLocation(MainViewModel model) {
        model.startLocation();
    }

    public static void runCheckVipAdTimeout(MainViewModel model) {
        model.checkVipAdTimeout();
    }

    public static void runSelectRoute(MainViewModel model, int index) {
        model.selectRoute(index);
    }

    public static void runClearRouteState(MainViewModel model, boolean value) {
        model.clearRouteState(value);
    }

    public static void runDrawRoutes(MainViewModel model) {
        model.drawRoutes();
    }

    public static FragmentActivity findActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static TTAdNative getTtAdNative(MainViewModel model) {
        return model.ttAdNative;
    }

    public static CharSequence runBuildSpannable(MainViewModel model, String text) {
        return model.buildSpannable(text);
    }

    public static void runOnRouteResult(MainViewModel model, int first, int second, int third) {
        model.onRouteResult(first, second, third);
    }

    public static TTAdNative setTtAdNative(MainViewModel model, TTAdNative adNative) {
        model.ttAdNative = adNative;
        return adNative;
    }

    public static FragmentActivity peekActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static FragmentActivity queryActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static void runShowMessage(MainViewModel model, String text, int type) {
        model.showMessage(text, type);
    }

    public static void runShowVipDialog(MainViewModel model) {
        model.showVipDialog();
    }

    public static void runShowPopup(MainViewModel model, FragmentActivity activity, View view) {
        model.showPopup(activity, view);
    }

    public static boolean setAutoCalcRoute(MainViewModel model, boolean value) {
        model.autoCalcRoute = value;
        return value;
    }

    public static CommonDialog getNoticeDialog(MainViewModel model) {
        return model.noticeDialog;
    }

    public static void runSwitchTraffic(MainViewModel model, boolean value) {
        model.switchTraffic(value);
    }

    public static boolean setAdsDisabled(MainViewModel model, boolean value) {
        model.adsDisabled = value;
        return value;
    }

    public static boolean setRewardGranted(MainViewModel model, boolean value) {
        model.rewardGranted = value;
        return value;
    }

    public static NaviLatLng getStartPoint(MainViewModel model) {
        return model.startPoint;
    }

    public static FragmentActivity loadActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static TTRewardVideoAd getRewardVideoAd(MainViewModel model) {
        return model.rewardVideoAd;
    }

    public static l.a getLifecycleRef(MainViewModel model) {
        return model.lifecycleRef;
    }

    public static CommonDialog getAdDialog(MainViewModel model) {
        return model.adDialog;
    }

    public static TTRewardVideoAd setRewardVideoAd(MainViewModel model, TTRewardVideoAd ad) {
        model.rewardVideoAd = ad;
        return ad;
    }

    public static NaviLatLng setStartPoint(MainViewModel model, NaviLatLng lng) {
        model.startPoint = lng;
        return lng;
    }

    public static CommonDialog setAdDialog(MainViewModel model, CommonDialog dialog) {
        model.adDialog = dialog;
        return dialog;
    }

    public static void runRefreshVipState(MainViewModel model) {
        model.refreshVipState();
    }

    public static void runShowHint(MainViewModel model, String text) {
        model.showHint(text);
    }

    public static void runLoadBjLimits(MainViewModel model) {
        model.loadBjLimits();
    }

    public static boolean getRewardAdLoaded(MainViewModel model) {
        return model.rewardAdLoaded;
    }

    public static boolean setFirstLaunch(MainViewModel model, boolean value) {
        model.isFirstLaunch = value;
        return value;
    }

    public static FragmentActivity readActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static boolean setRewardAdLoaded(MainViewModel model, boolean value) {
        model.rewardAdLoaded = value;
        return value;
    }

    public static void runResetRoute(MainViewModel model) {
        model.resetRoute();
    }

    public static FragmentActivity accessActivity(MainViewModel model) {
        return model.getActivity();
    }

    /**
     * Builds the text for the route-failure dialog. It has a highlighted hint, a clickable link to
     * the video tutorial, and a clickable link to manual help with planning.
     */
    public final SpannableUtils buildRouteFailureText() {
        final Activity activity = getActivity();
        SpannableUtils spannableUtils = new SpannableUtils();
        spannableUtils.append("抱歉，路线规划失败。\n您可");
        spannableUtils.append("手动规划路线").setForegroundColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.tomato));
        spannableUtils.append("，查看");
        // The link label takes its minute count from the server config. The click opens the video
        // course with type 1 and the source tag "dialogRouteFail".
        spannableUtils.append(AppData.serverConfig.getVideoUrlMinuteDialogV3() + "分钟视频教程").setClickSpan(new ColorLinkSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, VideoCourseActivity.class);
                intent.putExtra("key_type", 1);
                intent.putExtra("key_source", "dialogRouteFail");
                activity.startActivity(intent);
            }
        });
        spannableUtils.append("。\n也可缩小路段分两段再试试。\n\nHelp?  ");
        spannableUtils.append("人工客服帮我规划路线").setClickSpan(new ColorLinkSpan(ContextCompat.getColor(BaseApplication.getInstance(),R.color.btn_bg_warm_color)) {
            @Override
            public void onClick(View widget) {
                // Manual help gets the points only when both ends are concrete places. A "my
                // location" label, a "my history location" label, a missing POI or a zero latitude
                // all send the plain request without points.
                if("我的位置".equals(startName.get()) || "我的历史位置".equals(startName.get()) || "我的位置".equals(endName.get()) || "我的历史位置".equals(endName.get())
                        || (startPoi.get() == null || startPoi.get().getLatitude() == 0) || (endPoi.get() == null || endPoi.get().getLatitude() == 0)){
                    NaviHelper.openHelpMakeRoute(activity, 3);
                }else{
                    NaviHelper.openHelpMakeRouteWithPois(activity, startPoi.get(), endPoi.get(), 3);
                }
            }
        });
        return spannableUtils;
    }

    /**
     * Requests the no-pay ad offer only when all three conditions hold. The last ad tag must be
     * more than five days old, the user must have no VIP time left, and navigation must have
     * succeeded more than twice.
     */
    public final void checkVipAdTimeout() {
        long millis_ad_tag = PreferenceUtil.getLong("millis_ad_tag");
        long diffDay = System.currentTimeMillis() - millis_ad_tag;
        // Five days is 5 * 24 * 3600 * 1000 = 432,000,000 ms. The 1000L makes the last multiply a
        // long multiply.
        if (diffDay > 5 * 24 * 3600 * 1000L
                && AppData.user != null && AppData.user.fetchVipLeftMillis() <= 0
                && PreferenceUtil.getInt("navi_suc_times", 0) > 2) {
            requestNoPayAds(0);
        }
    }

    /**
     * Handles the result of the start/end picker or the saved-route picker. Nothing changes unless
     * resultCode is RESULT_OK. A MyPoi result replaces one end of the route. A RouteBean result
     * replaces the whole route, including its way points.
     */
    public void onPickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Parcelable parcelableExtra = data.getParcelableExtra("key_object");
            MyLog.print("data.getParcelableExtra object:"+parcelableExtra);
            if (parcelableExtra instanceof MyPoi) {
                // The old route state is reset before the new point is applied. This keeps stale
                // overlays and the previous route object from mixing with the new selection.
                autoDialogShown.set(true);
                canShowDialog = false;
                isFirstLaunch = false;
                currentRoute = null;
                clearRouteState(true);
                MyPoi myPoi = (MyPoi)parcelableExtra;
                // The location is followed automatically only when the picked POI stands for the
                // current location.
                autoLocateEnabled = myPoi.isCurrLoc();
                // Request code 101 means the start point was picked.
                if (requestCode == 101) {//起点
                    showStartMarker(myPoi);
                    // When the start is "my location", the cached start is cleared, so the next
                    // location refresh supplies a fresh one.
                    if ("我的位置".equals(startName.get())) {
                        lastStartLatLng = null;
                        refreshMyLocation2();
                    } else if ("我的位置".equals(endName.get())) {
                        // A latitude below 0.01 counts as "no fix yet". In that case location
                        // permission is requested before the end can be resolved from the current
                        // location.
                        if (endLatLng2 == null || endLatLng2.getLatitude() < 0.01f) {
                            requestLocationPermission();
                        }
                    }else {
                        setLocationType(0);
                    }
                    MyLog.print("equestCode == CODE_REQ_START and exec afterPickStartEnd");
                    // Users with an active level above 20, or above 3 when more than 30 s have
                    // passed since the last draw ad, get their ad timer reset to 0.
                    if (AppData.user.obtainUserActiveLevel() > 20 || (AppData.user.obtainUserActiveLevel() > 3 && System.currentTimeMillis() - lastDrawAdsTime > 30 * 1000)) {
                        lastDrawAdsTime = 0;
                    }
                    // Route planning is delayed by 1000 ms, so the marker and location updates
                    // above can finish first.
                    planRoute(1000);
                } else if (requestCode == 102) {//终点
                    updateLocationPoint(myPoi);
                    if ("我的位置".equals(endName.get())) {
                        endLatLng = null;
                        refreshMyLocation2();
                    } else if ("我的位置".equals(startName.get())) {
                        // The same 0.01 latitude test as above, applied here to the start point.
                        if (startPoint == null || startPoint.getLatitude() < 0.01f) {
                            requestLocationPermission();
                        }
                    }else {
                        setLocationType(0);
                    }
                    MyLog.print("equestCode == CODE_REQ_END and exec afterPickStartEnd");
                    // The threshold here is 30, not 20. The 30 s rule for users above level 3 is
                    // the same.
                    if (AppData.user.obtainUserActiveLevel() > 30 || (AppData.user.obtainUserActiveLevel() > 3 && System.currentTimeMillis() - lastDrawAdsTime > 30 * 1000)) {
                        lastDrawAdsTime = 0;
                    }
                    planRoute(1000);
                }
                if (requestCode != Activity.RESULT_OK){
                    PreferenceUtil.setLong("last_route_navi_millis", 0);//重置上次导航时间
                }
            } else if (parcelableExtra instanceof RouteBean) {
                // A saved route replaces everything. Planning is stopped and the state is cleared
                // even when the route turns out to have no points.
                isPlanning.set(false);
                currentRoute = null;
                autoDialogShown.set(true);
                clearRouteState(true);
                RouteBean routeBean = (RouteBean) parcelableExtra;
                List<MyPoi> points = routeBean.getPoints();
                if(points != null) {
                    int size = points.size();
                    if (size > 0) {
                        // These flags are set only for a non-empty route. An empty or null point
                        // list leaves the screen cleared with no route.
                        canShowDialog = true;
                        isFirstLaunch = true;
                        currentRoute = routeBean;
                        routeMode.set(1);
                        CameraHelper.camHelper.clearCameraMarkers();
                        // Route mode 1 is saved to preferences, so later launches start in the
                        // same mode.
                        PreferenceUtil.setInt("route_mode_auto_hand", routeMode.get());
                        clearRouteState(true);
                        // The first point becomes the start and the last becomes the end. Every
                        // point in between is a way point. For example, 4 points give way points
                        // at i = 1 and 2, titled 途经点1 and 途经点2, and routeCount2 becomes 2. With a
                        // single point, i == 0 matches first, so only the start is set.
                        for (int i=0;i<size;i++){
                            MyPoi myPoi = points.get(i);
                            if(i == 0){//起点
                                showStartMarker(myPoi);
                            }else if(i == size-1){//终点
                                updateLocationPoint(myPoi);
                            } else {//途径点
                                NaviLatLng navi = new NaviLatLng(myPoi.getLatitude(),myPoi.getLongitude());
                                wayPoints.add(navi);
                                MarkerOptions markerOption = new MarkerOptions()
                                        .title("途经点"+i)
                                        .position(new LatLng(myPoi.getLatitude(),myPoi.getLongitude()));
                                // The marker is only kept in the list, not added to the map
                                Marker itemMarker = new Marker(null, markerOption, null);
                                // The marker keeps its index in the original point list, so
                                // way-point numbering starts at 1, not 0.
                                itemMarker.setObject(i);
                                wayMarkers.add(itemMarker);
                            }
                        }
                        // routeCount2 counts only the way points, not the start or the end.
                        routeCount2.set(wayPoints.size());
                        if (MyLog.isDebug) {
                            for (Marker itemMarker:wayMarkers) {
                                MyLog.print("listWayMarker itemMarker:"+itemMarker+"; Position:"+itemMarker.getPosition()+"; id:"+itemMarker.getId());
                            }
                        }
                        MyLog.print("object instanceof RouteBean and exec afterPickStartEnd");
                        // After all points are in place, the route is planned again from the
                        // points loaded from the saved route.
                        replanRoute();
                        if (requestCode != Activity.RESULT_OK){
                            PreferenceUtil.setLong("last_route_navi_millis", 0);//重置上次导航时间
                        }
                    }
                }
            }
        }
    }
}
