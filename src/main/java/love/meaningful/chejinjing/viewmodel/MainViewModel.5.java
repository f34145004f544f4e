package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jeremyliao.liveeventbus.LiveEventBus;

import e.i.a.e.d_2;

import fly.core.database.bean.RspAppUpdate;

import app.core.ErrorLogger;
import app.base.common.dialog.CommonDialog;
import app.async.AppUpdateChecker;
import app.data.AppData;
import app.ads.NaviHelper;
import app.ads.RouteSync;
import app.broadcast.BroadcastHelper;
import app.base.map.ui.panel.MapPanelHelper;
import java.util.List;

import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.BjLimitRule;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.bean.RspLocationTimes;
import love.meaningful.chejinjing.bean.RspWxPay;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.UiUtils;

public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {
    public NaviLatLng routeFromLatLng;
    public NaviLatLng routeToLatLng;
    public AMapNavi naviEngine;
    public AMap aMap;
    public NaviLatLng endLatLng2;
    public NaviLatLng startPoint;
    public Marker myLocationMarker;
    public NaviLatLng lastLatLng;
    public Marker carMarker;
    public TTAdNative ttAdNative;
    public RspDriveTimes driveTimes;
    public CommonDialog rewardDialog;
    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt cameraCount = new ObservableInt(0);
    public ObservableField<MyPoi> startPoi = new ObservableField<>(), endPoi = new ObservableField<>();
    public ObservableField<String> startName = new ObservableField<>("我的位置"), endName = new ObservableField<>();
    public ObservableBoolean collected = new ObservableBoolean(false);
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableBoolean isLocationLocked = new ObservableBoolean(false);

    public ObservableInt selectedIndex2 = new ObservableInt(-1), routeCount2 = new ObservableInt(0);
    public int locationType = 0;

    // 显示广告倒数
    public int adCountdown = 30;

    public final ObservableList<Tip> tipList = new ObservableArrayList<>();

    public MapPanelHelper mapPanelHelper;
    public boolean naviInitialized;

    /**
     * Collections are cleared before the navigation engine is destroyed. The engine and its
     * listener are only touched when an engine was created.
     */
    public void clearNaviResources() {
        super.onDestroy();
        MyLog.print("MainActivity MainViewModel onDestroy called");
        // 析构的时候清除数据
        routePoints.clear();
        wayPoints.clear();
        routeCount2.set(0);
        naviPoints.clear();
        routeOverlays.clear();

        if (naviEngine != null) {
            naviEngine.removeAMapNaviListener(this);
            AMapNavi.destroy();
        }
        if (BroadcastHelper.getInstance(true) != null) {
            BroadcastHelper.getInstance(false).unregister(getActivity());
        }
    }

    public final void addWayPoint(LatLng latLng, int index) {
        if (MyLog.isDebug) MyLog.d("所有地方 onMapClick() called with: lat/lng:"+ CommonUtil.keepDouble(latLng.latitude,7)+"," + CommonUtil.keepDouble(latLng.longitude,7));

        // If the car bubble is open, a map tap only closes it and resets the marker mode. No
        // waypoint is added on that tap.
        if (carMarker != null && carMarker.isInfoWindowShown()) {
            // 关闭气泡
            carMarker.hideInfoWindow();
            showCameraDetail(false, null);
            markerMode.set(0);
        } else if (routeMode.get() != 0) {
            // Manual waypoints need both a start and an end point. Without them the tap is
            // ignored.
            if (startPoint == null || endLatLng2 == null) return;

            // A negative index means append. For example, with 2 waypoints the selection becomes
            // 3, one past the existing points.
            if (0 > index) {
                selectedIndex2.set(wayPoints.size() + 1);
            } else {
                selectedIndex2.set(index);
            }
            markerMode.set(1);

            // Only one pending waypoint marker is kept. The previous one is removed from the map
            // before the new one replaces it.
            if (myLocationMarker != null) {
                myLocationMarker.remove();
            }

            BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(), com.houapps.jin.jing.R.mipmap.bubble_midd));
            // Here "to" follows the same rule as the selection: size + 1 when appending, otherwise
            // index + 1.
            int to = wayPoints.size() + 1;
            if (0 <= index) to = index + 1;
            Marker myMarker = aMap.addMarker(new MarkerOptions().icon(bd)
                    .draggable(true)
                    .position(latLng)
                    .title("途经点").snippet("添加途经点"));

            mapPadding.set(to);

            myMarker.setClickable(true);
            myMarker.setDraggable(true);

            if (!myMarker.isInfoWindowShown()) {
                myMarker.showInfoWindow();
            }

            lastLatLng = new NaviLatLng(latLng.latitude, latLng.longitude);
            myLocationMarker = myMarker;
            selectedMarker.set(myMarker);
            MyLog.print("add marker lat:" + myMarker.getPosition().latitude + "/lng:" + myMarker.getPosition().longitude + "; marker " + myMarker + "; markerId:" + myMarker.getId());
        } else {
            UiUtils.showToast("当前自动规划路线模式");
        }
    }

    /**
     * The dragged marker's position is read before the marker is removed. It is then re-added at
     * index + 1 and the route is recalculated. Nothing happens when no pending marker exists.
     */
    public final void relocateWayPoint(int index) {
        if (myLocationMarker != null) {
            LatLng latLng = myLocationMarker.getPosition();
            // 拖动的途经点，这里将该点 remove
            myLocationMarker.remove();
            selectedMarker.set(null);
            // 新增替代作为途经点
            addWayPoint(latLng, index + 1);
            // 替换
            addWayMarker(index);

            markerMode.set(0);
            // 路线重新计算并绘制
            calculateDriveRoute();
        }
    }

    /**
     * Restores the rotate-no-center locating mode, then reapplies the stored location type. Any
     * pending message 31 is cancelled.
     */
    public void resetNaviPage() {
        refreshMyLocation2();
        setLocationType(locationType);

        isLocationLocked.set(false);
        uiHandler.removeMessages(31);
    }

    public String getRouteSummary() {
        return gpsHint.get();
    }

    public final void refreshMyLocation2() {
        MyLog.d("refreshMyLocation() called set LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER");
        // Type 5 is set before auto-locate is enabled.
        setLocationType(5);
        autoLocateEnabled =true;
    }

    /**
     * The marker is removed from the map before it leaves the list, while it is still reachable by
     * index. The same index is then removed from wayPoints so both lists stay aligned. The removed
     * index is returned.
     */
    public final int removeClickedWayPoint() {
        wayMarkers.get(clickedWayIndex.get()).remove();
        wayMarkers.remove(clickedWayIndex.get());
        MyLog.print("listWayMarker.remove( indexWayClicked:L" + clickedWayIndex);

        if (carMarker != null) {
            carMarker.remove();
        }

        wayPoints.remove(clickedWayIndex.get());
        // routeCount2 mirrors the waypoint count after each removal.
        routeCount2.set(wayPoints.size());

        return clickedWayIndex.get();
    }

    /**
     * Without a logged-in user nothing is uploaded. The response is ignored.
     */
    public final void uploadLocationTimes() {
        if (AppData.user == null) return;

        ArrayMap<String, Object> rmap = new ArrayMap<>();
        rmap.put("userAutoId", AppData.user.getId());
        rmap.put("userId", AppData.user.getUserId());


        EasyHttp.doPostDES("chejinjing/location_times_insert.php", rmap, new GenericsCallback<RspLocationTimes>() {
            @Override
            public void onResponse(BaseResponse<RspLocationTimes> response) {
            }
        });
    }

    /**
     * AppData.user must already be set, because its fields are read directly.
     */
    public final void requestNoPayAds(int aType) {
        // The tag is read before the request so the callback compares against the value from
        // before this response updated it.
        final int adTag = PreferenceUtil.getInt("local_ad_tag", 0);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        params.put("did", CommonUtil.getNewDeviceId());
        params.put("fromType", aType);
        params.put("adTag", adTag);
        EasyHttp.doPost("chejinjing/ads_no_pay.php", params, new GenericsCallback<RspAppUpdate>() {
            @Override
            public void onResponse(BaseResponse<RspAppUpdate> response) {
                // The request time is recorded for every response, including failures and
                // responses that do not allow ads.
                PreferenceUtil.setLong("millis_ad_tag", System.currentTimeMillis());
                // 可显示广告
                if (response != null && response.getData() != null &&
                        response.getCode() == 0 && response.getData().getType() == 1 && response.getData().getNewVersion() > 0) {
                    PreferenceUtil.setInt("local_ad_tag", response.getData().getNewVersion());
                    // The tag is saved before the comparison, so the server's latest version is
                    // remembered even when nothing is shown. A version not newer than the one read
                    // at the start never opens the page again.
                    if (response.getData().getNewVersion() <= adTag) return;

                    final String apkTag = "ads_apk_tag" + response.getData().getNewVersion();
                    // Each version has its own key. Writing 2 after showing makes later passes
                    // skip that version, except in debug builds.
                    if (PreferenceUtil.getInt(apkTag) <= 1 || MyLog.isDebug) {
                        // 跳转到更新页面
                        ARouter.getInstance().build("/upgrade_page/activity_upgrade")
                                .withParcelable("key_object", response.getData())
                                .withString("key_text", "CheJinJing")
                                .withInt("key_source", 0)
                                .navigation();

                        PreferenceUtil.setInt(apkTag, 2);

                        ArrayMap<String, Object> params3 = new ArrayMap<>();
                        params3.put("device", CommonUtil.getCommonDeviceId());
                        params3.put("userId", AppData.user.getUserId());
                        params3.put("userAutoId", AppData.user.getId());
                        params3.put("adTag", response.getData().getNewVersion());
                        EasyHttp.doPost("chejinjing/ads_device_insert.php", params3, new GenericsCallback() {
                            @Override
                            public void onResponse(BaseResponse response) {
                            }
                        });

                        BroadcastHelper.getInstance(false).register2(MainViewModel.getOwnerActivity(MainViewModel.this));

                    }
                }
            }
        });
    }

    public final void requestBjLimitRule() {
        e.i.a.b.b("http://yw.jtgl.beijing.gov.cn/jgjxx/services/getRuleWithWeek").execute(new d_2() {
            @Override
            public void onError(e.i.a.i.a<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(e.i.a.i.a<String> response) {
                if (response != null) {
                    try {
                        BjLimitRule bjLimitRule = JSON.parseObject(response.a(), BjLimitRule.class);
                        if (bjLimitRule != null && bjLimitRule.getResult() != null) {
                            int limitCount = bjLimitRule.getResult().size();
                            if (limitCount > 0) {
                                MainViewModel.setBjLimitList(MainViewModel.this, bjLimitRule.getResult());

                                // This date pattern must match the server's limitedTime text
                                // exactly. If no entry matches, limit stays null.
                                String dateText = CommonUtil.convertLongToStrDate(System.currentTimeMillis(), "yyyy年MM月dd日");
                                String limit = null;
                                for (int i = 0; i < limitCount; i++) {
                                    BjLimitBean limitBean = bjLimitRule.getResult().get(i);
                                    if (dateText.equals(limitBean.getLimitedTime())) {
                                        limit = limitBean.getLimitedNumber();
                                        break;
                                    }
                                }
                                String lastNum = PreferenceUtil.getString("last_car_numbers");
                                // Message 127 is cleared before each branch reschedules it, so
                                // only one 15000 ms timer is pending at a time.
                                uiHandler.removeMessages(127);
                                // A "no limit" day is checked before the tail number, so the saved
                                // number does not matter on those days.
                                if ("不限行".equals(limit)) {
                                    carLimitTipText.set(MainViewModel.formatCarLimitText(MainViewModel.this, "五环今日尾号 不限行"));
                                    uiHandler.sendEmptyMessageDelayed(127, 15000);
                                } else if (TextUtils.isEmpty(lastNum)) {
                                    carLimitTipText.set(MainViewModel.formatCarLimitText(MainViewModel.this, String.format("五环今日尾号限行 %s", limit)));
                                    uiHandler.sendEmptyMessageDelayed(127, 15000);
                                } else {
                                    // A tail number whose first character is not a digit is
                                    // treated as "0".
                                    lastNum = !Character.isDigit(lastNum.charAt(0)) ? "0" : lastNum;
                                    // The match is a substring test on the limit text, so "0"
                                    // matches any limit string containing that digit.
                                    if (limit.contains(lastNum)) {
                                        cameraCount.set(1);
                                        carLimitTipText.set(MainViewModel.formatCarLimitText(MainViewModel.this, String.format("警告！五环今日尾号限行 %s", limit)));
                                        uiHandler.sendEmptyMessageDelayed(127, 15000);
                                    } else {
                                        carLimitTipText.set(MainViewModel.formatCarLimitText(MainViewModel.this, String.format("五环今日尾号限行 %s", limit)));
                                        uiHandler.sendEmptyMessageDelayed(127, 15000);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        MyLog.printError(e);
                        ErrorLogger.report(e, "reqBjLimitRule");
                    }
                }
            }
        });
    }

    public final void payNaviRoute(int fee) {
        showLoadingUI(null);
        // The observer is attached before the order request so the pay result cannot arrive
        // unobserved. It only acts while the reward dialog is showing, then clears the dialog so a
        // repeat event does nothing.
        LiveEventBus.get("navi_route_pay_success").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object t) {
                if (MainViewModel.getRewardDialog(MainViewModel.this) != null && MainViewModel.getRewardDialog(MainViewModel.this).isShowing()) {
                    MainViewModel.getRewardDialog(MainViewModel.this).dismiss();
                    MainViewModel.setRewardDialog(MainViewModel.this, null);
                    // 标记已支付一单
                    if (MainViewModel.getDriveTimes(MainViewModel.this) != null) MainViewModel.getDriveTimes(MainViewModel.this).setHasPayRecord(true);
                    MainViewModel.setAdPlayed(MainViewModel.this, false);
                    MainViewModel.clearRoute(MainViewModel.this);
                    MainViewModel.refreshVipAds(MainViewModel.this);
                }
            }
        });
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", AppData.user.getUserId());
        params.put("userAutoId", AppData.user.getId());
        // Only the encrypted form of the fee is sent, never the plain number.
        params.put("feeSecret", SecurityUtil.getInstance().encrypt(String.valueOf(fee)));
        EasyHttp.doPost("chejinjing/pay/order_pay_navi_route.php", params, new GenericsCallback<RspWxPay>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both outcomes dismiss the loading UI that was shown at the start of this method.
                dismissLoadingUI();
                showNetError();
            }

            @Override
            public void onResponse(BaseResponse<RspWxPay> response) {
                dismissLoadingUI();
                // The pay entry opens only with code 0 and a non-null app payload. Otherwise the
                // server message is shown.
                if (response.getData() != null && response.getData().getAppRsp() != null && response.getCode() == 0) {
                    NaviHelper.openWxPayEntry(MainViewModel.getLaunchActivity(MainViewModel.this), 2, response.getData().getAppRsp());
                } else {
                    UiUtils.showToast(response.getMsg());
                }
            }
        });
    }

    public final ObservableField<String> searchKeyword;

    public final void searchInputTips() {
        MyLog.print("inputKey.get():" + searchKeyword.get());
        // An empty keyword clears the tip list and sends no query.
        if (TextUtils.isEmpty(searchKeyword.get())) {
            tipList.clear();
            return;
        }

        InputtipsQuery inputquery = new InputtipsQuery(searchKeyword.get(), "010");
        // The city is only a hint, so results from other cities are allowed.
        inputquery.setCityLimit(false);//不限制在该城市内查询
        Inputtips inputTips = new Inputtips((Activity) mLifecycleOwner, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                MyLog.d("onGetInputtips() called with: list = [" + list + "], rCode = [" + i + "]");
                // A null result keeps the previous tips. A non-null result replaces them entirely.
                if (null != list) {
                    tipList.clear();
                    tipList.addAll(list);
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    public final ObservableInt markerMode;
    public List<Marker> wayMarkers;
    public ObservableInt clickedWayIndex;
    public ObservableField<Marker> selectedMarker;
    public ObservableInt mapPadding;
    public ObservableField<String> gpsHint;
    public ObservableField<CharSequence> carLimitTipText;

    public final void initUser() {

        // A saved user id means a returning user.
        String savedUserId = PreferenceUtil.getString("user_id");
        User user = new User();
        String deviceId = PreferenceUtil.getString("server_device_id");
        // If the server has not assigned a device id, the local id is used. Otherwise the server
        // id is kept and the local id is recorded as the current device.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CommonUtil.getDeviceId();
        } else {
            user.setCurrDeviceId(CommonUtil.getDeviceId());
        }
        user.setDeviceId(deviceId);
        user.setDeviceTag(CommonUtil.getUUID());
        user.setVersion(CommonUtil.getVersionCode(BaseApplication.getInstance()));
        // Returning users get AppData.user set immediately, before the insert response arrives, so
        // code running in between has a user. The update check interval is 1209600000 ms, which is
        // 14 days.
        if (!TextUtils.isEmpty(savedUserId)) {
            user.setId(PreferenceUtil.getString("uid_auto_increment"));
            user.setUserId(savedUserId);
            AppData.user = user;
            MyLog.print("MapConfig.sUser111:" + AppData.user);
            AppUpdateChecker.checkUpdate("CheJinJing", "chejinjing/check_update_wdcjj.php",
                    0, 1209600000L, getActivity(), AppData.user != null ? AppData.user.getUserId() : null);
        } else {
            initUser2();
        }
        // The insert runs for new and returning users alike. Its response overwrites AppData.user
        // and the saved ids.
        EasyHttp.doPostDES("chejinjing/user_insert.php", user, new GenericsCallback<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetError();
                MainViewModel.onUserLoadFailed(MainViewModel.this);
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                // Only a code of 0 with a user body counts as success. Anything else goes to the
                // same failure path as a network error.
                if (response.getCode() == 0 && response.getData() != null) {
                    AppData.user = response.getData();
                    PreferenceUtil.setString("uid_auto_increment", response.getData().getId());
                    PreferenceUtil.setString("user_id", response.getData().getUserId());

                    MyLog.print("MapConfig.sUser222:" + AppData.user);

                    // The playAds mapping is: 3 means ad played and native enabled; 2 means ad
                    // played and native disabled; any other positive value means not played and
                    // native enabled. A value of 0 or below falls back to the default ads.
                    if (AppData.user.getPlayAds() > 0) {
                        if (AppData.user.getPlayAds() == 3) {
                            MainViewModel.setAdPlayed(MainViewModel.this, true);
                            MainViewModel.setAdNativeEnabled(MainViewModel.this, true);
                        } else if (AppData.user.getPlayAds() == 2) {
                            MainViewModel.setAdPlayed(MainViewModel.this, true);
                            MainViewModel.setAdNativeEnabled(MainViewModel.this, false);
                        } else {
                            MainViewModel.setAdPlayed(MainViewModel.this, false);
                            MainViewModel.setAdNativeEnabled(MainViewModel.this, true);
                        }
                    } else {
                        MainViewModel.showDefaultAds(MainViewModel.this);
                    }

                    // 判断会员是否到期了
                    if (AppData.user.fetchVipLeftMillis() > 0) {
                        if (AppData.user.getVipSource() > 0) {
                            PreferenceUtil.setInt("vip_source_level", AppData.user.getVipSource());
                        } else {
                            PreferenceUtil.setInt("vip_source_level", 0);
                        }
                        PreferenceUtil.setInt("TIMES_NO_ADS", 3);
                    } else {
                        // Expired or non-VIP users store the negated active level. For example,
                        // level 2 stores -2, while level 0 or a negative level stores -1. The
                        // stored value is therefore always negative here, and a VIP source is
                        // stored as 0 or positive.
                        int defLevel = AppData.user.obtainUserActiveLevel() * -1;
                        PreferenceUtil.setInt("vip_source_level", defLevel < 0 ? defLevel : -1);
                        // 说明到期了，或者没有会员
                        MainViewModel.refreshVipAds(MainViewModel.this);
                    }

                    // A route-making payment flag switches to the checked sync. Otherwise a plain
                    // sync runs.
                    if (PreferenceUtil.getInt("pay_make_route") > 0) {
                        RouteSync.sharedInstance.checkAndSyncRoutes(false, true, null);
                    } else {
                        RouteSync.sharedInstance.syncRoutes();
                    }
                    if (MyLog.isDebug) {
                        long timestamp = AppData.user.getCreateMillis();
                        MyLog.print("登录次数：" + AppData.user.getLoginTimes() + "； 注册时间：" +
                                CommonUtil.convertLongToStrDate(timestamp, "yyyy-MM-dd HH:mm:ss"));
                    }
                    // The week is 7 * 24 * 3600000 = 604800000 ms, which still fits in an int.
                    // Users with more than three logins whose account is older than a week get
                    // TIMES_NO_ADS set to 3, the same value VIP users get.
                    if (AppData.user.getLoginTimes() > 3 && System.currentTimeMillis() - AppData.user.getCreateMillis() > 7 * 24 * 3600000) {
                        PreferenceUtil.setInt("TIMES_NO_ADS", 3);
                    }
                    if (AppData.user.getLoginTimes() > 3) {
                        MainViewModel.showRewardAd(MainViewModel.this);
                        // The flag is set once the dialog path has run, so the car number prompt
                        // appears at most once. Users who already saved a tail number get the hint
                        // instead.
                        if (TextUtils.isEmpty(PreferenceUtil.getString("last_car_numbers")) && !PreferenceUtil.getBoolean("dialog_set_car_last_num")) {
                            if (MainViewModel.canShowDialogs(MainViewModel.this)) {
                                MainViewModel.hideTips(MainViewModel.this);
                                PreferenceUtil.setBoolean("dialog_set_car_last_num", true);
                            }
                        } else {
                            if (MainViewModel.canShowDialogs(MainViewModel.this)) {
                                MainViewModel.showLastCarHint(MainViewModel.this);
                            }
                        }
                    }
                } else {
                    MainViewModel.onUserLoadFailed(MainViewModel.this);
                }
            }
        });
    }

    public boolean autoLocateEnabled;
    public List<NaviLatLng> routePoints;
    public final List<NaviLatLng> wayPoints;
    public List<NaviLatLng> naviPoints;
    public SparseArray<RouteOverLay> routeOverlays;

    public boolean canShowDialog;

}
