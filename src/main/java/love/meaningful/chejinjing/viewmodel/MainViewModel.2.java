package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.houapps.jin.jing.R;

import d.j.l;
import d.j.n;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import fly.core.database.bean.SimpleData;
import app.ui.dialog.RouteWarnDialog;
import app.ui.dialog.CameraSettingDialog;
import app.core.main.ui.dialog.TipDialog;
import app.ads.NaviHelper;
import app.ads.RouteSync;
import app.dialog.listener.DialogClickListener;
import app.dialog.listener.ItemListener;
import app.core.dialog.widget.CommonDialog;
import app.data.AppData;
import app.db.dao.RouteBeanDaoUtil;
import app.core.popup.list.ListPopup;
import app.core.util.GoodsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.RouteExt;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.ui.RealTimeLocDescActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

/**
 * 主页
 */
public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {
    public d.a.e.b<Intent> activityLauncher;
    public NaviLatLng startPoint;
    public NaviLatLng endPoint;
    public CommonDialog adsDialog;
    public boolean routeCalculated;
    public boolean isRouteReloading;
    public RouteBean currentRoute;
    public NaviLatLng lastLatLng;
    public Marker myLocationMarker;
    public NaviLatLng clickedLatLng;
    public Marker carMarker;
    public MyLocationStyle locationStyle;
    public Marker cameraMarker;
    public LocationCamera locationCamera;
    public TTAdNative adNative;
    public RspDriveTimes driveTimes;
    // 0 = auto, 1 = hand
    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt calcState = new ObservableInt(0);
    public final ObservableInt adminLevelState = new ObservableInt(0);
    public ObservableField<String> startName = new ObservableField<>("我的位置");
    public ObservableField<String> endName = new ObservableField<>();
    public ObservableBoolean collected = new ObservableBoolean(false);
    public ObservableField<String> cameraWaiSettingHint = new ObservableField<>();
    public ObservableBoolean isLocationLocked = new ObservableBoolean(false);
    public ObservableInt selectedIndex2 = new ObservableInt(-1);
    public ObservableBoolean collectHintVisible = new ObservableBoolean(false);
    public ObservableInt bottomBarVisibility = new ObservableInt(View.GONE);
    public ObservableInt loadingState = new ObservableInt(0);
    public int planningSeconds = 30;
    public boolean isMuted = false;
    public boolean hasShownHint = false;
    public long lastAdTime = 0L;
    public boolean isNaviStarted = false;
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();
    public final View.OnLongClickListener overviewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (R.id.tvRouteOverview == v.getId()) {
                MainViewModel.reloadRoute(MainViewModel.this);
                return true;
            }
            return false;
        }
    };
    public ObservableInt selectedIndex = new ObservableInt();
    public ObservableBoolean isListExpanded = new ObservableBoolean(true);
    public final n<Tip> tipList = new ObservableArrayList<>();
    public final ObservableInt listOffsetPx;
    public final j.a.a.g_2<Object> itemBinding;
    public final j.a.a.f_2<Object> itemBindingOther;
    public final ObservableField<String> searchKeyword;
    public final ObservableInt markerMode;
    public ObservableField<AMapNaviPath> naviPath;
    public ObservableField<AMapNaviPath> routePath2;
    public List<Marker> markerList;
    public ObservableInt mapPadding;
    public ObservableInt cameraDetailState;
    public ObservableField<String> hintText;
    public Runnable clearToastRunnable;
    public AMap.OnMapClickListener mapClickListener;
    public ObservableField<Marker> selectedMarker;
    public ObservableInt clickedWayIndex;
    public View.OnClickListener clickListener;
    public long lastCalculateTime;
    public ObservableField<String> gpsHint;
    public ObservableInt calcResult;
    public ObservableField<String> overlayText;
    public ObservableField<CharSequence> carLimitTipText;
    public TipDialog tipDialog;
    public long lastLocationMillis;
    public l.a lifecycleRef;
    public List<LatLonPoint> originPoints;
    public boolean isFirstLocation;
    public int currentRouteIndex;
    public boolean disclaimerShown;
    public boolean autoLocateEnabled;
    public List<NaviLatLng> routePoints;
    public final List<NaviLatLng> wayPoints;
    public ObservableInt calcStatus;
    public boolean hasDrawnRoute;
    public final View.OnClickListener mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (R.id.tvOpenRealTimeLoc == v.getId()) {
                FragmentActivity activity = MainViewModel.getRealTimeLocActivity(MainViewModel.this);
                Intent intent = new Intent(activity, RealTimeLocDescActivity.class);
                MainViewModel.getRealTimeLocLauncher(MainViewModel.this).a(intent);
                ReportEvent.onEvent("clickBtnOpenRealTimeLoc");
                return;
            }
            if (R.id.tvQuitRealTimeLoc == v.getId()) {
                resetNaviPage();
                return;
            }

            if (R.id.vHolderWaiSwitch == v.getId() ||
                    R.id.tvCameraWaiSettingHint == v.getId()) {
                cameraWaiSettingHint.set(null);
                new CameraSettingDialog().show(MainViewModel.getTipActivity(MainViewModel.this).getSupportFragmentManager());
                PreferenceUtil.setInt("camera_wai_switch_clicked", 1);
                return;
            }
            if (R.id.ivChangeStartEnd == v.getId()) {
                final Activity dialogActivity = MainViewModel.getDialogContext(MainViewModel.this);
                //如果规划出来路线，无收藏，是手动路线，或更改过时需提示保存
                boolean isGoNext = v.getTag() instanceof String && v.getTag().toString().equals("isGoNext");
                // The save prompt only appears on the first pass; choosing "不收藏" re-enters this
                // handler with the "isGoNext" tag, which skips the prompt and falls through to the
                // swap.
                if (!isGoNext && !collected.get() && (routeMode.get() == 1
                        || routeMode.get() == 0 && calcResult.get() > 0)) {
                    // A prompt is offered only when more than one waypoint exists; with zero or
                    // one the swap proceeds without asking.
                    if (wayPoints != null && wayPoints.size() > 1) {
                        CommonDialog dialog = new CommonDialog(MainViewModel.getCollectDialogContext(MainViewModel.this));
                        dialog.show();
                        dialog.setTextsCancelable("温馨提示", routeMode.get() == 0 ?
                                "当前规划的路线是否收藏保存？" : "您手动规划的路线是否收藏保存？", "不收藏", "收藏", true, true);
                        dialog.setListener(new DialogClickListener() {
                            @Override
                            public void onLeftClick() {
                                // The tag marks the re-entry so the prompt is not shown again; it
                                // is cleared below before the swap runs.
                                v.setTag("isGoNext");
                                MainViewModel.this.mainClickListener.onClick(v);
                            }

                            @Override
                            public void onRightClick() {
                                // Collecting reuses the ivCollect branch by sending a bare view
                                // carrying that id, so both paths share one implementation.
                                View collectView = new View(dialogActivity);
                                collectView.setId(R.id.ivCollect);
                                MainViewModel.this.mainClickListener.onClick(collectView);
                            }
                        });
                        return;
                    }
                }
                // Clearing the tag keeps a later, fresh click on the swap button from skipping the
                // save prompt.
                v.setTag(null);

                MyPoi poi2 = null;
                MyPoi poi1 = null;
                if (MainViewModel.getEndLatLng(MainViewModel.this) != null && !TextUtils.isEmpty(endName.get())) {
                    poi2 = new MyPoi();
                    poi2.setLongitude(MainViewModel.getEndLatLng(MainViewModel.this).getLongitude());
                    poi2.setLatitude(MainViewModel.getEndLatLng(MainViewModel.this).getLatitude());
                    poi2.setTitle(endName.get());
                }
                if (MainViewModel.getStartLatLng(MainViewModel.this) != null && !TextUtils.isEmpty(startName.get())) {
                    poi1 = new MyPoi();
                    poi1.setLongitude(MainViewModel.getStartLatLng(MainViewModel.this).getLongitude());
                    poi1.setLatitude(MainViewModel.getStartLatLng(MainViewModel.this).getLatitude());
                    poi1.setTitle(startName.get());
                }
                // Both ends are known: the old end is fed back as the new start (request 101) and
                // the old start as the new end (request 102). The end is cleared first so the
                // start pick does not see the old end.
                if (poi2 != null && poi1 != null) {
                    MainViewModel.setEndLatLng(MainViewModel.this, null);
                    endName.set(null);

                    Intent data = new Intent();
                    data.putExtra("key_object", poi2);
                    onPickResult(101, Activity.RESULT_OK, data);

                    data = new Intent();
                    data.putExtra("key_object", poi1);
                    onPickResult(102, Activity.RESULT_OK, data);
                } else if (poi2 != null && poi1 == null) {
                    MainViewModel.getEndMarker(MainViewModel.this).remove();
                    MainViewModel.setEndMarker(MainViewModel.this, null);
                    MainViewModel.setEndLatLng(MainViewModel.this, null);
                    endName.set(null);

                    Intent data = new Intent();
                    data.putExtra("key_object", poi2);
                    onPickResult(101, Activity.RESULT_OK, data);
                } else if (poi2 == null && poi1 != null) {
                    MainViewModel.getStartMarker(MainViewModel.this).remove();
                    MainViewModel.setStartMarker(MainViewModel.this, null);
                    MainViewModel.setStartLatLng(MainViewModel.this, null);
                    startName.set(null);

                    Intent data = new Intent();
                    data.putExtra("key_object", poi1);
                    onPickResult(102, Activity.RESULT_OK, data);
                }
                return;
            }

            if (R.id.ivRefreshMyLoc == v.getId()) {
                MainViewModel.refreshLocation(MainViewModel.this);
                // When the current fix already matches the start and the start still reads "我的位置",
                // nothing changes and only a toast is shown.
                if (NaviHelper.isSame2Position(MainViewModel.getCurrMyLocLatLng(MainViewModel.this),
                        MainViewModel.getStartLatLng(MainViewModel.this)) && "我的位置".equals(startName.get())) {
                    MyLog.print("currMyLocLatLng:" + MainViewModel.getCurrMyLocLatLng(MainViewModel.this)
                            + ";;;; startLatlng:" + MainViewModel.getStartLatLng(MainViewModel.this));
                    UiUtils.showToast("已经定位当前位置");
                    return;
                }
                MainViewModel.setRefreshingLocation(MainViewModel.this, true);
                startName.set("我的位置");
                bottomBarVisibility.set(View.GONE);
                if (MyLog.isDebug) {
                    for (NaviLatLng item : wayPoints) {
                        MyLog.print("wayList result origin:" + item);
                    }
                }
                // Trimming passed waypoints needs all three positions; if any is missing the
                // refresh stops after the toast, and the waypoint list and markers stay as they
                // are.
                if (MainViewModel.getCurrMyLocLatLng(MainViewModel.this) == null
                        || MainViewModel.getStartLatLng(MainViewModel.this) == null
                        || MainViewModel.getEndLatLng(MainViewModel.this) == null) {
                    UiUtils.showToast("没有获取到当前/起点/终点位置");
                    return;
                }
                // The insert index minus one is the number of waypoints already passed. Example:
                // an insert index of 3 means the first two waypoints are behind the car.
                MainViewModel.setCurrWayIndex(MainViewModel.this,
                        NaviHelper.findInsertIndex(MainViewModel.getCurrMyLocLatLng(MainViewModel.this),
                                MainViewModel.getStartLatLng(MainViewModel.this),
                                MainViewModel.getEndLatLng(MainViewModel.this), wayPoints) - 1);
                MyLog.print("currWayIndexReset:" + MainViewModel.getCurrWayIndex(MainViewModel.this));
                // A negative count means no waypoint has been passed, so nothing is removed.
                if (MainViewModel.getCurrWayIndex(MainViewModel.this) >= 0) {
                    int size = wayPoints.size();
                    if (MainViewModel.getCurrWayIndex(MainViewModel.this) <= size) {
                        // Waypoints are removed from the front until currWayIndex of them are
                        // gone. The check follows the removal, so at least one item goes whenever
                        // the list is not empty, even when the count is 0.
                        Iterator<NaviLatLng> wayIterator = wayPoints.iterator();
                        int tRemoveSize = 0;
                        while (wayIterator.hasNext()) {
                            tRemoveSize++;
                            wayIterator.next();
                            wayIterator.remove();
                            MyLog.print("tRemoveSize: " + tRemoveSize + ";;; currWayIndexReset: "
                                    + MainViewModel.getCurrWayIndex(MainViewModel.this));
                            if (tRemoveSize >= MainViewModel.getCurrWayIndex(MainViewModel.this)) {
                                break;
                            }
                        }

                        int tSize = 0;
                        // Waypoint markers are trimmed in step with the waypoints, each one
                        // removed from the map as well as from the list, so both stay aligned.
                        Iterator<Marker> markerIterator = MainViewModel.getWayMarkers(MainViewModel.this).iterator();
                        while (markerIterator.hasNext()) {
                            tSize++;
                            Marker item = markerIterator.next();
                            item.remove();
                            markerIterator.remove();
                            MyLog.print("tSize: " + tSize + ";;; currWayIndexReset: "
                                    + MainViewModel.getCurrWayIndex(MainViewModel.this));
                            if (tSize >= MainViewModel.getCurrWayIndex(MainViewModel.this)) {
                                break;
                            }
                        }
                        if (MyLog.isDebug) {
                            for (NaviLatLng item : wayPoints) {
                                MyLog.print("remove result item:" + item);
                            }
                        }
                    }
                }
                // The marker list is dropped after trimming; the refresh below is expected to
                // redraw the rest.
                MainViewModel.setWayMarkers(MainViewModel.this, null);
                MainViewModel.refreshLocation(MainViewModel.this);
                // A trimmed route no longer matches a saved one, so the collected flag is reset.
                collected.set(false);
            } else if (R.id.tvRouteOverview == v.getId()) {
                //点击全览按钮
                boolean oncePerMin = MainViewModel.shouldRefreshRoute(MainViewModel.this, true);
                boolean clicked = PreferenceUtil.getBoolean("click_route_overview", false);
                if (!clicked) {
                    //第一次时重新规划
                    MainViewModel.reloadRoute(MainViewModel.this);
                    PreferenceUtil.setBoolean("click_route_overview", true);
                } else if (oncePerMin) {
                    overlayText.set("长按自动全览按钮可更改设置");
                    uiHandler.removeMessages(126);
                    uiHandler.sendEmptyMessageDelayed(126, 3000L);
                }
            } else if (R.id.tvGoCameraDetail == v.getId()) {
                LocationCamera camera = MainViewModel.getCurrentCamera(MainViewModel.this);
                if (camera != null) {
                    if (!TextUtils.isEmpty(camera.getContent())) {
                        FragmentActivity activity = MainViewModel.getCameraActivity(MainViewModel.this);
                        // A serverConfig value of 1 opens the in-app detail page using a segment
                        // taken from the content; any other value opens the content appended to
                        // the base URL as a web page.
                        if (AppData.serverConfig.getCameraUrlMy() == 1) {
                            String routeId = NaviHelper.extractUrlSegment(camera.getContent());
                            NaviHelper.openCameraDetail(activity, routeId, camera.getName(), camera.getType(), camera.getText());
                        } else {
                            String url = AppData.serverConfig.getCameraBaseUrl() + camera.getContent();
                            NaviHelper.openWebUrlWithText(MainViewModel.getCameraContext(MainViewModel.this), url, 2, camera.getName());
                        }
                    }
                } else {
                    // With no current camera, -1 is written to cameraDetailState instead of
                    // opening a page.
                    cameraDetailState.set(-1);
                }
            } else if (R.id.tvModeAutoHand == v.getId()) {
                // Leaving hand mode when there are more than two waypoints needs confirmation,
                // because switching to auto deletes the user's waypoints.
                if (wayPoints != null && wayPoints.size() > 2 && routeMode.get() == 1) {
                    CommonDialog dialog = new CommonDialog(MainViewModel.getAutoModeContext(MainViewModel.this));
                    dialog.show();
                    dialog.setTextsCancelable("提示", "您设置的途经点将被删除，是否切换为自动模式？", "取消", "继续", true, true);
                    dialog.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            MainViewModel.switchToAutoMode(MainViewModel.this);
                        }
                    });
                } else {
                    if (routeMode.get() == 0) {
                        if (uiHandler.hasMessages(321)) {
                            uiHandler.removeMessages(321);
                            gpsHint.set(null);
                        }
                        // The hand-mode hint is shown at most 10 times in total, counted in
                        // preferences, and each showing is cleared after 4 s through message 126.
                        int times = PreferenceUtil.getInt("times_switch_to_hand");
                        if (times < 10) {
                            overlayText.set("手动 - 自己添加途经点绕过摄像头");
                            uiHandler.removeMessages(126);
                            uiHandler.sendEmptyMessageDelayed(126, 4000L);
                            PreferenceUtil.setInt("times_switch_to_hand", ++times);
                        }
                    } else {
                        overlayText.set(null);
                    }
                    MainViewModel.switchToAutoMode(MainViewModel.this);
                }
                ReportEvent.onEvent("SwitchModeAutoHand");
            } else if (R.id.tvPickWayAddIndex == v.getId()) {
                List<SimpleData> dataList = new ArrayList<>();
                // Popup rows are "起点之后" plus one row per waypoint, so a list of n waypoints gives
                // n + 1 choices. The chosen position becomes the insert index.
                int size = wayPoints.size();
                if (size > 0) {
                    dataList.add(new SimpleData("起点之后"));
                    for (int i = 0; i < size; i++) {
                        dataList.add(new SimpleData("途经点" + (i + 1) + "之后"));
                    }
                    int oneDp = v.getResources().getDimensionPixelOffset(R.dimen.one_dp);
                    // Popup size is 156 dp wide and (n + 1) rows tall plus 14 dp of padding. The y
                    // offset lifts it above the anchor by its item height plus 44 dp, and the x
                    // offset centres it on the view.
                    int width = oneDp * 156;
                    int itemsHeight = v.getResources().getDimensionPixelOffset(R.dimen.item_popup_height) * (size + 1);
                    ListPopup popup = new ListPopup(v.getContext(), width, itemsHeight + oneDp * 14, dataList);
                    popup.setItemListener(new ItemListener() {
                        @Override
                        public void onItem(int position, Object item) {
                            MainViewModel.setInsertIndex(MainViewModel.this, position);
                            ReportEvent.onEvent("PickWayAddIndexInPopup");
                        }
                    });
                    popup.showAsDropDown(v, -(width - v.getWidth()) / 2, -(oneDp * 44 + itemsHeight));
                }
            } else if (R.id.ivCollect == v.getId()) {
                if (collected.get()) {
                    if (currentRoute != null) {
                        RouteExt ext2 = currentRoute.getRouteExtBean();
                        // A paid custom route (pay == 1) cannot be un-collected here; the handler
                        // returns before the flag is flipped.
                        if (ext2 != null && ext2.getPay() == 1) {
                            CommonDialog dialog = new CommonDialog(MainViewModel.getPayDialogContext(MainViewModel.this));
                            dialog.show();
                            dialog.hideTopBg();
                            dialog.setTextsCancelable(null, "付费定制路线不可取消收藏，\n可在历史路线列表里长按删除。", null, "我知道了", true, true);
                            return;
                        }
                    }
                }
                // The flag is flipped first and the action is chosen from its new value. An early
                // return on a missing start or end leaves the flag set to true.
                collected.set(!collected.get());
                if (collected.get()) {
                    if (currentRoute == null) {
                        if (MainViewModel.getEndLatLng(MainViewModel.this) == null) {
                            UiUtils.showToast("终点为空，请重新选择终点。");
                            return;
                        }
                        if (MainViewModel.getStartLatLng(MainViewModel.this) == null) {
                            UiUtils.showToast("起点为空，请重新选择起点");
                            return;
                        }
                        // With no saved route yet, collecting plans the route and creates its
                        // record.
                        MainViewModel.planRoute(MainViewModel.this, 1, 0, 0);
                    } else if (currentRoute != null && currentRoute.getTimes() > 0) {
                        currentRoute.setCollect(1);
                        RouteBeanDaoUtil.updateData2(currentRoute.getCollect(),
                                currentRoute.getTimes(), currentRoute.getRouteId());
                    }
                    UiUtils.showToast("已收藏");
                    RouteSync.sharedInstance.scheduleUploadLocalRoutes(2000L);

                    collectHintVisible.set(true);
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            collectHintVisible.set(false);
                        }
                    }, 4000L);
                } else if (currentRoute != null) {
                    // When un-collecting, a route that was never navigated has no reason to stay
                    // stored, so its record is deleted; a navigated one keeps its history with
                    // collect set to 0.
                    if (currentRoute.getTimes() > 0) {
                        currentRoute.setCollect(0);
                        RouteBeanDaoUtil.updateData2(currentRoute.getCollect(),
                                currentRoute.getTimes(), currentRoute.getRouteId());
                    } else {
                        RouteBeanDaoUtil.delete3(currentRoute);
                    }
                }
            } else if (R.id.etEditStart == v.getId() || R.id.etEditEnd == v.getId() ||
                    R.id.tvGoMyRoutes == v.getId()) {
                final FragmentActivity activity = MainViewModel.getLocationActivity(MainViewModel.this);
                // Locating or editing needs coarse and fine location; if they are missing they are
                // requested first. A permanent denial sends the user to the app settings.
                if (XXPermissions.isGranted(activity, "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")) {
                    MainViewModel.startLocating(MainViewModel.this, activity, v);
                } else {
                    XXPermissions request = XXPermissions.with(activity);
                    request.permission("android.permission.ACCESS_COARSE_LOCATION");
                    request.permission("android.permission.ACCESS_FINE_LOCATION");
                    request.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            UiUtils.showLongToast("请给予定位权限");
                            if (never) {
                                GoodsHelper.openAppSettings(activity);
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            MainViewModel.setPermissionGranted(MainViewModel.this, true);
                            MainViewModel.startLocating(MainViewModel.this, activity, v);
                        }
                    });
                }
            } else if (R.id.layoutItemInputTip == v.getId()) {
                if (v.getTag() instanceof Tip) {
                    Tip tip = (Tip) v.getTag();
                    // The search callback is detached before the keyword is set, so picking a tip
                    // runs a single place search instead of also triggering a new tip query.
                    searchKeyword.removeOnPropertyChangedCallback(MainViewModel.getSearchCallback(MainViewModel.this));
                    searchKeyword.set(tip.getName());
                    MainViewModel.searchPlace(MainViewModel.this, searchKeyword.get());
                }
            } else if (R.id.tvSearch == v.getId()) {
                if (TextUtils.isEmpty(searchKeyword.get())) {
                    return;
                }
                MainViewModel.searchPlace(MainViewModel.this, searchKeyword.get());
            } else if (R.id.tvActionWayPoi == v.getId()) {
                // The route is reset before the waypoint edit. markerMode 1 inserts at the
                // selected index minus one, mode 2 deletes, and after either the mode returns to 0
                // and the routes are redrawn.
                MainViewModel.setWayPointMode(MainViewModel.this, false);
                currentRoute = null;
                MainViewModel.resetWayPoint(MainViewModel.this);
                calcStatus.set(0);
                if (markerMode.get() == 1) {
                    int index = selectedIndex2.get();
                    MainViewModel.insertWayPoint(MainViewModel.this, index - 1);
                    ReportEvent.onEvent("ActionWayPoiInMain", "insert");
                } else if (markerMode.get() == 2) {
                    MainViewModel.deleteWayPoint(MainViewModel.this);
                    ReportEvent.onEvent("ActionWayPoiInMain", "delete");
                }
                markerMode.set(0);
                MainViewModel.refreshRoutes(MainViewModel.this);
            } else if (R.id.ivCloseActionWayPoi == v.getId()) {
                markerMode.set(0);
                if (selectedMarker.get() != null && !selectedMarker.get().isRemoved()) {
                    selectedMarker.get().hideInfoWindow();
                    selectedMarker.get().remove();
                    selectedMarker.set(null);
                }
            } else if (R.id.tvGoNavi == v.getId()) {
                // calcState 1 means a plan is still running, so navigation waits.
                if (calcState.get() == 1) {
                    UiUtils.showToast("路线规划中...");
                } else {
                    // Starting navigation counts one more use of the saved route. Without a saved
                    // route one is planned first, which requires both a start and an end.
                    if (currentRoute != null) {
                        currentRoute.setTimes(currentRoute.getTimes() + 1);
                        RouteBeanDaoUtil.updateData2(collected.get() ? 1 : 0, currentRoute.getTimes(),
                                currentRoute.getRouteId());
                    } else {
                        if (MainViewModel.getStartLatLng(MainViewModel.this) == null
                                || MainViewModel.getEndLatLng(MainViewModel.this) == null) {
                            UiUtils.showToast("发生错误，请重新选择起点终点");
                            return;
                        }
                        MainViewModel.planRoute(MainViewModel.this, 0, 0, 0);
                    }

                    // Navigation also asks for background location. Whether the request is granted
                    // or denied, the route is cleared unless a plan is still in progress.
                    XXPermissions request = XXPermissions.with(MainViewModel.getHostActivity(MainViewModel.this));
                    request.permission("android.permission.ACCESS_COARSE_LOCATION");
                    request.permission("android.permission.ACCESS_FINE_LOCATION");
                    request.permission("android.permission.ACCESS_BACKGROUND_LOCATION");
                    request.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            UiUtils.showLongToast("请您赋予GPS定位权限，便于导航");
                            if (!MainViewModel.isPlanningRoute(MainViewModel.this)) {
                                MainViewModel.clearRoute(MainViewModel.this);
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            if (!MainViewModel.isPlanningRoute(MainViewModel.this)) {
                                MainViewModel.clearRoute(MainViewModel.this);
                            }
                        }
                    });
                }
            } else if (R.id.tvHint == v.getId()) {
                // The hint tap is routed by comparing the current hint text against string
                // resources, so these actions follow whatever text the hint currently shows.
                if (BaseApplication.getInstance().getString(R.string.please_open_gps).equals(gpsHint.get())) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    MainViewModel.getNavActivity(MainViewModel.this).startActivity(intent);
                } else if (BaseApplication.getInstance().getString(R.string.hint_text_way_camera).equals(gpsHint.get())) {
                    new RouteWarnDialog().show(MainViewModel.getMapActivity(MainViewModel.this).getSupportFragmentManager());
                }
            } else if (R.id.tvCamerasUpdateDate == v.getId()) {
                CommonDialog dialog = new CommonDialog(MainViewModel.getRouteActivity(MainViewModel.this));
                dialog.show();
                dialog.setTextsCancelable("摄像头数据更新",
                        "摄像头数据一般每天凌晨会更新一次(如果当日有新增或更改)，您可不必关注，您每次开启导航前的路线，我们会根据最新摄像头数据来检测。\n摄像头数据来自外地车主们违章上报，大家共同产出，互帮互助共享。",
                        null, "我知道了", true, true);
            } else if (R.id.ivCloseReroutingDialog == v.getId() || R.id.layoutReroutingDialog == v.getId()) {
                bottomBarVisibility.set(View.GONE);
            } else if (R.id.tvKeepWayList == v.getId()) {
                // The tap count is kept on the view's tag. Taps 1 to 8 alternate adminLevelState
                // between 1 and 2; from the ninth tap on it stays at 0.
                int count = 1;
                if (v.getTag() instanceof Integer) {
                    count = (int) v.getTag();
                    count += 1;
                }
                v.setTag(count);
                if (count > 8) {
                    adminLevelState.set(0);
                } else {
                    // Example: state 1 gives (1 + 1) % 2 = 0, which maps to 2; state 2 gives 1. So
                    // the value toggles between 1 and 2 and never produces 0 here.
                    int value = (adminLevelState.get() + 1) % 2;
                    adminLevelState.set(value == 0 ? 2 : value);
                }
            } else if (R.id.tvHint3 == v.getId()) {
                String carLimitNums = PreferenceUtil.getString("last_car_numbers");
                // With no stored plate numbers the tips are hidden, but the handler still goes on
                // to check the restriction text.
                if (TextUtils.isEmpty(carLimitNums)) {
                    MainViewModel.hideTips(MainViewModel.this);
                }
                if (carLimitTipText.get() != null) {
                    String textHint3 = carLimitTipText.get().toString();
                    MyLog.print("textHint3:" + textHint3);
                    // The Beijing restriction dialog opens only when the tip mentions both "尾号"
                    // and "限行" and the limit list is not empty. Its left button hides the tips.
                    if (textHint3 != null && textHint3.contains("尾号") && textHint3.contains("限行")) {
                        if (MainViewModel.getBjLimitList(MainViewModel.this) != null
                                && MainViewModel.getBjLimitList(MainViewModel.this).size() > 0) {
                            CommonDialog dialog = new CommonDialog(MainViewModel.getSearchActivity(MainViewModel.this));
                            dialog.show();
                            dialog.setTextsFull("北京尾号限行", NaviHelper.buildLimitText(MainViewModel.getBjLimitList(MainViewModel.this)),
                                    TextUtils.isEmpty(carLimitNums) ? "设置尾号" : "重新设置尾号", "我知道了", true, true, false);
                            dialog.setListener(new DialogClickListener() {
                                @Override
                                public void onLeftClick() {
                                    MainViewModel.hideTips(MainViewModel.this);
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                        }
                    }
                }
            } else if (R.id.layoutRealTimeLoc == v.getId()) {
                // Tapping the real-time location panel itself does nothing.
            } else if (R.id.tvAdminMakeRouteMode == v.getId()) {
                CommonDialog dialog = new CommonDialog(MainViewModel.getPickActivity(MainViewModel.this));
                dialog.show();
                String remark = "";
                // The remark starts with an urgent prefix when set, followed by one-way or
                // round-trip (goAndBack == 2), then the stored remark.
                if (routeMaked.get().getUrgent() == 1) {
                    remark += "加急" + "    ";
                }
                remark += routeMaked.get().getGoAndBack() == 2 ? "往返路线" + "\n" : "单程路线" + "\n";
                dialog.hideTopBg();
                dialog.setTextsFull(null, remark + routeMaked.get().getRemark(), null, "我知道了", true, true, false);
                dialog.setListener(new DialogClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
            }
        }
    };
}
