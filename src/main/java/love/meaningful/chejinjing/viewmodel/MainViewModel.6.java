package love.meaningful.chejinjing.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;
import app.data.AppData;
import app.notice.NoticeDialogHelper;
import app.ads.AvoidRouteCalculator;
import app.ads.RouteSync;
import java.util.List;
import java.util.Map;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.bean.SaySayBean;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.ui.SaySayActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

public class MainViewModel extends BaseMapViewModel implements AMapNaviListener{

    /**
     * With no style yet, this returns before locationType is stored.
     */
    public final void setLocationType(int type) {
        MyLocationStyle locationStyle = this.locationStyle;
        if (locationStyle == null) return;
        locationType = type;
        locationStyle.interval(1000L);
        this.locationStyle.myLocationType(type);
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(this.locationStyle);
    }

    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt markerMode = new ObservableInt(0);
    public final ObservableInt calcState = new ObservableInt(0);

    public ObservableField<MyPoi> endPoi = new ObservableField<>();
    public ObservableField<String> endName = new ObservableField<>();
    public ObservableBoolean isLocationLocked = new ObservableBoolean(false);
    public ObservableBoolean isTrafficVisible = new ObservableBoolean(false);
    public NaviLatLng lastLatLng;
    public MyLocationStyle locationStyle;               // 定位转圈圈样式
    public int locationType = 0;

    public Marker endMarker;                            // 终点标记
    public ObservableInt routeCount2 = new ObservableInt(0);
    public NaviLatLng endLatLng2;

    public AMap aMap;

    /**
     * The start is picked before the end, using request codes 101 and 102. The result code is -1,
     * the value of Activity.RESULT_OK.
     */
    public void showRouteEndpoints(RouteMaked maked) {
        routeInfo.set(maked);
        if (maked != null && maked.getWaiAvoid() == 1) {
            UiUtils.showTopLongToast("此订单需要避开六环外");
        }
        // The old end is cleared first, so a stale end cannot survive when the new end's latitude
        // fails the check in setEndPoi.
        endLatLng2 = null;
        endName.set(null);
        // 起点
        {
            Intent data = new Intent();
            MyPoi poi = new MyPoi();
            poi.setLongitude(maked.getLngStart());
            poi.setLatitude(maked.getLatStart());
            poi.setTitle(maked.getStart());
            data.putExtra("key_object", poi);
            onPickResult(101, -1, data);
        }

        // 终点
        {
            Intent data = new Intent();
            MyPoi poi = new MyPoi();
            poi.setLongitude(maked.getLngEnd());
            poi.setLatitude(maked.getLatEnd());
            poi.setTitle(maked.getEnd());
            data.putExtra("key_object", poi);
            onPickResult(102, -1, data);
        }
    }


    public boolean adsEnabled = true;
    public int adCountdown = 30;

