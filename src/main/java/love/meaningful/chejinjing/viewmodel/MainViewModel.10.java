package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.dialog.base.CommonDialog;
import app.dialog.span.ColorLinkSpan;
import app.dialog.listener.DialogClickListener;
import app.data.AppData;
import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;
import app.ads.NaviHelper;

import java.util.ArrayList;
import java.util.List;
import love.meaningful.chejinjing.bean.PointKind;
import love.meaningful.chejinjing.bean.RouteExt;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {

    public RouteBean currentRoute;
    public NaviLatLng endLatLng2;
    public NaviLatLng startPoint;
    public TTAdNative adNative;
    public RspDriveTimes driveTimes;
    public CommonDialog rewardHelper;

    public final ObservableInt panelState = new ObservableInt(0);
    public final ObservableInt subPanelState = new ObservableInt(0);
    public ObservableField<MyPoi> startPoi = new ObservableField<>();
    public ObservableField<MyPoi> endPoi = new ObservableField<>();
    public ObservableField<String> startName = new ObservableField<>("我的位置");
    public ObservableField<String> endName = new ObservableField<>();
    public ObservableBoolean isTrafficVisible = new ObservableBoolean(false);
    public ObservableBoolean slidePopupShow = new ObservableBoolean(false);
    public ObservableInt popupVisibility = new ObservableInt(8);
    public ObservableInt bottomOffset = new ObservableInt(0);
    public ObservableInt topOffset = new ObservableInt(0);
    public int routeIndex = 0;
    public boolean adsEnabled = true;
    public boolean firstLocate = true;
    public boolean naviStarted = false;
    public boolean hasShownHint = false;
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();
    public ObservableField<AMapNaviPath> naviPath;
    public List<NaviLatLng> endPoints;
    public final List<NaviLatLng> wayPoints;
    public boolean routeCalculated;
    public ObservableBoolean noOpenGaoDe;
    public boolean adPlayed;

    /**
     * A stored setting below zero shows the traffic button at start; later bus events set it to
     * the opposite of the received flag.
     */
    public final void observeRealTimeLocSetting(){
        int real_time_loc = PreferenceUtil.getInt("SettingShowHomeRealTimeLocBtn", 0);

        if(real_time_loc < 0){
            isTrafficVisible.set(true);
        }

        LiveEventBus.get("setting_home_btn_real_time_loc", Boolean.class)
                .observe(mLifecycleOwner, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        isTrafficVisible.set(!aBoolean);
                    }
                });
    }

    /**
     * Stores the start, every waypoint and the end as points of one route, then the route itself.
     * startPoint, endLatLng2 and wayPoints must be set before calling.
     */
    public final void saveRoute(String routeId, int type, int direction, int position){
        List<MyPoi> points = new ArrayList<>();
        int passCount = wayPoints.size();


        //起点
        MyPoi start = new MyPoi();
        start.setLatitude(startPoint.getLatitude());
        start.setLongitude(startPoint.getLongitude());
        start.setRouteId(routeId);
        start.setPointKindEnum(PointKind.START);
        start.setTitle(startName.get());
        // Index order puts the start at 0, waypoints at 1..n and the end at n+1, e.g. two
        // waypoints give orders 0, 1, 2, 3.
        start.setIndexOrder(0);
        if (startPoi.get() != null && !TextUtils.isEmpty(startPoi.get().getDesc())) {
            start.setDesc(startPoi.get().getDesc());
        }
        points.add(start);

        //途经点
        for (int i = 0; i < passCount; i++) {
            NaviLatLng latLng = wayPoints.get(i);

            MyPoi way = new MyPoi();
            way.setLatitude(latLng.getLatitude());
            way.setLongitude(latLng.getLongitude());
            way.setRouteId(routeId);
            way.setPointKindEnum(PointKind.PASS);
            way.setIndexOrder(i + 1);
            // Waypoint titles count from 1, matching their index order rather than their list
            // position.
            way.setTitle("途经点" + (i + 1));
            points.add(way);
        }

        //终点
        MyPoi end = new MyPoi();
        end.setLatitude(endLatLng2.getLatitude());
        end.setLongitude(endLatLng2.getLongitude());
        end.setRouteId(routeId);
        end.setPointKindEnum(PointKind.END);
        end.setTitle(endName.get());
        if (endPoi.get() != null && !TextUtils.isEmpty(endPoi.get().getDesc())) {
            end.setDesc(endPoi.get().getDesc());
        }
        end.setIndexOrder(passCount + 1);
        points.add(end);

        // Points are inserted before the route that lists them, and both share routeId.
        MyPoiDaoUtil.insertList(points);

        RouteBean route = new RouteBean();
        route.setRouteId(routeId);
        route.setCollect(type);
        route.setMillis(System.currentTimeMillis());
        // Only a type of 0 starts the use count at 1; other types leave it unset.
        if (type == 0) {
            route.setTimes(1);
        }

        // Zero or negative position and direction are treated as absent and not stored.
        if (position > 0) {
            route.setPosition(position);
        }
        if (direction > 0) {
            route.setDirection(direction);
        }

        route.setPoints(points);

        // The saved route becomes the current one, which later decides whether the paid-route
        // exemption applies.
        currentRoute = route;
        RouteBeanDaoUtil.insert3(route);
    }

    /** 返回是否弹出了导航次数付费弹窗*/
    public final boolean showDriveTimesDialog(){
        // A positive remaining VIP time skips every count and fee check, so no dialog is shown for
        // VIP users.
        long vipLeftMillis = AppData.user.fetchVipLeftMillis();
        if(vipLeftMillis > 0){
            return false;
        }
        boolean showDialog = false;

        // The limit applies only when a drive count was fetched, is above zero, and the user has
        // no pay record; any of these failing returns false.
        if(driveTimes != null && driveTimes.getDriveTimes() > 0 && !driveTimes.isHasPayRecord()){
            // Counting starts at the server's free allowance: with 5 free drives, the dialog can
            // appear from the fifth counted drive on.
            if(driveTimes.getDriveTimes() >= AppData.serverConfig.getFreeDriveTimes()){
                // The fee depends on the computed path, so without a path there is nothing to
                // price and navigation is not blocked.
                if(naviPath.get() == null){
                    return false;
                }
                //付费定制的路线，不拦截，不进行次数限制
                if(currentRoute != null){
                    RouteExt routeExt = currentRoute.getRouteExtBean();
                    if(routeExt != null && routeExt.getPay() == 1){
                        MyLog.print("isShowDriveTimesDialog 付费定制的路线，不拦截，不进行次数限制");
                        return false;
                    }
                }

                // Length is passed in whole kilometres and time in whole minutes by integer
                // division, e.g. 12345 m and 1830 s give 12 and 30.
                int pay = AppData.serverConfig.getNaviFee(wayPoints.size(), naviPath.get().getAllLength() / 1000,
                        naviPath.get().getAllTime() / 60);
                // A fee of zero or less lets the drive go ahead without a dialog even after the
                // free drives are used up.
                if (pay > 0){
                    showDialog = true;
                    Activity activity = getActivity();

                    SpannableUtils spanBuilder = new SpannableUtils();

                    String content = String.format("每月%d次免费导航，您已使用完毕。" +
                                    "\n本次导航需要支付%d元，%d小时不再限制。" +
                                    "\nVIP用户无次数限制，", AppData.serverConfig.getFreeDriveTimes(),
                            AppData.serverConfig.getNaviRoutePrice(),AppData.serverConfig.getNaviOncePayHours() );
                    spanBuilder.append(content);

                    String vipContent = "我要成为VIP>>\n";
                    spanBuilder.append(vipContent).setClickSpan(new ColorLinkSpan() {
                        @Override
                        public void onClick(View widget) {
                            NaviHelper.openVipPageWithSource(activity, "DriveTimesDialogHint", -4);
                        }
                    });

                    String state = "\n程序员小哥哥开发也辛苦，敬请小支持一把。";
                    spanBuilder.append(state).setFontSize(12, true)
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.gray_text_light));

                    String title = String.format("每月%d次免费导航", AppData.serverConfig.getFreeDriveTimes());
                    // The dialog is kept in a field so other code can reach the open payment
                    // dialog later.
                    rewardHelper = new CommonDialog(activity);
                    // The dialog is shown before its texts and listener are set, so its content is
                    // filled in after it is already visible.
                    rewardHelper.show();
                    rewardHelper.enableMessageLinks();
                    rewardHelper.setTextsCancelable(title, spanBuilder.create(), "取消", "支付" + AppData.serverConfig.getNaviRoutePrice() + "元", false, false);
                    rewardHelper.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {
                            ReportEvent.onEvent("DriveTimesPay", "cancel");
                        }

                        @Override
                        public void onRightClick() {
                            // The computed fee is handed on here, so the amount paid matches the
                            // one priced for this route's waypoints, length and time.
                            MainViewModel.setPanelState(MainViewModel.this, pay);
                            ReportEvent.onEvent("DriveTimesPay", "goPay");

                        }
                    });

                }
            }
        }

        return showDialog;
    }

    /**
     * Shows the group invite only once both choices are unanswered, after at least 4 five-minute
     * drives and 5 app starts, and only when hasShownHint is set.
     */
    public final void showJoinWeixinGroupDialog(){
        if(PreferenceUtil.getInt("dialog_join_weixin_group", 0)  != 0){
            return;
        }
        int times_navi_five_minutes = PreferenceUtil.getInt("times_navi_five_minutes");
        if(times_navi_five_minutes < 4){
            return;
        }

        int last_start_app = PreferenceUtil.getInt("times_start_app");
        if(last_start_app < 5){
            return;
        }
        if(!hasShownHint){
            return;
        }

        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.show();

        String title = "邀您加入外地车主群";
        String content = "邀请您加入外地车主微信交流群，可添加客服微信" + AppData.serverConfig.getServiceWxId() + "，客服拉您进群。";
        dialog.setTextsFull(title, content, "不再提示", "复制客服微信", false, true, false);
        dialog.setListener(new DialogClickListener() {
            @Override
            public void onLeftClick() {
                // Declining stores -1 and copying stores 1; either non-zero value stops the dialog
                // from ever showing again.
                PreferenceUtil.setInt("dialog_join_weixin_group", -1);
                ReportEvent.onEvent("dialogJoinWxGroup", "cancel");
            }

            @Override
            public void onRightClick() {
                PreferenceUtil.setInt("dialog_join_weixin_group", 1);
                CommonUtil.copy(MainViewModel.getParentActivity(MainViewModel.this), AppData.serverConfig.getServiceWxId());
                UiUtils.showToast("客服微信已复制");
                ReportEvent.onEvent("dialogJoinWxGroup", "copyWx");
            }
        });

    }

    /** 加载AD*/
    public final void loadRewardVideoAd(String codeId, int orientation){
        //穿山甲广告禁用了广告请求
        if(!adsEnabled)
            return;

        if(adNative == null)
            return;

        // 按当前显示区域的尺寸请求广告
        int[] dpContent = UiUtils.getDisplayContentDp(getActivity());
        int width = dpContent[0];
        int height = dpContent[1];

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(width, height)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                MyLog.e("Callback --> onError: " + i + ", " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                MyLog.print("mTTAdNative Callback --> onRewardVideoAdLoad");

                // Readiness is cleared on each new load and set again only when the video reports
                // it is cached.
                MainViewModel.setRewardReady(MainViewModel.this, false);

                MainViewModel.setRewardVideoAd(MainViewModel.this, ttRewardVideoAd);
                if (MainViewModel.getRewardVideoAd(MainViewModel.this) == null) {
                    return;
                }
                MainViewModel.getRewardVideoAd(MainViewModel.this).setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        MyLog.print("Callback --> rewardVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MyLog.print("Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        MyLog.print("Callback --> rewardVideoAd close");
                        // After a close the used ad is cleared and a new one is requested, so the
                        // next view has a fresh video.
                        MainViewModel.resetRewardAd(MainViewModel.this);
                        MainViewModel.reloadRewardAd(MainViewModel.this, "YOUR_REWARD_AD_CODE_ID", 1);
                    }

                    @Override
                    public void onVideoComplete() {
                        MyLog.print("Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        MyLog.print("Callback --> rewardVideoAd error");
                        // A playback error clears the ad without requesting another one.
                        MainViewModel.resetRewardAd(MainViewModel.this);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String msg = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        MyLog.print("Callback --> onRewardVerify called" + msg);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        UiUtils.showToastColorful("右上角将现关闭按钮");
                        String msg = "onRewardArrived() called with: b = [" + isRewardValid + "], i = [" + rewardType + "], bundle = [" + extraInfo + "]";
                        MyLog.print("Callback --> onRewardArrived called" + msg);
                    }

                    @Override
                    public void onSkippedVideo() {
                        MyLog.print("Callback --> rewardVideoAd has onSkippedVideo");
                        UiUtils.showLongToast("右上角马上出现关闭按钮");
                    }
                });

                //设置下载监听器
                MainViewModel.getRewardVideoAd(MainViewModel.this).setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        MainViewModel.setDownloading(MainViewModel.this, false);
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        String log = "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        MyLog.d(log);
                        // The downloading flag is set only on its first change, and it is cleared
                        // again when the download goes idle.
                        if(!MainViewModel.isDownloading(MainViewModel.this)){
                            MainViewModel.setDownloading(MainViewModel.this, true);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        String log = "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        MyLog.d(log);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        String log = "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        MyLog.d(log);
                        UiUtils.showToast("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        String log = "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName;
                        MyLog.d(log);
                        // Notifications are cleared 300 ms after the download finishes rather than
                        // at once, and again on install; cancelAll removes all of this app's
                        // notifications, not only the download's.
                        MainViewModel.this.uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NotificationManager mNotificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                                if(mNotificationManager != null){
                                    mNotificationManager.cancelAll();
                                }
                            }
                        }, 300);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        String log = "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName;
                        MyLog.d(log);

                        NotificationManager mNotificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                        if(mNotificationManager != null){
                            mNotificationManager.cancelAll();
                        }
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                MyLog.print("Callback --> onRewardVideoCached");

                MainViewModel.setRewardReady(MainViewModel.this, true);

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                MyLog.print("mTTAdNative Callback --> onRewardVideoCached ttRewardVideoAd: " + ttRewardVideoAd);

                MainViewModel.setRewardReady(MainViewModel.this, true);
            }
        });
    }


    /**
     * Makes sure a user object exists so code reading AppData.user does not hit null; a new user
     * gets an empty id.
     */
    public final void initUser2(){
        if(AppData.user == null){
            AppData.user = new User();
            AppData.user.setUserId("");
        }
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // A failed calculation marks the route as not calculated so later steps do not rely on an
        // old result.
        routeCalculated = false;
        MyLog.print( "onCalculateRouteFailure called 计算路线失败，errorcode＝" + errorInfo);
    }

    // AMapNaviListener
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

}
