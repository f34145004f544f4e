package love.meaningful.chejinjing.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.houapps.jin.jing.R;

import app.core.ErrorLogger;
import app.ads.AvoidRouteCalculator;
import app.ads.NaviHelper;
import app.ads.RouteCameraChecker;
import app.data.AppData;
import app.dialog.base.CommonDialog;
import app.dialog.span.ColorLinkSpan;
import app.dialog.listener.DialogClickListener;
import app.dialog.listener.ResultListener;
import app.ui.EditDialog;
import app.ui.dialog.DisclaimerDialog;
import app.ui.dialog.InstructionsDialog;
import app.ui.dialog.PlusCheckedDialog;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.ui.DrawNativeExpressVideoActivity;
import love.meaningful.chejinjing.ui.SelectPointActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {
    public boolean isFirstLaunch;
    public CommonDialog adsDialog;
    public boolean planLocked;
    public boolean isMuted;
    public boolean disclaimerShown;
    public AMapNavi naviEngine;
    public AMap aMap;
    public NaviLatLng endLatLng;
    /** aMap的 中心 or 起点 */
    public NaviLatLng startPoint;
    public Marker carMarker;
    public CommonDialog locationHelper;
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * 模式：0:自动，1:手动
     */
    public final ObservableInt routeMode = new ObservableInt(0);
    public final ObservableInt calcState = new ObservableInt(0);
    public boolean initialized = false;
    public ObservableField<MyPoi> startPoi = new ObservableField<>();
    public ObservableField<MyPoi> endPoi = new ObservableField<>();
    public ObservableField<String> startName = new ObservableField<>("我的位置");
    public ObservableField<String> endName = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableInt cameraVisibility = new ObservableInt(View.GONE);
    public ObservableInt bottomBarVisibility = new ObservableInt(View.GONE);
    public ObservableInt routeCount2 = new ObservableInt(0);
    public boolean adsEnabled = true;
    public boolean autoCalcRoute = true;
    public boolean adsDisabled = false;
    public boolean hasShownHint = false;
    public long lastAdTime = 0L;
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();//轨迹
    public ObservableField<AMapNaviPath> routePath1;
    public ObservableField<AMapNaviPath> routePath2;
    public ObservableField<AMapNaviPath> routePath3;
    public long lastDrawAdsTime;
    public app.ui.dialog.CommonDialog autoFailDialog;
    public AMap.OnMyLocationChangeListener locationChangeListener;
    public List<NaviLatLng> routePoints;
    public final List<NaviLatLng> wayPoints;
    /*** 路线总数*/
    public SparseArray<RouteOverLay> routeOverlays;
    public ObservableInt routeCount;
    public ObservableInt calcStatus;
    public int lastTipIndex;
    public boolean routeCalculated;
    public HashSet calculatedRouteKeys;
    public ObservableBoolean autoDialogShown;
    public ObservableBoolean isPlanFailed;
    public boolean isCarMode;

    /** 显示算出的路线，突出选中的那条 */
    public void showCalculatedRoutes() {
        if(routeCalculated==false){
            Toast.makeText(BaseApplication.getInstance(),"请先算路",Toast.LENGTH_SHORT).show();
            return;
        }
        int count = routeOverlays.size();
        if (count <= 0) {
            UiUtils.showToast("没有找到路线");
            return;
        }
        // With a single route, it is selected straight away so the logged length and time describe
        // that path.
        if (count == 1) {
            naviEngine.selectRouteId(routeOverlays.keyAt(0));
            MyLog.print("导航距离:" + naviEngine.getNaviPath().getAllLength() + "m\n"
                    + "导航时间:" + naviEngine.getNaviPath().getAllTime() + "s");
        }
        // calcStatus is a position, not a route ID; keyAt turns it into the ID used by
        // selectRouteId and get.
        int routeID = routeOverlays.keyAt(calcStatus.get());
        // 突出选择的那条路
        for (int i = 0; i < count; i++) {
            int id = routeOverlays.keyAt(i);
            RouteOverLay routeOverlay = routeOverlays.get(id);
            routeOverlay.setTransparency((float) 0.4);
        }
        // Up to three paths are exposed for binding; any routes past the third are drawn but get
        // no path field.
        if(count>0)routePath1.set(routeOverlays.get(routeOverlays.keyAt(0)).getAMapNaviPath());
        if(count>1)routePath2.set(routeOverlays.get(routeOverlays.keyAt(1)).getAMapNaviPath());
        if(count>2)routePath3.set(routeOverlays.get(routeOverlays.keyAt(2)).getAMapNaviPath());
        routeCount.set(count);
        MyLog.print("routeID:" + routeID);
        routeOverlays.get(routeID).setTransparency(1);
        // lastTipIndex grows on every call, so the most recently selected route is drawn above all
        // earlier ones.
        routeOverlays.get(routeID).setZindex(lastTipIndex++);
        naviEngine.selectRouteId(routeID);
        MyLog.print( "mAMapNavi.startGPS()  路线标签:" + naviEngine.getNaviPath().getLabels());
        // Camera checks run only in manual mode (routeMode 1).
        if(routeMode.get()==1){
            // 同一起终点已检查过时为 true
            boolean checkedBefore = true;
            if(startPoint!=null&&endLatLng!=null){
                String e = startPoint.toString() + endLatLng.toString();
                if(!calculatedRouteKeys.contains(e)){
                    calculatedRouteKeys.clear();
                    calculatedRouteKeys.add(e);
                    checkedBefore = false;
                }
            }else{
                checkedBefore = false;
            }
            RouteCameraChecker.instance.checkNaviPath3(naviEngine.getNaviPath(),uiHandler,checkedBefore,false);
        }
        // The camera is refit to the start–end span in auto mode, or when the overview setting or
        // the auto-dialog flag asks for it.
        if (isPlanFailed.get() || routeMode.get() == 0 || autoDialogShown.get()) {
            adjustCameraToRoute(false);
        }
    }

    public final void showAutoRouteFailDialog() {
        MyLog.print("showDialogAutoFail called");
        // Nothing happens without a prepared dialog, and a dialog already on screen is not shown a
        // second time.
        if (autoFailDialog == null) return;
        if (autoFailDialog != null && autoFailDialog.getDialog()!=null && autoFailDialog.getDialog().isShowing()) return;
        // showNow commits the fragment synchronously, so the dialog exists before the setters
        // below configure it.
        autoFailDialog.showNow(getActivity().getSupportFragmentManager(), "tag2");
        MyLog.print("dialogAutoResult.showNow called 222");
        app.ui.dialog.CommonDialog dialog = autoFailDialog;
        dialog.hideTopBackground();
        dialog.setDismissible(false);
        dialog.enableLinkMovement();
        dialog.setButtons("我知道了", "手动规划", true);
        dialog.setTitleAndMessage("Sorry", buildRouteFailureText().create());
        autoFailDialog.setListener(new DialogClickListener() {
            @Override
            public void onLeftClick() {
                ReportEvent.onEvent("ClickDialogFailBtns", "iKnow");
                // Either button clears the stored dialog, so the next failure needs a new
                // instance.
                MainViewModel.setAutoFailDialog(MainViewModel.this, null);
            }

            @Override
            public void onRightClick() {
                MainViewModel.switchToHandMode(MainViewModel.this);
                ReportEvent.onEvent("ClickDialogFailBtns", "switchHand");
                MainViewModel.setAutoFailDialog(MainViewModel.this, null);
            }
        });
    }

    /**
     * Each overlay is taken off the map before the array is cleared; clearing alone would leave
     * the lines drawn with no reference left to remove them.
     */
    public final void clearRoutes() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
        routeCount.set(0);
    }

    /**
     * "是" sets the overview flag, saves it and refreshes the route; "否" saves false and does not
     * refresh.
     */
    public final void showRouteOverviewDialog() {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.show();
        SpannableUtils sb = new SpannableUtils();
        sb.append("手动添加途经点后，是否自动全览路线？\np.s. ");
        int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_bg_warn_color);
        sb.append("长按全览按钮").setBold().setForegroundColor(color).setFontSize(14, true);
        sb.append("可更改设置。").setFontSize(14, true);
        dialog.setTextsCancelable("设置", sb.create(), "否", "是",
                false, true
        );
        dialog.setListener(new DialogClickListener() {
            @Override
            public void onLeftClick() {
                isPlanFailed.set(false);
                PreferenceUtil.setBoolean("route_overview_setting", false);
            }

            @Override
            public void onRightClick() {
                isPlanFailed.set(true);
                PreferenceUtil.setBoolean("route_overview_setting", true);
                MainViewModel.shouldRefreshRoute(MainViewModel.this, false);
            }
        });
    }

    /**
     * 检查&展示广告
     */
    public final void checkAndShowRewardAds(){
        // When ads are disabled, both the draw-video and the reward-ad paths are turned off before
        // any checks run.
        if(adsDisabled){
            autoCalcRoute = false;
            adsEnabled = false;
        }
        // The driving-times dialog and then the disclaimer take priority; if either one appears,
        // navigation and ads wait for a later call.
        if (showDriveTimesDialog()) return;
        if (showDisclaimerIfNeeded()) return;
        MyLog.print("isPlayAds:" + adsEnabled
                + ";; mttRewardVideoAd:" + rewardVideoAd
                + "; mIsLoaded:" + isCarMode
                + "; lastMillisAdsRewardVideo:" + lastAdTime);
        // A reward ad plays at most once every 300000 ms (5 minutes), and only while isCarMode is
        // set and an ad object is loaded.
        if (adsEnabled&&rewardVideoAd != null && isCarMode
                && System.currentTimeMillis() - lastAdTime > 300000L
        ) {//播放激励视频广告
            // left counts the hint dialogs still to come. For example, stored 0 gives left 3
            // ("显示3次"), 1 gives 2, 2 gives 1 ("以后不再显示"), and from 3 on the ad plays directly.
            int timesDialog = PreferenceUtil.getInt("times_dialog_reward_ads");
            int left = 3 - timesDialog;
            boolean show = false;
            // left < 0 means the count is at least 4, so the hint comes back at counts 20, 40 and
            // so on.
            if(left<0 && timesDialog%20==0){//每20次弹框一次
                show = true;
            }
            // For overdue users, the hint is also shown whenever their separate counter is a
            // multiple of 5.
            if(show == false && AppData.user.isBeOverdue()){//如果是过期用户，弹框 5次有一次
                int timesOverdueShowAdsHint = PreferenceUtil.getInt("times_overdue_show_ads_hint",0);
                if(timesOverdueShowAdsHint%5==0){
                    PreferenceUtil.setInt("times_overdue_show_ads_hint",timesOverdueShowAdsHint+1);
                    show = true;
                }
            }
            // Direct playback needs both: the first three hints have been used, and no periodic or
            // overdue hint is due.
            if (timesDialog >= 3 && !show) {
                showRewardAd();
            } else {
                final Activity activity = getActivity();
                SpannableUtils sb = new SpannableUtils();
                sb.append("即将进入广告，观看30秒后可跳过/关闭。\nVIP可免广告，还有更多特权，");
                sb.append("我要成为VIP").setClickSpan(new ColorLinkSpan() {
                    @Override
                    public void onClick(View widget) {
                        NaviHelper.openVipPageWithSource(activity, "MainRewardDialogHint", -4);
                    }
                });

                if (left != 1 && !show) {
                    if (left == 2) {
                        sb.append("\n\n此弹框显示2次，以后直接进入广告");
                    } else {
                        sb.append("\n\n此弹框显示3次，以后直接进入广告");
                    }
                } else {
                    sb.append("\n\n以后不再显示，直接进入广告");
                }
                sb.setForegroundColor(ContextCompat.getColor(activity, R.color.gray_text_light)).setFontSize(12, true);
                adsDialog = new CommonDialog(activity);
                adsDialog.show();
                adsDialog.enableMessageLinks();
                adsDialog.hideTopBg();
                adsDialog.setTextsCancelable("广告时间", sb.create(), null, "继续", false, true);
                // The old 201 message is removed before a new one is sent, so at most one is
                // queued for this dialog.
                uiHandler.removeMessages(201);
                uiHandler.sendEmptyMessage(201);
                adsDialog.setListener(new DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        MainViewModel.onAdHintConfirmed(MainViewModel.this);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
            // The counter goes up on every ad path, whether the hint or the direct ad was shown,
            // which moves the thresholds above.
            PreferenceUtil.setInt("times_dialog_reward_ads", timesDialog + 1);
        } else {
            // Without a playable ad, navigation starts at once, with the engine sound only if
            // voice playback is enabled.
            if (PreferenceUtil.getBoolean("play_audio_navi", false)) {//播放语音
                NaviHelper.playEngineStartSound(false);
            }
            startNavigation();
        }
    }

    /** 免责声明弹框，弹出时返回 true */
    public final boolean showDisclaimerIfNeeded() {
        // disclaimerShown stops a repeat within this instance; the stored 1 is written only when
        // the user ticks the agree-always option.
        if (!disclaimerShown && PreferenceUtil.getInt("disclaimer_dialog_show", 0) == 0) {
            DisclaimerDialog disclaimerDialog = new DisclaimerDialog();
            disclaimerDialog.show(getActivity().getSupportFragmentManager());
            disclaimerDialog.setListener(new DialogClickListener() {
                @Override
                public void onLeftClick() {
                    MainViewModel.setPlanLocked(MainViewModel.this, false);
                    ReportEvent.onEvent("DisclaimerDialog", "disagree");
                }

                @Override
                public void onRightClick() {
                    MainViewModel.setPlanLocked(MainViewModel.this, true);
                    if (disclaimerDialog.isAgreed()) {
                        PreferenceUtil.setInt("disclaimer_dialog_show", 1);
                    }
                    MainViewModel.clearRoute(MainViewModel.this);
                    ReportEvent.onEvent("DisclaimerDialog"
                            , "agree_" + (disclaimerDialog.isAgreed() ? "always" : "once"));
                }
            });
            return true;
        }
        return false;
    }

    public final void startSelectPointActivity(FragmentActivity activity,View view) {
        Intent it = new Intent(activity, SelectPointActivity.class);
        // Type 0 is the start and type 1 the end; the result comes back with request code 101 or
        // 102.
        int type = R.id.etEditEnd == view.getId() ? 1 : 0;//0起点 1终点
        it.putExtra("key_type", type);
        String text = null;
        if (type == 0) {
            // The start falls back to "我的位置", while the end falls back to null.
            text = startPoi.get() != null && !TextUtils.isEmpty(startPoi.get().getTitle()) ? startPoi.get().getTitle() : "我的位置";
        } else if (type == 1) {
            text = endPoi.get() != null && !TextUtils.isEmpty(endPoi.get().getTitle()) ? endPoi.get().getTitle() : null;
            // A latitude at or below 0.01 is treated as an unset start and is not passed on.
            if (startPoi.get() != null && startPoi.get().getLatitude() > 0.01f) {
                it.putExtra("key_object", startPoi.get());
            }
        }
        it.putExtra("key_text", text);
        it.putExtra("key_time", BaseMapViewModel.cameraResponse.getMillis());
        if (R.id.tvGoMyRoutes == view.getId()) {
            it.putExtra("key_specify_btn", 1);
        }
        activity.startActivityForResult(it,type==0?101:102);
    }

    /**
     * 请求定位权限
     */
    public final void requestLocationPermission() {
        // The dialog appears only while fine location is not granted, and only one copy is shown
        // at a time.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (locationHelper != null) {
                if (locationHelper.isShowing()) return;
            }

            locationHelper = new CommonDialog(getActivity());
            locationHelper.show();
            locationHelper.hideTopBg();
            locationHelper.setTextsFull(
                    null,
                    "请赋予定位权限，才能规划路线。",
                    "取消", "赋予权限"
                    , false, true, true
            );

            locationHelper.setListener(new DialogClickListener() {
                @Override
                public void onRightClick() {
                    MainViewModel.retryLocationPermission(MainViewModel.this, true, true);
                    try {
                        if (MainViewModel.getPermissionDialog(MainViewModel.this) != null
                                && MainViewModel.getPermissionDialog(MainViewModel.this).isShowing()) {
                            MainViewModel.getPermissionDialog(MainViewModel.this).dismiss();
                        }
                        MainViewModel.setPermissionDialog(MainViewModel.this, null);
                    } catch (Exception e) {
                        MyLog.printError(e);
                    }
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
    }

    /** 录入车牌尾号 */
    public final void showPlateNumberDialog() {
        EditDialog editDialog = new EditDialog(getActivity());
        editDialog.show();
        editDialog.setTitleAndInput("建议录入车牌尾号"
                , "点此输入数字或字母\n外地车在五环内(含主路)尾号限行\n在北京尾号是字母按0执行"
                , null, 1
        );
        editDialog.setListener(new ResultListener() {
            @Override
            public void onResult(String s, boolean b) {
                // Exactly one non-blank character is accepted after trimming; the dialog stays
                // open otherwise.
                if (s == null || s.trim().length() != 1) {
                    UiUtils.showToast("不能为空，限一个字符");
                    return;
                }
                PreferenceUtil.setString("last_car_numbers", s.trim());
                editDialog.dismiss();
            }
        });
    }

    /** 首次显示引导页 */
    public final void showInstructionsIfNeeded() {
        // isFirstLaunch is set on the first call, so this runs once per view model even if the
        // preference is true.
        if (!isFirstLaunch) {
            isFirstLaunch = true;
            if (PreferenceUtil.getBoolean("show_instructions_v2", true)) {
                InstructionsDialog dialogInstruc = new InstructionsDialog();
                dialogInstruc.show(getActivity().getSupportFragmentManager());
                try {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"}, 0);
                } catch (Exception e) {
                    ErrorLogger.logError(e, "requestPermissions");
                }
            }
        }
    }

    /** 添加一条路线覆盖物 */
    public final void addRouteOverlay(int strategy,int routeID,AMapNaviPath path) {
        // Marks that routes exist, which showCalculatedRoutes checks. The tilt is reset to 0 so
        // the flat overlay is seen from straight above.
        routeCalculated = true;
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, path, BaseApplication.getInstance());
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverLay.setLightsVisible(false);
        // Overlays are keyed by route ID; a repeated ID replaces the earlier entry without
        // removing its line from the map.
        routeOverlays.put(routeID, routeOverLay);
    }

    /** 显示导航必知弹框，弹出时返回 true */
    public final boolean showNaviInstructionDialog(){
        int times = PreferenceUtil.getInt("navi_way_instruction_v4", 0);
        // Shown at most once per instance and up to 10 times overall; ticking "以后不再显示" stores 100,
        // which ends it for good.
        if (!isMuted && times < 10) {
            isMuted = true;
            SpannableStringBuilder builder = NaviHelper.buildNaviTips(getActivity(), null);
            PlusCheckedDialog dialog = new PlusCheckedDialog(false);
            dialog.setContent("导航必知", builder, "以后不再显示", null, "我知道了");
            dialog.setListener(new DialogClickListener() {
                @Override
                public void onRightClick() {
                    if (dialog.isChecked()) {
                        PreferenceUtil.setInt("navi_way_instruction_v4", 100);
                    } else {
                        PreferenceUtil.setInt("navi_way_instruction_v4", times + 1);
                    }
                    MainViewModel.clearRoute(MainViewModel.this);
                    ReportEvent.onEvent("NaviWayInstruction", String.valueOf(dialog.isChecked()));
                }

                @Override
                public void onLeftClick() {

                }
            });
            dialog.show(getActivity().getSupportFragmentManager());
            cameraVisibility.set(View.VISIBLE);
            bottomBarVisibility.set(View.VISIBLE);
            // New users (fewer than 2 views, 10 logins and 10 days) get no ad on this navigation.
            if (adsEnabled && times<2 && AppData.user.getLoginTimes() < 10
                    && AppData.user.obtainDayCountUsed() < 10) {
                adsEnabled = false;
            }
            return true;
        }
        return false;
    }

    /** 插入路线 */
    public final void insertRoute(int insertMode,int insertLatlon,int insertPosition){
        MyLog.d("execInsertRoute() called with: routeType = [" + insertMode + "], direction = [" + insertLatlon + "], position = [" + insertPosition + "]");
        // Every insert is saved under a fresh random ID, so repeated inserts never overwrite one
        // another.
        saveRoute(UUID.randomUUID().toString(),insertMode,insertLatlon,insertPosition);
    }

    /** 动态调整至距离合适位置 */
    public final boolean adjustCameraToRoute(boolean needFindPerfectZoom) {
        float currZoom = 0;
        if(needFindPerfectZoom){
            currZoom = aMap.getCameraPosition().zoom;
        }
        // The camera is centred on the plain average of the two points, for example latitudes 39.9
        // and 40.1 give 40.0.
        double sumLat = (startPoint.getLatitude() + endLatLng.getLatitude()) / 2;
        double sumLon = (startPoint.getLongitude() + endLatLng.getLongitude()) / 2;
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(sumLat, sumLon)));
        float zoomResult = aMap.getZoomToSpanLevel(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude())
                , new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
        // The span zoom is scaled down for a margin, for example 15 becomes 13.95, so both ends
        // sit inside the view.
        zoomResult *= 0.93f;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomResult));
        autoDialogShown.set(false);
        if(needFindPerfectZoom){
            MyLog.print("zoomResult:"+zoomResult+";;; currZoom:"+currZoom);
            return Math.abs(zoomResult-currZoom)<0.001f;
        }
        return false;
    }

    /** 非空文本后追加带下划线的“详情” */
    public final CharSequence withDetailsLabel(String text) {
        CharSequence sequence = text;
        // Empty or null text is returned unchanged, with no label added.
        if (!TextUtils.isEmpty(text)) {
            SpannableUtils sb = new SpannableUtils();
            sb.append(text);
            sb.append("    ");
            sb.append("详情").setFontSize(14, true).setUnderline();
            sequence = sb.create();
        }
        return sequence;
    }

    /** 切换自动/手动算路 */
    public final void toggleRouteMode() {
        // The new mode is saved before the cleanup. Auto mode drops the waypoints, and manual mode
        // cancels any avoid-route calculation still running.
        routeMode.set(routeMode.get()==0?1:0);
        if(routeMode.get()==1){
            AvoidRouteCalculator.instance.clearCameraMarkers();
        }
        PreferenceUtil.setInt("route_mode_auto_hand", routeMode.get());

        if(routeMode.get() == 0)//自动算路
        {
            wayPoints.clear();
            routeCount2.set(0);
        }else{
            AvoidRouteCalculator.instance.cancel();
        }
        calcState.set(0);
        clearRouteState(true);
        clearRoutes();
        // A replan is scheduled 300 ms later, only when both names are filled in.
        if (!TextUtils.isEmpty(startName.get()) && !TextUtils.isEmpty(endName.get())) {
            planRoute(300L);
        }
    }

    /**
     * Synchronized so two quick calls cannot both pass the 180000 ms (3 minute) check.
     */
    public final synchronized void playDrawVideoAds(long l) {
        MyLog.d( "goAdsDrawVideo() called with: delayMillis = [" + l + "]");
        if (adsDisabled) {
            autoCalcRoute = false;
            adsEnabled = false;
        }
        if (autoCalcRoute && System.currentTimeMillis() - lastDrawAdsTime > 180000L
        ) {
            // The timestamp is set before posting, so the throttle counts from the request even
            // while the launch is still delayed by l ms.
            lastDrawAdsTime = System.currentTimeMillis();
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainViewModel.getContextActivity(MainViewModel.this), DrawNativeExpressVideoActivity.class);
                    intent.putExtra("key_state", MainViewModel.this.calcState.get());
                    MainViewModel.getStartActivity(MainViewModel.this).startActivity(intent);
                }
            }, l);
        }
    }

}
