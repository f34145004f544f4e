package love.meaningful.chejinjing.viewmodel;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.houapps.jin.jing.R;

import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;
import app.main.core.ui.panel.MapPanel;
import app.ads.NaviHelper;
import app.async.ResultCallback;
import app.main.lib.task.TaskHandle;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.UiUtils;

/**
 * View model for the main map screen. It tracks the start, end and way points, reacts to location
 * fixes and map clicks, and can restore an unfinished navigation. The literal "我的位置" in startName
 * or endName marks an endpoint that follows the device location, so every comparison with it
 * depends on this exact text.
 */
public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {
    public ActivityResultLauncher<Intent> intentLauncher;
    public boolean isLoading;
    public boolean adsDisabled;
    public NaviLatLng currentLatLng;
    public NaviLatLng lastStartLatLng;
    public NaviLatLng endPointLatLng;
    public TaskHandle pendingTask;
    public boolean needRefresh;
    public boolean avoidToll;
    public Marker startMarker;
    public Marker endMarker;
    public NaviLatLng endLatLng;
    public TaskHandle secondaryTask;
    public List<BjLimitBean> bjLimitList;
    public RspDriveTimes driveTimes;
    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt calcState = new ObservableInt(0);
    public ObservableField<MyPoi> startPoi = new ObservableField<>();
    /**
     * Starts as the "my location" marker, so the first usable location fix fills in the start
     * point automatically.
     */
    public ObservableField<String> startName = new ObservableField<>("我的位置");// 起点位置，默认为“我的位置”
    public ObservableField<String> endName = new ObservableField<>();// 终点位置
    public ObservableBoolean isLocationLocked = new ObservableBoolean(false);
    public ObservableInt selectedIndex2 = new ObservableInt(-1);
    public ObservableInt cameraVisibility = new ObservableInt(View.GONE);
    public ObservableInt bottomBarVisibility = new ObservableInt(View.GONE);
    public int locationType = 0;
    public int adCountdown = 30;
    public boolean adsEnabled = true;
    public boolean autoCalcRoute = true;
    public boolean routeCalculated = false;
    public int planningSeconds = 30;
    public boolean hasShownHint = false;
    public boolean isRouteReloading = false;
    public long lastActionMillis = 0L;
    public boolean routeChanged = false;
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();
    public ObservableInt selectedIndex = new ObservableInt();
    public ObservableBoolean isVisibleList1 = new ObservableBoolean(true);
    public final ObservableList<Tip> tipList = new ObservableArrayList<>();
    public final ObservableArrayList<MyPoiInfo> allPoiList;
    public final ObservableArrayList<MyPoiInfo> visiblePoiList;
    public final ObservableInt listOffsetPx;
    public final OnItemBind<Object> poiItemBind;
    public final ItemBinding<Object> poiItemBinding;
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
    public ObservableField<String> gpsHint;
    public ObservableInt bottomState;
    public ObservableField<String> overlayText;
    public ObservableField<CharSequence> carLimitTipText;
    public MapPanel mapPanel;
    public long lastClickMillis;
    public Observable.OnPropertyChangedCallback lifecycleRef;
    public List<LatLonPoint> originPoints;
    public boolean isFirstLocation;
    public int searchTipType;
    public boolean firstResume;
    public boolean isResumed;
    public AMap.OnMyLocationChangeListener locationChangeListener;
    public List<NaviLatLng> routePoints;
    public final List<NaviLatLng> wayPoints;
    public List<NaviLatLng> naviPoints;
    public SparseArray<RouteOverLay> routeOverlays;
    public ObservableInt routeCount;
    public ObservableInt calcStatus;
    public int lastTipIndex;
    public boolean showWeatherOnMap;
    public HashSet calculatedRouteKeys;
    public ObservableBoolean isListExpanded;
    public ObservableBoolean indexSelected;
    public boolean canShowDialog;
    public boolean isAdLoaded;
    public boolean adPlayed;
    public boolean isCarMode;

    public MainViewModel() {
        ItemBinding.of(3, R.layout.item_input_tip).bindExtra(1, tipClickListener);
        allPoiList = new ObservableArrayList<>();
        visiblePoiList = new ObservableArrayList<>();
        listOffsetPx = new ObservableInt();
        poiItemBind = new OnItemBind<Object>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                // A MyPoiInfo with a positive more count is drawn as the expand row, and
                // everything else as a normal POI row. The list click handler relies on this same
                // getMoreNum() > 0 test to tell the two apart.
                int layoutId = item instanceof MyPoiInfo && ((MyPoiInfo) item).getMoreNum() > 0
                        ? R.layout.item_more : R.layout.item_poi;
                itemBinding.bindExtra(2, MainViewModel.this.clickListener);
                itemBinding.set(3, layoutId);
            }
        };
        poiItemBinding = ItemBinding.of(poiItemBind);
        searchKeyword = new ObservableField<>("");  // 输入框内容
        isSearching = new ObservableBoolean(false);
        markerMode = new ObservableInt(0);
        naviPath = new ObservableField<>();
        naviPath2 = new ObservableField<>();
        routePath3 = new ObservableField<>();
        wayMarkers = new ArrayList<>();
        clickedWayIndex = new ObservableInt(-1);
        cameraDetailState = new ObservableInt(-1);
        cameraTip = new ObservableField<>();
        clearToastRunnable = new Runnable() {
            @Override
            public void run() {
                cameraTip.set(" ");
            }
        };
        mapClickListener = new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // Way points are inserted between the start and the end, so a click is ignored
                // until both are known. An open info window is still closed, so the click does not
                // seem lost.
                if (MainViewModel.getStartPoint(MainViewModel.this) == null
                        || MainViewModel.getEndLatLng(MainViewModel.this) == null) {
                    MyLog.print("没有获取到起点/终点位置");
                    if (MainViewModel.getClickedMarker(MainViewModel.this) != null
                            && MainViewModel.getClickedMarker(MainViewModel.this).isInfoWindowShown()) {
                        MainViewModel.getClickedMarker(MainViewModel.this).hideInfoWindow();
                    }
                    return;
                }
                MyLog.d("onMapClick() called with: latLng = [" + latLng + "]");
                // 清除当前的选中状态 (-1 表示全部不选中)
                selectedIndex2.set(-1);

                // 按与起点、终点的距离找到新途经点的插入位置
                int insertAutoIndex = NaviHelper.findInsertIndex(new NaviLatLng(latLng.latitude, latLng.longitude),
                        MainViewModel.getStartPoint(MainViewModel.this), MainViewModel.getEndLatLng(MainViewModel.this),
                        wayPoints);
                MyLog.print("insertAutoIndex:" + insertAutoIndex);
                MainViewModel.addPointMarker(MainViewModel.this, latLng, insertAutoIndex);
            }
        };
        selectedMarker = new ObservableField<>();
        mapPadding = new ObservableInt(-1);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (R.id.tvRouteTo == v.getId() || R.id.ivRouteTo == v.getId()) {
                    Object tag = v.getTag();
                    if (tag instanceof MyPoiInfo) {
                    }
                } else if (R.id.layoutItemRoot == v.getId()) {
                    Object tag = v.getTag();
                    if (tag instanceof MyPoiInfo) {
                        MyPoiInfo poi = (MyPoiInfo) tag;
                        if (poi.getMoreNum() > 0) {
                            // Shifts the list by 300 dp, converted to pixels. For example, with
                            // one_dp at 3 px the offset is 900.
                            listOffsetPx.set(300 * MainViewModel.getCurrentActivity(MainViewModel.this).getResources()
                                    .getDimensionPixelOffset(R.dimen.one_dp));
                            // The expand row is removed, then every item from index 2 onward is
                            // appended. This assumes the first two entries of allPoiList are
                            // already shown, and allPoiList must hold at least two items or
                            // subList throws.
                            visiblePoiList.remove(poi);
                            visiblePoiList.addAll(allPoiList.subList(2, allPoiList.size()));

                            MainViewModel.refreshVisibleList(MainViewModel.this);
                        } else {
                            isVisibleList1.set(false);
                            int size = visiblePoiList.size();
                            // If the POI is not in the visible list, indexOf returns -1, so the
                            // loop below clears every selection.
                            int selectedPoiIndex = visiblePoiList.indexOf(poi);
                            selectedIndex.set(selectedPoiIndex);
                            // Only rows whose selected flag actually changes are set back into the
                            // list. Each set() raises a change notification and rebinds that row,
                            // so untouched rows are not redrawn.
                            for (int i = 0; i < size; i++) {
                                MyPoiInfo myPoiInfo = visiblePoiList.get(i);
                                if (i == selectedPoiIndex) {
                                    if (!myPoiInfo.isSelected()) {
                                        myPoiInfo.setSelected(true);
                                        visiblePoiList.set(i, myPoiInfo);
                                    }
                                } else if (i != selectedPoiIndex) {
                                    if (myPoiInfo.isSelected()) {
                                        myPoiInfo.setSelected(false);
                                        visiblePoiList.set(i, myPoiInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        lastDrawAdsTime = 0L;
        gpsHint = new ObservableField<>();
        bottomState = new ObservableInt(0);
        overlayText = new ObservableField<>();
        carLimitTipText = new ObservableField<>();
        mapPanel = null;
        lastClickMillis = 0L;
        lifecycleRef = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MyLog.d("onPropertyChanged() called with: sender = [" + sender + "], propertyId = [" + propertyId + "]");
                // Any change on an observable this callback is registered with triggers route
                // calculation right away.
                MainViewModel.accessRouteNow(MainViewModel.this);
            }
        };
        originPoints = new ArrayList<>();
        isFirstLocation = true;
        searchTipType = -1;
        firstResume = true;
        isResumed = true;
        locationChangeListener = new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // While the location is locked, fixes are dropped entirely, so the start and end
                // points stay where the user put them.
                if (isLocationLocked.get()) return;
                boolean isError = false;
                // 定位失败，起点或终点是我的位置时提示用户手动输入
                if (location instanceof AMapLocation) {
                    if (((AMapLocation) location).getErrorCode() != 0) {
                        // The toast appears only when a "my location" endpoint is involved and
                        // both names are filled in. Clearing isResumed makes it show at most once
                        // until the flag is set again.
                        if (("我的位置".equals(startName.get()) || "我的位置".equals(endName.get()))
                                && !TextUtils.isEmpty(endName.get()) && !TextUtils.isEmpty(startName.get())
                                && MainViewModel.getResumed(MainViewModel.this)) {
                            MainViewModel.setResumed(MainViewModel.this, false);
                            UiUtils.showLongToast("无法定位 我的位置，请手动输入当前实际地址");
                        }
                        isError = true;
                    }
                }
                MyLog.print("onMyLocationChange called mCurrLocType: " + MainViewModel.getLocationType(MainViewModel.this)
                        + ";;; " + (location == null ? null : location.getLatitude() + "/" + location.getLongitude()));
                // A zero latitude while the start is "my location" switches the location type to 5
                // and stops processing this fix. The repeated location-type check keeps this from
                // happening twice in a row.
                if (location.getLatitude() == 0 && MainViewModel.getLocationType(MainViewModel.this) != 5
                        && "我的位置".equals(startName.get())) {
                    MainViewModel.accessResetLocationType(MainViewModel.this, 5);
                    return;
                }
                // A failed fix with a near-zero latitude carries no usable coordinate, so it is
                // dropped.
                if (isError && location.getLatitude() < 0.1f) return;// 定位失败时忽略无效坐标
                // Only the first fix with a latitude above 0.01 runs the rest of this block. The
                // flag is cleared at once, so later fixes skip all of it.
                if (MainViewModel.getFirstLocation(MainViewModel.this) && location.getLatitude() > 0.01f) {
                    MainViewModel.setFirstLocation(MainViewModel.this, false);
                    if (MainViewModel.getLocationType(MainViewModel.this) != 0) {
                        MainViewModel.accessResetLocationType(MainViewModel.this, 0);
                        MyLog.print("resetLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)");
                    }
                    // The GPS hint is removed only if it still shows the "please open GPS" text.
                    // Any other hint is left in place.
                    if (BaseApplication.getInstance().getString(R.string.please_open_gps).equals(gpsHint.get())) {
                        gpsHint.set(null);
                    }
                    NaviLatLng currLatLng = new NaviLatLng(location.getLatitude(), location.getLongitude());
                    MainViewModel.setCurrentLatLng(MainViewModel.this, currLatLng);
                    MyLog.print("isCheckCurrLoc isCheckCurrLoc: " + MainViewModel.getCanShowDialog(MainViewModel.this));
                    if (MainViewModel.getCanShowDialog(MainViewModel.this)) {
                        boolean isSameStartAndMyCurrLoc = NaviHelper.isSame2Position(
                                MainViewModel.getStartPoint(MainViewModel.this), currLatLng);
                        MyLog.print("isSameStartAndMyCurrLoc: " + isSameStartAndMyCurrLoc);
                        // The camera and bottom bar are shown, and the dialog flag is consumed,
                        // only when the device is away from the start point and no automatic
                        // calculation is waiting.
                        if (!isSameStartAndMyCurrLoc && !MainViewModel.isAutoCalcPending(MainViewModel.this)) {
                            MainViewModel.setCanShowDialog(MainViewModel.this, false);
                            cameraVisibility.set(View.VISIBLE);
                            bottomBarVisibility.set(View.VISIBLE);
                        }
                        // Being near the saved end point clears the last navigation time. That
                        // stops the restore step below from running, because it requires a value
                        // greater than 0.
                        if (!TextUtils.isEmpty(endName.get())) {
                            if (NaviHelper.isNearPosition(MainViewModel.getEndLatLng(MainViewModel.this),
                                    MainViewModel.getEndNaviLatLng(MainViewModel.this))) {
                                PreferenceUtil.setLong("last_route_navi_millis", 0L);
                            }
                        }
                        // Without a pending automatic calculation, the rest of the first-fix work
                        // stops here.
                        if (!MainViewModel.isAutoCalcPending(MainViewModel.this)) {
                            return;
                        }
                    }
                    if ("我的位置".equals(startName.get())) {
                        boolean isSameLastStartLatLnt = NaviHelper.isSame2Position(
                                MainViewModel.getLastStartLatLng(MainViewModel.this), currLatLng);
                        MyLog.print("onMyLocationChange lastLatLngMyLocStart: "
                                + MainViewModel.getLastStartLatLng(MainViewModel.this)
                                + ";;; location NaviLatLng: " + currLatLng);
                        // If the fix matches the last start, the start point is not reset, unless
                        // an automatic calculation is still pending.
                        if (isSameLastStartLatLnt) {
                            MyLog.print("MapUtils isSame2Position true");
                            if (!MainViewModel.isAutoCalcPending(MainViewModel.this)) {
                                return;
                            }
                        }
                        // The last start is stored before setStartPoint, so the next fix is
                        // compared against this position.
                        MainViewModel.setLastStartLatLng(MainViewModel.this, currLatLng);
                        MainViewModel.this.setStartPoint(currLatLng, "我的位置");
                        MainViewModel.setPlanningFlag(MainViewModel.this, false);
                    } else if ("我的位置".equals(endName.get())) {
                        boolean isSameEndLatLng = NaviHelper.isSame2Position(
                                MainViewModel.getEndPointLatLng(MainViewModel.this), currLatLng);
                        // If the end is "my location" and the position has not changed, nothing is
                        // replanned.
                        if (isSameEndLatLng) {
                            return;
                        }
                        MainViewModel.setEndPointLatLng(MainViewModel.this, currLatLng);
                        MainViewModel.this.setEndPoint(currLatLng, "我的位置");
                    }
                    MyLog.print("onMyLocationChange and exec afterPickStartEnd");
                    // After a 300 ms delay, the follow-up for the picked start and end runs.
                    MainViewModel.scheduleAfterPick(MainViewModel.this, 300L);
                    long lastStateMillis = PreferenceUtil.getLong("last_route_navi_millis");
                    MyLog.print("当前位置定位之后，检测是否有上次导航未结束。");
                    // 两小时内未结束的导航，恢复上次的路线
                    if (MainViewModel.isLastNaviPending(MainViewModel.this) && lastStateMillis > 0
                            && (System.currentTimeMillis() - lastStateMillis < 2 * 3600_000)) {
                        MainViewModel.setLastNaviPending(MainViewModel.this, false);
                        String oldRouteId = PreferenceUtil.getString("last_navi_route_id");
                        // With no saved route id there is nothing to load, and the restore is
                        // skipped.
                        if (!TextUtils.isEmpty(oldRouteId)) {
                            RouteBeanDaoUtil.loadData(oldRouteId, new ResultCallback<RouteBean>() {
                                @Override
                                public void onResult(RouteBean routeBean) {
                                    // The route is looked up first and its points second. A
                                    // missing route stops the restore.
                                    if (routeBean != null) {
                                        MyPoiDaoUtil.loadDataList(oldRouteId, new ResultCallback<List<MyPoi>>() {
                                            @Override
                                            public void onResult(List<MyPoi> myPois) {
                                                // The points are assigned before the null or empty
                                                // check, so a route with no points still gets its
                                                // text rebuilt.
                                                routeBean.setPoints(myPois);
                                                routeBean.setRouteText();
                                                if (myPois != null && !myPois.isEmpty()) {
                                                    int len = myPois.size();
                                                    // The last stored point is taken as the route's end.
                                                    MyPoi tMyPoi = myPois.get(len - 1);
                                                    NaviLatLng tEndLatLng = new NaviLatLng(tMyPoi.getLatitude(), tMyPoi.getLongitude());
                                                    boolean isEndSame = NaviHelper.isNearPosition(tEndLatLng,
                                                            MainViewModel.getEndNaviLatLng(MainViewModel.this));
                                                    MyLog.print("终点位置 tEndLatLng:" + tEndLatLng + ";;; isNearEnd:" + isEndSame);
                                                    // A route whose end is not near the current end is
                                                    // handed to onPickResult with -1 as both codes and
                                                    // the route under "key_object". If the ends match,
                                                    // the saved time is cleared instead, so this route
                                                    // is not restored again.
                                                    if (!isEndSame) {
                                                        MyPoi tMyPoiStart = myPois.get(0);
                                                        NaviLatLng tEndLatLng2 = new NaviLatLng(tMyPoiStart.getLatitude(), tMyPoiStart.getLongitude());
                                                        boolean isEndSame2 = NaviHelper.isSame2Position(tEndLatLng2,
                                                                MainViewModel.getEndNaviLatLng(MainViewModel.this));
                                                        cameraVisibility.set(View.VISIBLE);
                                                        // The bottom bar is shown only when the stored
                                                        // route's first point differs from the current end.
                                                        // The camera view is shown in both cases.
                                                        if (!isEndSame2) {
                                                            bottomBarVisibility.set(View.VISIBLE);
                                                        }
                                                        Intent intent = new Intent();
                                                        intent.putExtra("key_object", routeBean);
                                                        MainViewModel.this.onPickResult(-1, -1, intent);
                                                    } else {
                                                        PreferenceUtil.setLong("last_route_navi_millis", 0L);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };
        routePoints = new ArrayList<>();
        wayPoints = new ArrayList<>();
        naviPoints = new ArrayList<>();
        routeOverlays = new SparseArray<>();
        routeCount = new ObservableInt();
        calcStatus = new ObservableInt(0);
        // The last tip index starts at 1, not 0.
        lastTipIndex = 1;
        showWeatherOnMap = false;
        calculatedRouteKeys = new HashSet<>();
        isListExpanded = new ObservableBoolean(true);
        indexSelected = new ObservableBoolean(false);
        canShowDialog = false;
        isAdLoaded = false;
        adPlayed = false;
        isCarMode = false;
    }

    /**
     * The static accessors below give the anonymous listeners in the constructor access to this
     * instance's fields and methods. Each one only reads, writes or forwards a call.
     */
    public static RspDriveTimes getDriveTimes(MainViewModel model) {
        return model.driveTimes;
    }

    public static void accessUpdateIndex(MainViewModel model, int index) {
        model.updateIndex(index);
    }

    public static FragmentActivity obtainActivity(MainViewModel model) {
        return model.getActivity();
    }

    /**
     * Returns the value just stored, so a call can be used as an expression.
     */
    public static RspDriveTimes setDriveTimes(MainViewModel model, RspDriveTimes driveTimes) {
        model.driveTimes = driveTimes;
        return driveTimes;
    }

    public static int accessReadIndex(MainViewModel model) {
        return model.readIndex();
    }

    public static void accessApplyIndex(MainViewModel model, int index) {
        model.applyIndex(index);
    }

    public static FragmentActivity fetchActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static void accessRefreshViews(MainViewModel model) {
        model.refreshViews();
    }

    public static void accessResetViews(MainViewModel model) {
        model.resetViews();
    }

    public static void accessApplyStep(MainViewModel model, int step) {
        model.applyStep(step);
    }

    public static boolean accessCheckReady(MainViewModel model) {
        return model.checkReady();
    }

    public static FragmentActivity resolveActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static FragmentActivity obtainHostActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static void accessHideViews(MainViewModel model) {
        model.hideViews();
    }

    public static void accessRouteNow(MainViewModel model) {
        model.routeNow();
    }

    public static FragmentActivity lookupActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static FragmentActivity retrieveActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static FragmentActivity acquireActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static FragmentActivity loadActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static NaviLatLng getEndLatLng(MainViewModel model) {
        return model.endLatLng;
    }

    public static MutableLiveData getDismissLoadingEvent(MainViewModel model) {
        return model.dismissLoadingEvent;
    }

    public static int getAdCountdown(MainViewModel model) {
        return model.adCountdown;
    }

    public static FragmentActivity readActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static List getOriginPoints(MainViewModel model) {
        return model.originPoints;
    }

    /**
     * This is a post-decrement, so the value before the step is returned. For example, with
     * adCountdown at 30 the call returns 30 and leaves the field at 29.
     */
    public static int decrementAdCountdown(MainViewModel model) {
        return model.adCountdown--;
    }

    public static NaviLatLng setEndLatLng(MainViewModel model, NaviLatLng endLatLng) {
        model.endLatLng = endLatLng;
        return endLatLng;
    }

    public static void accessRefreshList(MainViewModel model) {
        model.refreshList();
    }

    public static int getPlanningSeconds(MainViewModel model) {
        return model.planningSeconds;
    }

    public static FragmentActivity queryActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static boolean getResumed(MainViewModel model) {
        return model.isResumed;
    }

    /**
     * This is also a post-decrement. With planningSeconds at 30 the call returns 30 and leaves the
     * field at 29, so callers see the count before this tick.
     */
    public static int decrementPlanningSeconds(MainViewModel model) {
        return model.planningSeconds--;
    }

    public static FragmentActivity pickActivity(MainViewModel model) {
        return model.getActivity();
    }

    /**
     * Clearing this flag is what stops the location-failure toast from repeating.
     */
    public static boolean setResumed(MainViewModel model, boolean resumed) {
        model.isResumed = resumed;
        return resumed;
    }

    public static void accessUpdateViews(MainViewModel model) {
        model.updateViews();
    }

    public static void accessPrepareViews(MainViewModel model) {
        model.prepareViews();
    }

    public static int getLocationType(MainViewModel model) {
        return model.locationType;
    }

    public static boolean accessCheckState(MainViewModel model, boolean flag) {
        return model.checkState(flag);
    }

    public static List getBjLimitList(MainViewModel model) {
        return model.bjLimitList;
    }

    public static void accessResetLocationType(MainViewModel model, int type) {
        model.resetLocationType(type);
    }

    public static FragmentActivity findActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static List setBjLimitList(MainViewModel model, List bjLimitList) {
        model.bjLimitList = bjLimitList;
        return bjLimitList;
    }

    public static boolean getFirstLocation(MainViewModel model) {
        return model.isFirstLocation;
    }

    public static ActivityResultLauncher getIntentLauncher(MainViewModel model) {
        return model.intentLauncher;
    }

    public static FragmentActivity takeActivity(MainViewModel model) {
        return model.getActivity();
    }

    /**
     * Once this is false, later location fixes skip the first-fix handling in the location
     * listener.
     */
    public static boolean setFirstLocation(MainViewModel model, boolean firstLocation) {
        model.isFirstLocation = firstLocation;
        return firstLocation;
    }

    public static FragmentActivity grabActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static FragmentActivity pullActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static boolean getCanShowDialog(MainViewModel model) {
        return model.canShowDialog;
    }

    public static FragmentActivity fetchHostActivity(MainViewModel model) {
        return model.getActivity();
    }

    public static boolean setAvoidToll(MainViewModel model, boolean avoidToll) {
        model.avoidToll = avoidToll;
        return avoidToll;
    }
}