    public final void requestLocationPermissions(final boolean force, final boolean noTelephonePermission) {
        boolean beforeDeadline = true;
        // Once a denial has been recorded, a request that is not forced returns here and never
        // prompts again.
        if (!force && PreferenceUtil.getInt("tag_denied_permission", 0) == 1) return;
        // This compares the current epoch milliseconds against a fixed cutoff. Before the cutoff,
        // some channels skip the request and the phone permission is left out.
        if (System.currentTimeMillis() >= 1689843601000L) {
            beforeDeadline = false;
        }
        // 截止时间前，这些渠道不主动申请权限
        if (!force && beforeDeadline && ("xiaomi".equals(AppData.userId) || "oppo".equals(AppData.userId) || "vivo".equals(AppData.userId) || "baidu".equals(AppData.userId))) {
            return;
        }

        final FragmentActivity activity = getActivity();
        XXPermissions permissionRequest = XXPermissions.with(activity);
        // The phone-state permission is asked for only after the cutoff, and only when the caller
        // allows it. Location is always requested.
        if (!noTelephonePermission && !beforeDeadline) {
            permissionRequest.permission(Manifest.permission.READ_PHONE_STATE);
        }

        permissionRequest.permission(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                MyLog.d("hasPermission() called with: granted = [" + granted + "], all = [" + all + "]");
                resetNavigation();
                refreshAfterPermission(noTelephonePermission);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                MyLog.d("onDenied() called with: denied = [" + denied + "], never = [" + never + "]");
                // This stores the denial, so later calls that are not forced stop at the early
                // return above.
                PreferenceUtil.setInt("tag_denied_permission", 1);

                final CommonDialog dialog = new CommonDialog(activity);
                dialog.show();
                dialog.setTextsCancelable("声明", "本App通过VIP以及广告盈利，不侵犯您的个人隐私，请您放心使用。\n\n" +
                                "1. 申请定位权限，是为您实时导航；\n" +
                                "2. 申请读写权限，是为了下载新安装包升级服务数据，建议给与；\n" +
                                "3. 申请电话权限，只是为了读取设备ID用于登录，建议给与。",
                        "我先看看", "重新给予权限", false, true);
                dialog.setListener(new DialogClickListener() {
                    @Override
                    public void onLeftClick() {
                        resetNavigation();
                    }

                    @Override
                    public void onRightClick() {
                        XXPermissions permissionRequest = XXPermissions.with(activity);
                        // On a retry, the phone-state permission is added unless the channel is
                        // "tencent" and the second cutoff has not passed yet.
                        if (System.currentTimeMillis() > 1689930001000L || !"tencent".equals(AppData.userId)) {
                            permissionRequest.permission(Manifest.permission.READ_PHONE_STATE);
                        }
                        permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        permissionRequest.request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> denied, boolean never) {
                                // Whether the retry is granted or denied, navigation is reset the
                                // same way.
                                resetNavigation();
                            }

                            @Override
                            public void onGranted(List<String> granted, boolean all) {
                                resetNavigation();
                            }
                        });
                    }
                });
                MyLog.d("noPermission() called with: denied = [" + denied + "], never = [" + never + "]");
                if (denied != null)
                    ReportEvent.onEvent("PermissionsMain", "denied:" + denied.toString() + " never:" + never);
            }
        });
    }

    public final void recordNoAdsTimes() {
        // This counts only when no VIP time is left and ads are off.
        if (AppData.user.fetchVipLeftMillis() <= 0L && !adsEnabled) {
            PreferenceUtil.setInt("TIMES_NO_ADS", PreferenceUtil.getInt("TIMES_NO_ADS") + 1);
        }
    }

    public final void refreshVipInfo() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", AppData.user.getId());
        // 最新VIP数据
        EasyHttp.doPostDES("chejinjing/vip_select.php", params, new GenericsCallback<User>() {
            @Override
            public void onResponse(BaseResponse<User> response) {
                if (response != null && response.getCode() == 0 && response.getData() != null) {
                    AppData.user.setVipDatas(response.getData());
                    // Local routes are uploaded only after a successful VIP refresh has updated
                    // the user.
                    RouteSync.sharedInstance.uploadLocalRoutes();
                }
            }
        });
    }

    public ObservableField<String> cameraTip;

    public Runnable clearToastRunnable;

    public final void fetchServerConfig() {
        Map<String, String> params = new ArrayMap<>();
        if (AppData.user != null) params.put("id", AppData.user.getId());
        EasyHttp.doGetDES("chejinjing/config_server_secret.php", params, new GenericsCallback<ServerConfig>() {
            @Override
            public void onResponse(BaseResponse<ServerConfig> response) {
                if (response.getData() != null) {
                    AppData.serverConfig = response.getData();

                    MyLog.print("MapConfig.sServerConfig: getApkUrl: " + AppData.serverConfig.getApkUrl());
                    // Traffic is shown only when the server flag is non-zero and the stored VIP
                    // source level is not 0. A missing value reads as -1.
                    if (AppData.serverConfig.getRealTimeLocBtnShow() != 0 && PreferenceUtil.getInt("vip_source_level", -1) != 0) {
                        isTrafficVisible.set(true);
                    }
                    // Zero or negative values are not stored, so the previously saved value stays.
                    if (AppData.serverConfig.getAdsSplash() > 0) {
                        PreferenceUtil.setInt("ads_splash_config", AppData.serverConfig.getAdsSplash());
                    }

                    if (response.getData().getNotice() != null) {
                        NoticeDialogHelper.show(getActivity(), MainViewModel.this, response.getData().getNotice());
                    }
                    // An empty tag or a non-positive type leaves the saved preference unchanged.
                    if (!TextUtils.isEmpty(AppData.serverConfig.getTagWai())) {
                        PreferenceUtil.setString("config_tag_wai", AppData.serverConfig.getTagWai());
                    }
                    if (AppData.serverConfig.getTypeWai() > 0) {
                        PreferenceUtil.setInt("config_type_wai", AppData.serverConfig.getTypeWai());
                    }
                    // The invite dialog is shown when the server value is exactly 0.
                    if (AppData.serverConfig.getInviteJoinWxGroup() == 0) {
                        showInviteJoinDialog();
                    }
                }
            }

        });
    }


    public List<NaviLatLng> startPoints;
    public final List<NaviLatLng> wayPoints;                // 记录途径点
    public List<NaviLatLng> endPoints;
    public final ObservableField<RouteMaked> routeInfo = new ObservableField<>();


    public boolean isAdLoaded;
    public int currentRouteIndex;

    public Marker myLocationMarker;
    public List<Marker> wayMarkers;                  // 所有途经点Marker
    public LocationCamera locationCamera;

    public final ObservableInt pickMarkerState;

    public ObservableInt cameraDetailState;

    public ObservableField<CharSequence> carLimitTipText;

    public ObservableField<Marker> selectedMarker;

    public boolean routeCalculated;
    public SparseArray<RouteOverLay> routeOverlays;

    public final void queryDriveTimes() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userAutoId", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        // With onlyQuery set, the request asks for the existing drive-times data without adding a
        // new entry.
        params.put("onlyQuery", Boolean.TRUE);
        EasyHttp.doPostDES("chejinjing/drive_times_insert.php", params, new GenericsCallback<RspDriveTimes>() {
            @Override
            public void onResponse(BaseResponse<RspDriveTimes> response) {
                if (response != null) {
                    driveTimes = response.getData();
                    // A pay record only switches noPayRecord to false. Nothing here sets it back
                    // to true.
                    if (driveTimes != null && driveTimes.isHasPayRecord()) {
                        noPayRecord = false;
                    }
                }
            }
        });
    }

    public final void checkSaySayReply() {
        // A missing or zero timestamp means there is nothing to check, so no request is made.
        long lastMillis = PreferenceUtil.getLong("millis_my_say_say");
        if (lastMillis <= 0L) {
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", AppData.user.getUserId());
        params.put("lastMillis", String.valueOf(lastMillis));
        params.put("replyMe", "1");
        EasyHttp.doGet("chejinjing/saysay_list_select.php", params, new ListCallback<SaySayBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResponseList(BaseResponse<List<SaySayBean>> response) {
                if (response.getCode() == 0 && response.getData() != null) {
                    int size = response.getData().size();
                    if (size > 0) {
                        // 全部说说都有效时，不再查询
                        boolean allValid = true;
                        for (int i = 0; i < size; i++) {
                            SaySayBean bean = response.getData().get(i);
                            if (bean != null && bean.getValid() == 0) {
                                allValid = false;
                                break;
                            }
                        }
                        // Resetting the timestamp to 0 makes the early return above skip every
                        // later check.
                        if (allValid) {
                            PreferenceUtil.setLong("millis_my_say_say", 0L);
                        }
                        for (int i = 0; i < size; i++) {
                            SaySayBean bean = response.getData().get(i);
                            if (bean != null && !TextUtils.isEmpty(bean.getReply())) {
                                Activity activity = getActivity();
                                // The first reply found also resets the timestamp, and the method
                                // returns, so at most one reply is handled.
                                PreferenceUtil.setLong("millis_my_say_say", 0L);
                                // A reply ending in "#" clears the timestamp silently, with no
                                // toast and no screen opened.
                                if (!bean.getReply().endsWith("#")) {
                                    UiUtils.showLongToast("您的说说已回复");
                                    Intent intent = new Intent(getActivity(), SaySayActivity.class);
                                    intent.putExtra("key_type", 1);
                                    activity.startActivity(intent);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * This returns the route to its uncalculated state with index -1. It drops the drawn lines,
     * the pick marker and the avoid-route calculator's data.
     */
    public final void resetRoute(boolean clearWayPoints) {
        routeCalculated = false;
        currentRouteIndex = -1;
        clearRouteLines();
        if (clearWayPoints) {
            // While calcState is 1, the way point list and its count are kept, but the way point
            // markers are still removed from the map.
            if (calcState.get() != 1) {
                wayPoints.clear();
                routeCount2.set(0);
            }
            for (Marker marker : wayMarkers) {
                marker.remove();
            }
            wayMarkers.clear();
        }
        // The pick marker is removed only if one exists, and the selection and pick state are
        // reset along with it.
        Marker marker = myLocationMarker;
        if (marker != null) {
            marker.remove();
            myLocationMarker = null;
            selectedMarker.set(null);
            pickMarkerState.set(0);
        }
        AvoidRouteCalculator.instance.reset();
        AvoidRouteCalculator.instance.clear();
    }

    public final void showCameraDetail(boolean show, Marker marker) {
        // locationCamera is assigned inside this condition, and only after the earlier checks
        // pass. The content must be non-empty for the detail to show.
        if (show && marker.getObject() instanceof LocationCamera && !TextUtils.isEmpty(AppData.serverConfig.getCameraBaseUrl())
                && !TextUtils.isEmpty((locationCamera = (LocationCamera) marker.getObject()).getContent())) {
            cameraDetailState.set(0);
            // This count picks the rotating tip and goes up on every shown detail, even when a
            // special branch wins. For example, times = 4 gives tipIndex 1, so the text is
            // "车友们在讨论".
            int times = PreferenceUtil.getInt("times_show_camera_detail");
            // 普通摄像头轮流显示三种提示
            int tipIndex = times % 3;
            // Any pending clear is cancelled first, so an earlier 4-second timer cannot wipe the
            // tip that is about to be set.
            uiHandler.removeCallbacks(clearToastRunnable);
            int type = locationCamera.getType();
            // The order of checks matters here. Type 66 wins over the new-camera list, that list
            // wins over type 5, and only the plain case falls through to the three rotating tips.
            if (type == 66) {
                cameraDetailState.set(1);
                cameraTip.set("大部分车友说不拍了   ");
                uiHandler.postDelayed(clearToastRunnable, 4000L);
            } else if (BaseMapViewModel.newCameraContents.contains(locationCamera.getContent())) {
                cameraTip.set("最近7日新增   ");
                uiHandler.postDelayed(clearToastRunnable, 4000L);
            } else if (type == 5) {
                String text = BaseApplication.getContext()
                        .getString(com.houapps.jin.jing.R.string.camera_type_text_jjz_plus_high);
                cameraTip.set(text + "   ");
                uiHandler.postDelayed(clearToastRunnable, 4000L);
            } else if (tipIndex == 0) {
                cameraTip.set("查看摄像头详情   ");
                uiHandler.postDelayed(clearToastRunnable, 4000L);
            } else if (tipIndex == 1) {
                cameraTip.set("车友们在讨论   ");
                uiHandler.postDelayed(clearToastRunnable, 4000L);
            } else if (tipIndex == 2) {
                cameraTip.set("这个摄像头还拍不拍   ");
                uiHandler.postDelayed(clearToastRunnable, 4000L);
            }
            // The counter restarts at 0 once it reaches 1073741823, so times + 1 can never
            // overflow an int. Because 1073741823 is divisible by 3, the last value and the
            // restart both give tipIndex 0.
            if (times < 1073741823) {
                PreferenceUtil.setInt("times_show_camera_detail", times + 1);
            } else {
                PreferenceUtil.setInt("times_show_camera_detail", 0);
            }
            return;
        }
        // Every path that does not show a detail clears the selected camera and sets the state to
        // -1.
        locationCamera = null;
        cameraDetailState.set(-1);
    }

    /**
     * An index outside 0 to size-1 appends instead of inserting, and so does an index equal to
     * size. The marker list is checked against its own size, so both lists stay parallel only
     * while their sizes match.
     */
    public final void addWayPoint(int index) {
        MyLog.print("wayMiddMarker:" + myLocationMarker.getId() + "; title:" + myLocationMarker.getTitle() + "; options:" + myLocationMarker.getOptions());
        if (index >= 0 && index < wayPoints.size()) {
            wayPoints.add(index, lastLatLng);
        } else {
            wayPoints.add(lastLatLng);
        }
        routeCount2.set(wayPoints.size());
        if (index >= 0 && index < wayMarkers.size()) {
            wayMarkers.add(index, myLocationMarker);
        } else {
            wayMarkers.add(myLocationMarker);
        }
        MyLog.print("listWayMarker.add index:" + index + "; wayMiddMarker:" + myLocationMarker + "; getTitle: " + myLocationMarker.getTitle()
                + "; Snippet:" + myLocationMarker.getSnippet());
        // The marker is removed from the map but kept in wayMarkers. myLocationMarker itself is
        // not nulled here.
        myLocationMarker.hideInfoWindow();
        myLocationMarker.remove();
        selectedMarker.set(null);
    }

    public final void moveToMyLocation(int type) {
        // Zoom is applied before the style changes, so the camera moves even if the style update
        // fails.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.6F));
        locationStyle.interval(1000L);
        // The real-time location icon is applied only when a destination name is set.
        if (!TextUtils.isEmpty(endName.get())) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.getContext()
                    .getResources(), com.houapps.jin.jing.R.mipmap.loc_real_time));
            locationStyle.myLocationIcon(descriptor);
        }
        locationStyle.myLocationType(type);
        aMap.setMyLocationStyle(locationStyle);
    }

    public final void setEndPoi(MyPoi poi) {
        if (!TextUtils.isEmpty(poi.getTitle())) {
            endName.set(poi.getTitle());
        } else {
            endName.set("我的位置");
        }
        endPoi.set(poi);
        // A latitude of 0.1 or less is treated as no coordinate. In that case, no marker or end
        // point is set, but the name and poi are still updated.
        if (poi.getLatitude() > 0.1) {
            endLatLng2 = new NaviLatLng(poi.getLatitude(), poi.getLongitude());
            LatLng latLng = new LatLng(endLatLng2.getLatitude(), endLatLng2.getLongitude());
            // The end marker is created once and then only moved on later calls.
            if (endMarker == null) {
                endMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity()
                        .getResources(), com.houapps.jin.jing.R.mipmap.icon_scenic_play_line_end_selected))));
            }
            endMarker.setPosition(latLng);
            // endPoints always holds exactly one end after this.
            endPoints.clear();
            endPoints.add(endLatLng2);
        }
        if (!TextUtils.isEmpty(carLimitTipText.get())) {
            // Any queued message 127 is dropped first, so only one is pending at a time.
            if (uiHandler.hasMessages(127)) {
                uiHandler.removeMessages(127);
            }
            uiHandler.sendEmptyMessage(127);
        }
    }
}
