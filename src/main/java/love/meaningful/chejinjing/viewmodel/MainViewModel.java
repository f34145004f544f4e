/*
 * Runs the main map screen. It holds the chosen start, end and way points, asks for a driving
 * route, draws the route overlays, and puts payment, disclaimer, instruction and reward-ad steps
 * in front of navigation. Picks from the point chooser and from stored routes come in through
 * onPickResult, which places markers and calls planRoute. planRouteInternal then either starts the
 * auto-avoid calculator (mode 0) or calls calculateDriveRoute directly (mode 1), and the engine's
 * answer reaches onCalculateRouteSuccess and then showCalculatedRoutes. Most state lives in public
 * mutable fields shared with data-binding layouts, and uiHandler on the main looper runs timed
 * work chosen by message code. bindMap must supply the map before anything touches aMap or
 * locationStyle, and onCreate registers the engine listener, the result launcher and the event-bus
 * observers.
 */
package love.meaningful.chejinjing.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import ads.AdSdkHelper;
import ads.FullScreenAd;
import app.ads.AppReview;
import app.ads.AvoidRouteCalculator;
import app.ads.NaviHelper;
import app.ads.NaviPathCameraChecker;
import app.ads.RouteAdminHelper;
import app.ads.RouteCameraChecker;
import app.ads.RouteSync;
import app.async.AppUpdateChecker;
import app.async.AsyncLoader;
import app.async.ResultCallback;
import app.broadcast.BroadcastHelper;
import app.callback.ValueCallback;
import app.core.ErrorLogger;
import app.core.popup.list.ListPopup;
import app.data.AppData;
import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;
import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;
import app.dialog.listener.ItemListener;
import app.dialog.listener.ResultListener;
import app.dialog.span.ColorLinkSpan;
import app.notice.NoticeDialogHelper;
import app.ui.EditDialog;
import app.ui.dialog.CameraSettingDialog;
import app.ui.dialog.DisclaimerDialog;
import app.ui.dialog.InstructionsDialog;
import app.ui.dialog.PlusCheckedDialog;
import app.ui.dialog.RouteModeDialog;
import app.ui.dialog.RouteWarnDialog;
import fly.core.database.bean.RspAppUpdate;
import fly.core.database.bean.SimpleData;
import mapui.MapMarkers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.BjLimitRule;
import love.meaningful.chejinjing.bean.DataBasic;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.bean.PointKind;
import love.meaningful.chejinjing.bean.RouteExt;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RouteNaviBean;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.bean.RspLocationTimes;
import love.meaningful.chejinjing.bean.RspStoreReview;
import love.meaningful.chejinjing.bean.RspWxPay;
import love.meaningful.chejinjing.bean.SaySayBean;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.ui.DrawNativeExpressVideoActivity;
import love.meaningful.chejinjing.ui.RealTimeLocDescActivity;
import love.meaningful.chejinjing.ui.RouteNaviActivity;
import love.meaningful.chejinjing.ui.SaySayActivity;
import love.meaningful.chejinjing.ui.SelectPointActivity;
import love.meaningful.chejinjing.ui.VideoCourseActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Also acts as the navigation engine's listener: onCreate registers it on naviEngine and onDestroy
 * removes it. Only the int-array success callback and the int failure callback do real work here.
 */
public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {

    /**
     * First path of the latest engine calculation. startNavigation reads its length and time, and
     * showDriveTimesDialog prices a paid navigation from it, returning early while it is null.
     */
    public ObservableField<AMapNaviPath> naviPath;
    /**
     * Posted 4 s after a camera tip appears. It sets cameraTip to a single space rather than null,
     * so the tip text is blanked but still set.
     */
    public Runnable clearToastRunnable;
    /**
     * Status line text: GPS prompt, planning countdown, camera verdict or success/failure notice.
     * The tvHint click branch compares it with string resources to decide whether to open location
     * settings or the route warning dialog.
     */
    public ObservableField<String> gpsHint;
    /**
     * Route verdict used by the UI. 1 means no camera on a manual route, 2 means auto plan
     * succeeded, -1 means the route passes a camera, -2 means auto plan failed, and 0 means
     * unknown or reset by planRouteInternal.
     */
    public ObservableInt calcResult;
    /**
     * Short overlay tip. Callers schedule message 126 three or four seconds later to clear it.
     */
    public ObservableField<String> overlayText;
    /**
     * Plate-restriction tip built by requestBjLimitRule. Message 127 clears it 15 s later, and
     * setEndPoi clears it at once when a new end is chosen.
     */
    public ObservableField<CharSequence> carLimitTipText;
    /**
     * Time of the last full-screen ad shown after returning from the real-time location screen. It
     * limits that ad to once per hour.
     */
    public long lastLocationMillis;
    /**
     * Z-index counter for the selected route overlay. Each showCalculatedRoutes call raises the
     * chosen overlay above earlier ones and increments it.
     */
    public int lastTipIndex;
    /**
     * Set when the user agrees to the disclaimer without ticking permanent agreement. It
     * suppresses the dialog for the rest of this view model's life.
     */
    public boolean disclaimerShown;
    /**
     * Loaded from preference on a background thread in onCreate. Message 400 shows the camera
     * warning dialog only while this is true and then turns it off for good.
     */
    public boolean isShowCameraWarnDialog;
    /**
     * Cleared when queryDriveTimes reports that the user has paid for a navigation before.
     */
    public boolean noPayRecord = true;
    /**
     * Registered in onCreate. It opens the real-time location description screen, whose result
     * chooses a location mode.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * True while the reward ad's app download is active; the download listener's idle callback
     * clears it.
     */
    public boolean isLoading;
    public boolean instructionsShown;
    /**
     * Start coordinate. showStartMarker only sets it when the latitude is above 0.1, so a picked
     * point at 0,0 leaves the previous start in place.
     */
    public NaviLatLng startPoint;
    /**
     * End coordinate, set by setEndPoi (latitude above 0.1 only) or directly by setEndPoint.
     * Several swap paths null it first so a start pick cannot plan against a stale end.
     */
    public NaviLatLng endLatLng;
    /**
     * Position of the pending way-point marker. addWayPoint(int) inserts exactly this value into
     * wayPoints, and dragging the pending marker updates it.
     */
    public NaviLatLng lastLatLng;
    /**
     * Kept so requestLocationPermission does not open a second dialog while one is still showing.
     */
    public CommonDialog permissionDialog;
    /**
     * These four flags feed naviEngine.strategyConvert in calculateDriveRoute. Combining
     * highway-first with either avoid-highway or avoid-toll only raises a toast; the conversion
     * still runs.
     */
    public boolean avoidCongestion;
    public boolean avoidHighway;
    public boolean avoidToll;
    /**
     * Despite its name, it records that the navigation-instruction dialog was shown. That dialog
     * therefore appears at most once per view-model instance.
     */
    public boolean isMuted = false;
    public boolean highwaySpeedFirst;
    public boolean hasLocated;
    /**
     * Engine instance fetched in onCreate. It calculates drive routes, selects a route id and
     * starts navigation, and it is destroyed in onDestroy.
     */
    public AMapNavi naviEngine;
    /**
     * Saved route record for the current points; null means the points are not saved yet. Any edit
     * of points or way points sets it back to null, so the next collect or navigation creates a
     * new record.
     */
    public RouteBean currentRoute;
    /**
     * Map supplied by bindMap. Every marker, camera and location-style call goes through it.
     */
    public AMap aMap;
    /**
     * Start and end markers are created lazily on the first valid point and only moved after that.
     */
    public Marker startMarker;
    public Marker endMarker;
    public NaviLatLng passPoint;
    public NaviLatLng endPoint;
    /**
     * Last tapped marker. While its info window is open, the next map tap only closes the window
     * instead of proposing a way point.
     */
    public Marker clickedMarker;
    public NaviLatLng myLatLng;
    /**
     * Draggable marker for a way point that has not been committed yet. A new proposal removes the
     * old one, and addWayPoint(int) moves it into wayMarkers.
     */
    public Marker wayMiddMarker;
    /**
     * Dialog shown before a reward ad. Message 201 writes the countdown on its right button, and
     * onResume/onPause pause and resume that countdown.
     */
    public CommonDialog adsDialog;
    /**
     * Built by initLocationStyle from bindMap. setLocationType returns early while it is null.
     */
    public MyLocationStyle locationStyle;
    public Marker passMarker;
    /**
     * Restriction rule list from the last successful fetch. The tvHint3 dialog opens only when it
     * is non-empty.
     */
    public List<BjLimitBean> bjLimitList;
    /**
     * Camera behind the detail row currently shown; set inside showCameraDetail's condition and
     * null when hidden.
     */
    public LocationCamera locationCamera;
    /**
     * Created on a background thread in onCreate. loadRewardVideoAd returns without loading while
     * it is null.
     */
    public TTAdNative adNative;
    /**
     * Loaded reward ad. It is nulled when the ad closes (which starts a reload) or when its video
     * fails.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Navigation count from the server, refreshed on every resume. It is null until
     * queryDriveTimes answers, and while null showDriveTimesDialog never blocks.
     */
    public RspDriveTimes driveTimes;
    /**
     * Payment dialog for navigations over the free count. Both payment-success observers act only
     * while it is still showing.
     */
    public CommonDialog payNaviDialog;

    /**
     * 0 is automatic camera-avoiding planning and 1 is manual way points. It is persisted under
     * "route_mode_auto_hand" and restored in onCreate.
     */
    public final ObservableInt routeMode = new ObservableInt(0);
    /**
     * 1 while an automatic calculation runs (set in calculateDriveRoute for mode 0), 2 once the
     * completion event arrives, 0 after toggleRouteMode. tvGoNavi refuses to start while it is 1,
     * and resetRoute keeps way points while it is 1.
     */
    public final ObservableInt calcState = new ObservableInt(0);
    /**
     * Cycled by taps on tvKeepWayList; onCreate sets it to 2 when a positive admin level is
     * stored.
     */
    public final ObservableInt adminLevelState = new ObservableInt(0);
    /**
     * Set to 1 when today's restricted tail numbers contain the stored plate character; message
     * 127 resets it to 0.
     */
    public final ObservableInt cameraCount = new ObservableInt(0);
    /**
     * True when the points came from a stored route; startNavigation reports it.
     * showInstructionsIfNeeded also uses it as its own "already done" flag.
     */
    public boolean isFirstLaunch = false;
    /**
     * Last POIs picked as start and end, kept whole so saveRoute can copy their descriptions and
     * the help link can pass them on.
     */
    public ObservableField<MyPoi> startPoi = new ObservableField<>();
    public ObservableField<MyPoi> endPoi = new ObservableField<>();
    /**
     * The value "我的位置" means the start follows the device location; the location listener and
     * several click branches check for exactly this text.
     */
    public ObservableField<String> startName = new ObservableField<>("我的位置");
    public ObservableField<String> endName = new ObservableField<>();
    /**
     * Whether the current route is collected. refreshCollectState rebuilds it from currentRoute,
     * and ivCollect toggles it.
     */
    public ObservableBoolean collected = new ObservableBoolean(false);
    /**
     * Onboarding hint next to a button; message 300 clears it six or eight seconds after onCreate.
     */
    public ObservableField<String> hintText = new ObservableField<>();
    /**
     * True while real-time location mode is on. The location listener ignores every update until
     * resetNaviPage clears it.
     */
    public ObservableBoolean isLocationLocked = new ObservableBoolean(false);
    /**
     * Set true by server config or by a negative stored setting. The settings event later sets it
     * to the inverse of the value it carries.
     */
    public ObservableBoolean isTrafficVisible = new ObservableBoolean(false);
    /**
     * Slot where the pending way point will be inserted, counting the start as 0; -1 means none.
     * tvActionWayPoi commits the point at list index slot minus one.
     */
    public ObservableInt selectedIndex2 = new ObservableInt(-1);
    /**
     * Set in onCreate and cleared when planning starts or a stored route is picked.
     */
    public ObservableBoolean isPlanning = new ObservableBoolean(false);
    /**
     * Hold View visibility constants; onResume writes 0, which is View.VISIBLE.
     */
    public ObservableInt cameraVisibility = new ObservableInt(View.GONE);
    public ObservableInt bottomBarVisibility = new ObservableInt(View.GONE);
    /**
     * Mirrors wayPoints.size() after each change so bound views show the way-point count.
     */
    public ObservableInt wayPointCount = new ObservableInt(0);
    public ObservableInt loadingState = new ObservableInt(0);
    /**
     * Last location type applied through setLocationType or initLocationStyle. 5 is used to
     * re-center on the device, 0 for a plain display, and 2 or 3 in real-time mode.
     */
    public int locationType = 0;
    /**
     * Seconds shown on the pre-ad dialog. Each message 201 decrements it, showRewardAd sets it to
     * 0, and each new pre-ad dialog starts from whatever value it holds.
     */
    public int adCountdown = 30;
    /**
     * Whether starting navigation must pass through a reward ad. initUser, updateVipStatus and the
     * payment events recompute it, and adsDisabled forces it off.
     */
    public boolean adsEnabled = true;
    /**
     * Whether automatic planning may open the draw-video ad screen through playDrawVideoAds.
     */
    public boolean planRoutingAds = true;
    /**
     * Set when the app-store check reports isReviewing. From then on every ad check forces both ad
     * flags off.
     */
    public boolean adsDisabled = false;

    /**
     * Main-looper handler that runs timed work by message code, so each case may touch observables
     * and dialogs. Codes posted within this class: 201 ad countdown, 126/127/300 hint clearing,
     * 123 route upload, 31 location report, 321 planning countdown. Cases 100, 200, 400 and 403
     * give a route verdict.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            MyLog.print("handler handleMessage msg.what: " + msg.what);
            switch (msg.what) {
                // One tick per second while the pre-ad dialog is visible. Starting from 30, the
                // button shows 30 down to 0, and on that tick the count becomes -1 and the
                // continue button is clicked, about 31 s after the first tick. If the dialog is
                // gone, nothing is reposted and the chain stops.
                case 201:
                    if (adsDialog != null
                            && adsDialog.isShowing()) {
                        adsDialog
                                .setRightCountdownText("\u8fdb\u5165\u5e7f\u544a", adCountdown);
                        adCountdown--;
                        if (adCountdown < 0) {
                            adsDialog.clickRightButton();
                        } else {
                            uiHandler.sendEmptyMessageDelayed(201, 1000);
                        }
                    }
                    break;
                // A result of 200 or 100 marks the route as passable (calcResult 1). Both notify
                // dismissLoadingEvent; only 200 logs.
                case 200:
                    calcResult.set(1);
                    dismissLoadingEvent.postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_no_camera));
                    MyLog.print("此路线正常通行");
                    break;
                case 100:
                    calcResult.set(1);
                    dismissLoadingEvent.postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_no_camera));
                    break;
                // Clears the short overlay tip.
                case 126:
                    overlayText.set(null);
                    break;
                // Sent six minutes after navigation starts and removed by onResume. The route is
                // only uploaded if the screen has not come back by then.
                case 123:
                    if (currentRoute != null) {
                        RouteSync.sharedInstance.uploadRoute(currentRoute, 0);
                    }
                    break;
                // Ends the restriction tip and its warning flag together.
                case 127:
                    carLimitTipText.set(null);
                    cameraCount.set(0);
                    break;
                // Sent 240 s (1 s in debug) after real-time location starts. It reports once and
                // bumps a local counter, and it does not reschedule itself.
                case 31: //实时定位
                    uploadLocationTimes();
                    PreferenceUtil.setInt("times_real_time_location", PreferenceUtil.getInt("times_real_time_location", 0) + 1);
                    break;
                // Clears the onboarding hint.
                case 300:
                    hintText.set(null);
                    break;
                case 321: // 路线规划倒计时，每秒刷新一次
                    // Removing first keeps only one pending tick even if 321 was sent while
                    // another was queued.
                    uiHandler.removeMessages(321);
                    // planningSeconds drops after each tick. From 30 the hint counts 30 down to 1,
                    // and on the tick that sees 0 the hint clears and the calculator is marked as
                    // calculating.
                    if (planningSeconds > 0) {
                        gpsHint.set(String.format("《《《 路线规划中 %ds 》》》", planningSeconds));
                        uiHandler.sendEmptyMessageDelayed(321, 1000);
                    } else {
                        gpsHint.set(null);
                        AvoidRouteCalculator.instance.setCalculating(true);
                    }
                    planningSeconds--;
                    break;
                // Unlike 400, this code always shows the warning dialog.
                case 403:
                    calcResult.set(-1);
                    dismissLoadingEvent.postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_way_camera));
                    new RouteWarnDialog().show(getActivity().getSupportFragmentManager());
                    break;
                // Shows the warning dialog only on the first camera hit ever, then stores the
                // preference as off. It also records the start and end key so showCalculatedRoutes
                // treats the same pair as already checked.
                case 400:
                    calcResult.set(-1);
                    dismissLoadingEvent.postValue(null);
                    gpsHint.set(BaseApplication.getContext().getString(R.string.hint_text_way_camera));
                    if (isShowCameraWarnDialog) {
                        isShowCameraWarnDialog = false;
                        new RouteWarnDialog().show(getActivity().getSupportFragmentManager());
                        PreferenceUtil.setBoolean("key_camera_warn_dialog", false);
                        if (startPoint != null
                                && endLatLng != null) {
                            String s = startPoint.toString()
                                    + endLatLng.toString();
                            calculatedRouteKeys.add(s);
                        }
                    }
                    break;
            }
        }

    };

    /**
     * Countdown seconds for auto planning; planRouteInternal resets it to 30 before starting
     * message 321.
     */
    public int planningSeconds = 30;
    /**
     * Set on the first resume after navigation launches. The join-group dialog requires it.
     */
    public boolean hasShownHint = false;
    public boolean isNaviStarted = false;
    /**
     * Time the last reward ad was shown; checkAndShowRewardAds needs more than 5 minutes since
     * then.
     */
    public long lastAdTime = 0;
    public boolean isRouteReloading = false;
    /**
     * Route order an admin is building for a user. ivCollect uses it to open the route mode
     * dialog, and tvAdminMakeRouteMode reads its remark.
     */
    public final ObservableField<RouteMaked> routeMaked = new ObservableField<>();

    /**
     * Returning true consumes the long press, so the overview button's click branch does not also
     * run.
     */
    public final View.OnLongClickListener overviewLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id != R.id.tvRouteOverview) {
                return false;
            }
            showRouteOverviewDialog();
            return true;
        }
    };
    /**
     * Set by addRouteOverlay and cleared by resetRoute and by the engine failure callback.
     * showCalculatedRoutes refuses to run without it.
     */
    public boolean routeCalculated = false;
    public NaviLatLng clickedLatLng;
    public Marker cameraMarker;
    /**
     * Hint pointing at the camera-filter switch; opening the camera settings clears it.
     */
    public ObservableField<String> cameraWaiSettingHint = new ObservableField<>();
    /**
     * Shown for 4 s after collecting a route.
     */
    public ObservableBoolean collectHintVisible = new ObservableBoolean(false);
    /**
     * Position of the selected result in visiblePoiList, set by row taps and by marker taps.
     */
    public ObservableInt selectedIndex = new ObservableInt();
    public ObservableBoolean isListExpanded = new ObservableBoolean(true);
    /**
     * Input tips for the current keyword. It is cleared when the keyword is empty and whenever a
     * POI search starts.
     */
    public final ObservableList<Tip> tipList = new ObservableArrayList<>();
    /**
     * Set to -2 for each new result list and to 300 dp when the "more" row expands the list.
     */
    public final ObservableInt listOffsetPx;
    /**
     * Tip rows receive mainClickListener as an extra binding, so a tap lands in its
     * layoutItemInputTip branch.
     */
    public final ItemBinding<Object> itemBindingOther;
    /**
     * searchCallback on this field fires an input-tip search for every change. Code that sets the
     * text itself removes the callback first, and searchPoi adds it back once results arrive.
     */
    public final ObservableField<String> searchKeyword;
    /**
     * 0 means no action, 1 means a pending way point waits to be added, 2 means an existing way
     * marker is selected for deletion. tvActionWayPoi acts on this value.
     */
    public final ObservableInt markerMode;
    public List<Marker> markerList;
    /**
     * Receives the 1-based slot the pending way point would take, from addWayPoint.
     */
    public ObservableInt mapPadding;
    /**
     * -1 hides the camera detail row, 0 shows a normal camera, 1 a camera of type 66.
     */
    public ObservableInt cameraDetailState;
    public AMap.OnMapClickListener mapClickListener;
    /**
     * Pending way-point marker while its add action is open. Tapping that marker again reopens the
     * add action instead of toggling its info window.
     */
    public ObservableField<Marker> selectedMarker;
    /**
     * Index into both wayMarkers and wayPoints of the last tapped way marker;
     * removeClickedWayPoint removes at this index.
     */
    public ObservableInt clickedWayIndex;
    /**
     * Click handler for search-result rows, bound through poiItemBind.
     */
    public View.OnClickListener clickListener;
    public long lastCalculateTime;
    /**
     * Runs an input-tip query on every keyword change while attached.
     */
    public Observable.OnPropertyChangedCallback searchCallback;
    /**
     * Coordinates of the search results in result order; calculateDistances uses them as origins.
     */
    public List<LatLonPoint> originPoints;
    /**
     * When true, the next location fix with latitude above 0.01 is handled and the flag is
     * cleared. Later fixes are ignored until refreshMyLocation, bindMap or a pick sets it again.
     */
    public boolean isFirstLocation;
    /**
     * Number of way points already passed, worked out by the refresh button; resetRoute sets it to
     * -1.
     */
    public int currWayIndex;
    /**
     * One-element list holding the start, in the form the engine's calculate call expects.
     */
    public List<NaviLatLng> routePoints;
    /**
     * Ordered points between start and end, passed to the engine. Manual edits keep wayMarkers in
     * the same order and wayPointCount equal to its size.
     */
    public final List<NaviLatLng> wayPoints;
    /**
     * Index in routeOverlays of the route to highlight; calculateDriveRoute resets it to 0 before
     * each calculation.
     */
    public ObservableInt calcStatus;
    public boolean hasDrawnRoute;
    /**
     * Central click dispatcher keyed by view id. Some branches call it again with a tagged or
     * newly made view to continue after a dialog answer.
     */
    public final View.OnClickListener mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (R.id.tvOpenRealTimeLoc == v.getId()) {
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, RealTimeLocDescActivity.class);
                activityLauncher.launch(intent);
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
                new CameraSettingDialog().show(getActivity().getSupportFragmentManager());
                PreferenceUtil.setInt("camera_wai_switch_clicked", 1);
                return;
            }
            if (R.id.ivChangeStartEnd == v.getId()) {
                final Activity dialogActivity = getActivity();
                //如果规划出来路线，无收藏，是手动路线，或更改过时需提示保存
                boolean isGoNext = v.getTag() instanceof String && v.getTag().toString().equals("isGoNext");
                // The save prompt needs an uncollected route that is either manual or an auto
                // route with a positive verdict.
                if (!isGoNext && !collected.get() && (routeMode.get() == 1
                        || routeMode.get() == 0 && calcResult.get() > 0)) {
                    // The prompt only appears with more than one way point. "No" re-enters with
                    // the tag set so the swap goes ahead. "Yes" re-enters with a new ivCollect
                    // view, which collects the route but does not swap.
                    if (wayPoints != null && wayPoints.size() > 1) {
                        CommonDialog dialog = new CommonDialog(getActivity());
                        dialog.show();
                        dialog.setTextsCancelable("温馨提示", routeMode.get() == 0 ?
                                "当前规划的路线是否收藏保存？" : "您手动规划的路线是否收藏保存？", "不收藏", "收藏", true, true);
                        dialog.setListener(new DialogClickListener() {
                            @Override
                            public void onLeftClick() {
                                v.setTag("isGoNext");
                                MainViewModel.this.mainClickListener.onClick(v);
                            }

                            @Override
                            public void onRightClick() {
                                View collectView = new View(dialogActivity);
                                collectView.setId(R.id.ivCollect);
                                MainViewModel.this.mainClickListener.onClick(collectView);
                            }
                        });
                        return;
                    }
                }
                // The tag is cleared so the next tap asks again.
                v.setTag(null);

                // The swap replays picks: the old end goes in as a start (101), then the old start
                // as an end (102). endLatLng is cleared first, so the start pick's planRoute stops
                // at its null-end check, and only the second pick plans. Each pick also resets the
                // route, so way points are dropped.
                MyPoi poi2 = null;
                MyPoi poi1 = null;
                if (endLatLng != null && !TextUtils.isEmpty(endName.get())) {
                    poi2 = new MyPoi();
                    poi2.setLongitude(endLatLng.getLongitude());
                    poi2.setLatitude(endLatLng.getLatitude());
                    poi2.setTitle(endName.get());
                }
                if (startPoint != null && !TextUtils.isEmpty(startName.get())) {
                    poi1 = new MyPoi();
                    poi1.setLongitude(startPoint.getLongitude());
                    poi1.setLatitude(startPoint.getLatitude());
                    poi1.setTitle(startName.get());
                }
                if (poi2 != null && poi1 != null) {
                    endLatLng = null;
                    endName.set(null);

                    Intent data = new Intent();
                    data.putExtra("key_object", poi2);
                    onPickResult(101, Activity.RESULT_OK, data);

                    data = new Intent();
                    data.putExtra("key_object", poi1);
                    onPickResult(102, Activity.RESULT_OK, data);
                } else if (poi2 != null && poi1 == null) {
                    endMarker.remove();
                    endMarker = null;
                    endLatLng = null;
                    endName.set(null);

                    Intent data = new Intent();
                    data.putExtra("key_object", poi2);
                    onPickResult(101, Activity.RESULT_OK, data);
                } else if (poi2 == null && poi1 != null) {
                    startMarker.remove();
                    startMarker = null;
                    startPoint = null;
                    startName.set(null);

                    Intent data = new Intent();
                    data.putExtra("key_object", poi1);
                    onPickResult(102, Activity.RESULT_OK, data);
                }
                return;
            }

            // Re-centers on the device. If the start is already "我的位置" at the current fix, it only
            // toasts. Otherwise the start is renamed so the next fix replaces it, and way points
            // already passed are trimmed.
            if (R.id.ivRefreshMyLoc == v.getId()) {
                refreshMyLocation();
                if (NaviHelper.isSame2Position(currentLatLng,
                        startPoint) && "我的位置".equals(startName.get())) {
                    MyLog.print("currMyLocLatLng:" + currentLatLng
                            + ";;;; startLatlng:" + startPoint);
                    UiUtils.showToast("已经定位当前位置");
                    return;
                }
                isFirstLocation = true;
                startName.set("我的位置");
                bottomBarVisibility.set(View.GONE);
                if (MyLog.isDebug) {
                    for (NaviLatLng item : wayPoints) {
                        MyLog.print("wayList result origin:" + item);
                    }
                }
                if (currentLatLng == null
                        || startPoint == null
                        || endLatLng == null) {
                    UiUtils.showToast("没有获取到当前/起点/终点位置");
                    return;
                }
                // The slot where the current position would be inserted among start, way points
                // and end, minus one, is taken as the number of way points already behind the car.
                // For example, slot 3 trims the first two way points and their two markers.
                currWayIndex = NaviHelper.findInsertIndex(currentLatLng,
                                startPoint,
                                endLatLng, wayPoints) - 1;
                MyLog.print("currWayIndexReset:" + currWayIndex);
                // A count of 0 or less means no waypoint has been passed, so nothing is removed.
                if (currWayIndex > 0) {
                    int size = wayPoints.size();
                    // A count larger than the list skips the trim completely.
                    if (currWayIndex <= size) {
                        // Waypoints are removed from the front until currWayIndex of them are
                        // gone. The check follows the removal, so the guard above keeps a count
                        // of 0 from reaching this loop.
                        Iterator<NaviLatLng> wayIterator = wayPoints.iterator();
                        int tRemoveSize = 0;
                        while (wayIterator.hasNext()) {
                            tRemoveSize++;
                            wayIterator.next();
                            wayIterator.remove();
                            MyLog.print("tRemoveSize: " + tRemoveSize + ";;; currWayIndexReset: "
                                    + currWayIndex);
                            if (tRemoveSize >= currWayIndex) {
                                break;
                            }
                        }

                        // Markers are trimmed by the same count so wayMarkers stays in step with
                        // wayPoints.
                        int tSize = 0;
                        Iterator<Marker> markerIterator = wayMarkers.iterator();
                        while (markerIterator.hasNext()) {
                            tSize++;
                            Marker item = markerIterator.next();
                            item.remove();
                            markerIterator.remove();
                            MyLog.print("tSize: " + tSize + ";;; currWayIndexReset: "
                                    + currWayIndex);
                            if (tSize >= currWayIndex) {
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
                // The focused way-point marker is forgotten after trimming; the refresh below is
                // expected to redraw the rest.
                focusMarker = null;
                // Calls refreshMyLocation again so the next fix plans from the current position.
                refreshMyLocation();
                // A trimmed route no longer matches any saved one.
                collected.set(false);
            } else if (R.id.tvRouteOverview == v.getId()) {
                //点击全览按钮
                boolean oncePerMin = adjustCameraToRoute(true);
                // adjustCameraToRoute(true) returns true when the zoom was already the fitted one,
                // so the tap changed nothing. The very first tap ever opens the setting dialog;
                // later unchanged taps show a 3 s hint about the long press.
                boolean clicked = PreferenceUtil.getBoolean("click_route_overview", false);
                if (!clicked) {
                    //第一次时重新规划
                    showRouteOverviewDialog();
                    PreferenceUtil.setBoolean("click_route_overview", true);
                } else if (oncePerMin) {
                    overlayText.set("长按自动全览按钮可更改设置");
                    uiHandler.removeMessages(126);
                    uiHandler.sendEmptyMessageDelayed(126, 3000L);
                }
            } else if (R.id.tvGoCameraDetail == v.getId()) {
                // With no camera selected, the detail row is just hidden. Otherwise
                // getCameraUrlMy() == 1 opens the in-app detail from a segment of the content, and
                // any other value opens the base URL plus the content as a web page.
                LocationCamera camera = locationCamera;
                if (camera != null) {
                    if (!TextUtils.isEmpty(camera.getContent())) {
                        FragmentActivity activity = getActivity();
                        if (AppData.serverConfig.getCameraUrlMy() == 1) {
                            String routeId = NaviHelper.extractUrlSegment(camera.getContent());
                            NaviHelper.openCameraDetail(activity, routeId, camera.getName(), camera.getType(), camera.getText());
                        } else {
                            String url = AppData.serverConfig.getCameraBaseUrl() + camera.getContent();
                            NaviHelper.openWebUrlWithText(getActivity(), url, 2, camera.getName());
                        }
                    }
                } else {
                    cameraDetailState.set(-1);
                }
            } else if (R.id.tvModeAutoHand == v.getId()) {
                // Auto mode clears every way point, so switching from manual with more than two
                // asks first. Confirming calls the same toggle as the plain path.
                if (wayPoints != null && wayPoints.size() > 2 && routeMode.get() == 1) {
                    CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.show();
                    dialog.setTextsCancelable("提示", "您设置的途经点将被删除，是否切换为自动模式？", "取消", "继续", true, true);
                    dialog.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            toggleRouteMode();
                        }
                    });
                } else {
                    // Leaving auto mode stops the planning countdown. The manual-mode tip is shown
                    // for 4 s on only the first ten switches, counted in a preference.
                    if (routeMode.get() == 0) {
                        if (uiHandler.hasMessages(321)) {
                            uiHandler.removeMessages(321);
                            gpsHint.set(null);
                        }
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
                    toggleRouteMode();
                }
                ReportEvent.onEvent("SwitchModeAutoHand");
            } else if (R.id.tvPickWayAddIndex == v.getId()) {
                // Offers one choice per slot: after the start, then after each way point, so two
                // way points give three choices. The popup is 156 dp wide, centered on the button
                // and lifted above it by 44 dp plus the row heights. The chosen position goes to
                // relocateWayPoint.
                List<SimpleData> dataList = new ArrayList<>();
                int size = wayPoints.size();
                if (size > 0) {
                    dataList.add(new SimpleData("起点之后"));
                    for (int i = 0; i < size; i++) {
                        dataList.add(new SimpleData("途经点" + (i + 1) + "之后"));
                    }
                    int oneDp = v.getResources().getDimensionPixelOffset(R.dimen.one_dp);
                    int width = oneDp * 156;
                    int itemsHeight = v.getResources().getDimensionPixelOffset(R.dimen.item_popup_height) * (size + 1);
                    ListPopup popup = new ListPopup(v.getContext(), width, itemsHeight + oneDp * 14, dataList);
                    popup.setItemListener(new ItemListener() {
                        @Override
                        public void onItem(int position, Object item) {
                            relocateWayPoint(position);
                            ReportEvent.onEvent("PickWayAddIndexInPopup");
                        }
                    });
                    popup.showAsDropDown(v, -(width - v.getWidth()) / 2, -(oneDp * 44 + itemsHeight));
                }
            } else if (R.id.ivCollect == v.getId()) {
                // Paid custom routes cannot be un-collected here.
                if (collected.get()) {
                    if (currentRoute != null) {
                        RouteExt ext2 = currentRoute.getRouteExtBean();
                        if (ext2 != null && ext2.getPay() == 1) {
                            CommonDialog dialog = new CommonDialog(getActivity());
                            dialog.show();
                            dialog.hideTopBg();
                            dialog.setTextsCancelable(null, "付费定制路线不可取消收藏，\n可在历史路线列表里长按删除。", null, "我知道了", true, true);
                            return;
                        }
                    }
                }
                // The flag is flipped first, and the branches below act on the new value.
                collected.set(!collected.get());
                if (collected.get()) {
                    if (currentRoute == null) {
                        if (endLatLng == null) {
                            UiUtils.showToast("终点为空，请重新选择终点。");
                            return;
                        }
                        if (startPoint == null) {
                            UiUtils.showToast("起点为空，请重新选择起点");
                            return;
                        }
                        // With no saved route yet, collecting plans the route and creates its
                        // record. An admin planning an order saves it from the route mode dialog
                        // with its direction and position, and uploads it to the order's user.
                        if (routeMaked.get() != null && RouteAdminHelper.getInstance().getAdminEnabled()) {
                            new RouteModeDialog(MainViewModel.this).show(getActivity().getSupportFragmentManager());
                        } else {
                            insertRoute(1, 0, 0);
                        }
                    } else if (currentRoute != null && currentRoute.getTimes() > 0) {
                        currentRoute.setCollect(1);
                        RouteBeanDaoUtil.updateData(currentRoute.getCollect(),
                                currentRoute.getTimes(), currentRoute.getRouteId());
                    }
                    UiUtils.showToast("已收藏");
                    // The local routes are uploaded 2 s later, whether or not a record was just
                    // created.
                    RouteSync.sharedInstance.scheduleUploadLocalRoutes(2000L);

                    collectHintVisible.set(true);
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            collectHintVisible.set(false);
                        }
                    }, 4000L);
                } else if (currentRoute != null) {
                    // Same rule as collecting: keep a navigated record and update its flag, delete
                    // one that only existed because it was collected.
                    if (currentRoute.getTimes() > 0) {
                        currentRoute.setCollect(0);
                        RouteBeanDaoUtil.updateData(currentRoute.getCollect(),
                                currentRoute.getTimes(), currentRoute.getRouteId());
                    } else {
                        RouteBeanDaoUtil.delete(currentRoute);
                    }
                }
            } else if (R.id.etEditStart == v.getId() || R.id.etEditEnd == v.getId() ||
                    R.id.tvGoMyRoutes == v.getId()) {
                // The point chooser needs both location permissions. A denial marked "never" opens
                // the app's settings page, and a grant also sets locating.
                final FragmentActivity activity = getActivity();
                if (XXPermissions.isGranted(activity, "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")) {
                    startSelectPointActivity(activity, v);
                } else {
                    XXPermissions request = XXPermissions.with(activity);
                    request.permission("android.permission.ACCESS_COARSE_LOCATION");
                    request.permission("android.permission.ACCESS_FINE_LOCATION");
                    request.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            UiUtils.showLongToast("请给予定位权限");
                            if (never) {
                                CommonUtil.startSettingActivity(activity, 0);
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            locating = true;
                            startSelectPointActivity(activity, v);
                        }
                    });
                }
            } else if (R.id.layoutItemInputTip == v.getId()) {
                // The callback is detached before the keyword is set, so choosing a tip runs a POI
                // search rather than another tip query; searchPoi attaches it again.
                if (v.getTag() instanceof Tip) {
                    Tip tip = (Tip) v.getTag();
                    searchKeyword.removeOnPropertyChangedCallback(searchCallback);
                    searchKeyword.set(tip.getName());
                    searchPoi(searchKeyword.get());
                }
            } else if (R.id.tvSearch == v.getId()) {
                if (TextUtils.isEmpty(searchKeyword.get())) {
                    return;
                }
                searchPoi(searchKeyword.get());
            } else if (R.id.tvActionWayPoi == v.getId()) {
                // Editing way points invalidates any saved route. In add mode the pending point
                // goes in at slot minus one: a map tap with insert index 2 sets the slot to 2 and
                // inserts at list index 1. A negative tap index sets the slot to size+1, and
                // committing at size appends.
                isFirstLaunch = false;
                currentRoute = null;
                refreshCollectState();
                calcStatus.set(0);
                if (markerMode.get() == 1) {
                    int index = selectedIndex2.get();
                    addWayPoint(index - 1);
                    ReportEvent.onEvent("ActionWayPoiInMain", "insert");
                } else if (markerMode.get() == 2) {
                    removeClickedWayPoint();
                    ReportEvent.onEvent("ActionWayPoiInMain", "delete");
                }
                markerMode.set(0);
                // The route is recalculated even when no action mode was active.
                calculateDriveRoute();
            } else if (R.id.ivCloseActionWayPoi == v.getId()) {
                // Closing throws away the pending marker without adding it.
                markerMode.set(0);
                if (selectedMarker.get() != null && !selectedMarker.get().isRemoved()) {
                    selectedMarker.get().hideInfoWindow();
                    selectedMarker.get().remove();
                    selectedMarker.set(null);
                }
            } else if (R.id.tvGoNavi == v.getId()) {
                // Starting navigation counts a use: a saved route's times are incremented and
                // stored, otherwise a record is created with times 1. Background location is
                // requested too. Granting and denying both continue into the dialog chain, which
                // ends in startNavigation.
                if (calcState.get() == 1) {
                    UiUtils.showToast("路线规划中...");
                } else {
                    if (currentRoute != null) {
                        currentRoute.setTimes(currentRoute.getTimes() + 1);
                        RouteBeanDaoUtil.updateData(collected.get() ? 1 : 0, currentRoute.getTimes(),
                                currentRoute.getRouteId());
                    } else {
                        if (startPoint == null
                                || endLatLng == null) {
                            UiUtils.showToast("发生错误，请重新选择起点终点");
                            return;
                        }
                        insertRoute(0, 0, 0);
                    }

                    XXPermissions request = XXPermissions.with(getActivity());
                    request.permission("android.permission.ACCESS_COARSE_LOCATION");
                    request.permission("android.permission.ACCESS_FINE_LOCATION");
                    request.permission("android.permission.ACCESS_BACKGROUND_LOCATION");
                    request.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            UiUtils.showLongToast("请您赋予GPS定位权限，便于导航");
                            // showNaviInstructionDialog returns true when it shows, and its
                            // confirm button then calls checkAndShowRewardAds itself.
                            if (!showNaviInstructionDialog()) {
                                checkAndShowRewardAds();
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            if (!showNaviInstructionDialog()) {
                                checkAndShowRewardAds();
                            }
                        }
                    });
                }
            } else if (R.id.tvHint == v.getId()) {
                // The hint is clickable only for the "open GPS" text, which opens location
                // settings, and the camera-on-route text, which reopens the warning.
                if (BaseApplication.getInstance().getString(R.string.please_open_gps).equals(gpsHint.get())) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    getActivity().startActivity(intent);
                } else if (BaseApplication.getInstance().getString(R.string.hint_text_way_camera).equals(gpsHint.get())) {
                    new RouteWarnDialog().show(getActivity().getSupportFragmentManager());
                }
            } else if (R.id.tvCamerasUpdateDate == v.getId()) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.show();
                dialog.setTextsCancelable("摄像头数据更新",
                        "摄像头数据一般每天凌晨会更新一次(如果当日有新增或更改)，您可不必关注，您每次开启导航前的路线，我们会根据最新摄像头数据来检测。\n摄像头数据来自外地车主们违章上报，大家共同产出，互帮互助共享。",
                        null, "我知道了", true, true);
            } else if (R.id.ivCloseReroutingDialog == v.getId() || R.id.layoutReroutingDialog == v.getId()) {
                bottomBarVisibility.set(View.GONE);
            } else if (R.id.tvKeepWayList == v.getId()) {
                // The tap count lives in the view tag, starting at 1. For taps 1 to 8 the state
                // goes 0→1, 1→2, 2→1, because (state+1)%2 is mapped from 0 to 2. From the ninth
                // tap on, the state stays 0.
                int count = 1;
                if (v.getTag() instanceof Integer) {
                    count = (int) v.getTag();
                    count += 1;
                }
                v.setTag(count);
                if (count > 8) {
                    adminLevelState.set(0);
                } else {
                    int value = (adminLevelState.get() + 1) % 2;
                    adminLevelState.set(value == 0 ? 2 : value);
                }
            } else if (R.id.tvHint3 == v.getId()) {
                String carLimitNums = PreferenceUtil.getString("last_car_numbers");
                // With no stored plate numbers the plate number dialog opens, and the handler still
                // goes on to check the restriction text.
                if (TextUtils.isEmpty(carLimitNums)) {
                    showPlateNumberDialog();
                }
                if (carLimitTipText.get() != null) {
                    String textHint3 = carLimitTipText.get().toString();
                    MyLog.print("textHint3:" + textHint3);
                    // The Beijing restriction dialog opens only when the tip mentions both "尾号"
                    // and "限行" and the limit list is not empty. Its left button opens the plate
                    // number dialog.
                    if (textHint3 != null && textHint3.contains("尾号") && textHint3.contains("限行")) {
                        if (bjLimitList != null
                                && bjLimitList.size() > 0) {
                            CommonDialog dialog = new CommonDialog(getActivity());
                            dialog.show();
                            dialog.setTextsFull("北京尾号限行", NaviHelper.buildLimitText(bjLimitList),
                                    TextUtils.isEmpty(carLimitNums) ? "设置尾号" : "重新设置尾号", "我知道了", true, true, false);
                            dialog.setListener(new DialogClickListener() {
                                @Override
                                public void onLeftClick() {
                                    showPlateNumberDialog();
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
                // Shows the order's remark prefixed with an urgency mark and a one-way or
                // round-trip label (getGoAndBack() == 2 is round trip). routeMaked is read without
                // a null check, so it must be set whenever this view can be tapped.
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.show();
                String remark = "";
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
    /**
     * Device position from the last handled fix; the refresh button and stored-route restore
     * compare against it.
     */
    public NaviLatLng currentLatLng;
    /**
     * Start last taken from the device. A fix at the same position is skipped unless a replan was
     * requested.
     */
    public NaviLatLng lastStartLatLng;
    /**
     * End last taken from the device; a fix at the same position is skipped.
     */
    public NaviLatLng endPointLatLng;
    public boolean needRefresh;
    /**
     * The fields below are the search lists: allPoiList holds every result, and visiblePoiList
     * holds the first two plus a "more" row until that row is tapped.
     */
    public long lastActionMillis = 0L;
    public boolean routeChanged = false;
    public final ObservableArrayList<MyPoiInfo> allPoiList;
    public final ObservableArrayList<MyPoiInfo> visiblePoiList;
    /**
     * Uses the "more" layout for the placeholder row (moreNum > 0) and the POI layout for
     * everything else.
     */
    public final OnItemBind<Object> poiItemBind;
    public final ItemBinding<Object> poiItemBinding;
    /**
     * searchPoi sets it false then true so observers see a change even when it was already true.
     */
    public ObservableBoolean isSearching;
    /**
     * Second and third calculated paths; showCalculatedRoutes fills them only when that many
     * overlays exist.
     */
    public ObservableField<AMapNaviPath> naviPath2;
    public ObservableField<AMapNaviPath> routePath3;
    /**
     * Way markers in the same order as wayPoints. For a stored route they are created without a
     * map, so removing them has no visible effect.
     */
    public List<Marker> wayMarkers;
    /**
     * Camera tip text; clearToastRunnable blanks it after 4 s.
     */
    public ObservableField<String> cameraTip;
    /**
     * Time the draw-video ad last opened, for its 3-minute spacing. onPickResult resets it to 0
     * for active users so the next plan may show the ad at once.
     */
    public long lastDrawAdsTime;
    public long lastClickMillis;
    public int searchTipType;
    /**
     * Unfinished-navigation restore happens at most once, on the first handled fix.
     */
    public boolean firstResume;
    /**
     * Cleared on pause and after the location-failure toast. Dialogs that need a visible screen
     * check it.
     */
    public boolean isResumed;
    public AMap.OnMyLocationChangeListener locationChangeListener;
    /**
     * One-element list holding the end, in the form the engine's calculate call expects.
     */
    public List<NaviLatLng> naviPoints;
    /**
     * Route overlays keyed by engine route id. SparseArray keeps keys sorted, so keyAt(i) follows
     * id order.
     */
    public SparseArray<RouteOverLay> routeOverlays;
    public ObservableInt routeCount;
    public boolean showWeatherOnMap;
    /**
     * Start-plus-end keys already checked for cameras. showCalculatedRoutes keeps only the newest
     * pair.
     */
    public HashSet calculatedRouteKeys;
    /**
     * Set when a stored route is loaded or navigation launches. The next fix then only decides
     * whether to show the bars, and onResume re-centers the map.
     */
    public boolean canShowDialog;
    /**
     * Set when navigation launches, so the next onResume shows the bottom bar, and the camera bar
     * on the first time only.
     */
    public boolean isAdLoaded;
    public boolean adPlayed;
    /**
     * Set by the cached callbacks and cleared when a new ad object loads. An ad plays only while
     * it is set.
     */
    public boolean rewardAdReady;
    /**
     * Set by completion event 5. It makes the next fix replan even when the position has not
     * changed.
     */
    public boolean routeRequested;
    public NaviLatLng centerLatLng;
    public CommonDialog noticeDialog;
    public boolean naviInitialized;
    public boolean routeDrawn;
    public boolean trafficEnabled;
    public boolean mapLoaded;
    public boolean viewResumed;
    public boolean markersLoaded;
    public AMapNavi aMapNavi;
    /**
     * Way marker last tapped, kept for dragging; the refresh button clears it after trimming.
     */
    public Marker focusMarker;
    /**
     * Failure dialog created on a failed auto plan. onResume reshows it until either button sets
     * the field back to null.
     */
    public app.ui.dialog.CommonDialog autoFailDialog;
    public MyLocationStyle myLocationStyle;
    public CommonDialog adDialog;
    public int retryCount;
    public boolean locating;
    public ObservableInt selectedRouteIndex;
    public ObservableInt routeTabIndex;
    /**
     * Set true by a pick and false by adjustCameraToRoute. While true, showCalculatedRoutes fits
     * the camera to the new route.
     */
    public ObservableBoolean autoDialogShown;
    /**
     * Despite its name, holds the auto-overview preference. When true, showCalculatedRoutes fits
     * the camera after every calculation.
     */
    public ObservableBoolean isPlanFailed;
    public boolean routeShown;
    public boolean rewardAdLoaded;
    public boolean rewardGranted;
    public NaviLatLng routeFromLatLng;
    public NaviLatLng routeToLatLng;
    public ObservableInt routeCountTotal = new ObservableInt(0);
    public boolean markRouteMade;
    public boolean hasRouteResult;
    public boolean planLocked;
    public boolean initialized = false;
    /**
     * Count of paid route downloads, read from preference and updated by its event.
     */
    public ObservableInt mLoadingState = new ObservableInt(0);
    /**
     * Set when onResume reapplies location type 5.
     */
    public boolean locationTypeReset;
    public boolean isResume;

    public final ObservableInt panelState = new ObservableInt(0);
    public final ObservableInt subPanelState = new ObservableInt(0);
    public ObservableBoolean slidePopupShow = new ObservableBoolean(false);
    public ObservableInt popupVisibility = new ObservableInt(8);
    public ObservableInt bottomOffset = new ObservableInt(0);
    public ObservableInt topOffset = new ObservableInt(0);
    public int routeIndex = 0;
    public boolean firstLocate = true;
    public boolean naviStarted = false;
    public ObservableBoolean noOpenGaoDe;


    /**
     * Builds bindings, list holders and listeners only. Map-dependent setup waits for bindMap and
     * onCreate.
     */
    public MainViewModel() {
        // Tip rows get mainClickListener as an extra variable so their taps reach the tip branch.
        itemBindingOther = ItemBinding.of(3, R.layout.item_input_tip).bindExtra(1, mainClickListener);
        allPoiList = new ObservableArrayList<>();
        visiblePoiList = new ObservableArrayList<>();
        listOffsetPx = new ObservableInt();
        poiItemBind = new OnItemBind<Object>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, Object item) {
                // The placeholder "more" row gets its own layout; every row gets clickListener as
                // an extra.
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
        // In manual mode, a map tap proposes a way point at the slot chosen by distance from start
        // and end. Without both ends it only closes any open info window.
        mapClickListener = new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                if (startPoint == null
                        || endLatLng == null) {
                    MyLog.print("没有获取到起点/终点位置");
                    if (clickedMarker != null
                            && clickedMarker.isInfoWindowShown()) {
                        clickedMarker.hideInfoWindow();
                    }
                    return;
                }
                MyLog.d("onMapClick() called with: latLng = [" + latLng + "]");
                // 清除当前的选中状态 (-1 表示全部不选中)
                selectedIndex2.set(-1);

                // 按与起点、终点的距离找到新途经点的插入位置
                int insertAutoIndex = NaviHelper.findInsertIndex(new NaviLatLng(latLng.latitude, latLng.longitude),
                        startPoint, endLatLng,
                        wayPoints);
                MyLog.print("insertAutoIndex:" + insertAutoIndex);
                addWayPoint(latLng, insertAutoIndex);
            }
        };
        selectedMarker = new ObservableField<>();
        mapPadding = new ObservableInt(-1);
        // Handles result-row taps: the "more" row expands the list, and any other row becomes the
        // only selected one.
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
                        // The "more" row is replaced by results from index 2 onward, so the list
                        // then shows every result, and distances are copied over again by
                        // position.
                        if (poi.getMoreNum() > 0) {
                            listOffsetPx.set(300 * getActivity().getResources()
                                    .getDimensionPixelOffset(R.dimen.one_dp));
                            visiblePoiList.remove(poi);
                            visiblePoiList.addAll(allPoiList.subList(2, allPoiList.size()));

                            syncPoiDistances();
                        } else {
                            // Selection is exclusive. Each changed item is set back into the list
                            // so the observable list reports the change for that row.
                            isListExpanded.set(false);
                            int size = visiblePoiList.size();
                            int selectedPoiIndex = visiblePoiList.indexOf(poi);
                            selectedIndex.set(selectedPoiIndex);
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
        calcResult = new ObservableInt(0);
        overlayText = new ObservableField<>();
        carLimitTipText = new ObservableField<>();
        lastClickMillis = 0L;
        searchCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MyLog.d("onPropertyChanged() called with: sender = [" + sender + "], propertyId = [" + propertyId + "]");
                // Any change on an observable this callback is registered with runs an input-tip
                // search right away.
                searchInputTips();
            }
        };
        originPoints = new ArrayList<>();
        isFirstLocation = true;
        searchTipType = -1;
        firstResume = true;
        isResumed = true;
        // Handles every device fix. A fix is used only once after isFirstLocation is set; it
        // becomes the start or end when that point is "我的位置", triggers a plan, and may restore
        // navigation that was not finished.
        locationChangeListener = new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (isLocationLocked.get()) return;
                boolean isError = false;
                // 定位失败，起点或终点是我的位置时提示用户手动输入
                if (location instanceof AMapLocation) {
                    // A fix error toasts once while resumed, and only when both names are set and
                    // one of them follows the device.
                    if (((AMapLocation) location).getErrorCode() != 0) {
                        if (("我的位置".equals(startName.get()) || "我的位置".equals(endName.get()))
                                && !TextUtils.isEmpty(endName.get()) && !TextUtils.isEmpty(startName.get())
                                && isResumed) {
                            isResumed = false;
                            UiUtils.showLongToast("无法定位 我的位置，请手动输入当前实际地址");
                        }
                        isError = true;
                    }
                }
                MyLog.print("onMyLocationChange called mCurrLocType: " + locationType
                        + ";;; " + (location == null ? null : location.getLatitude() + "/" + location.getLongitude()));
                // A latitude of exactly 0 while the start follows the device switches to type 5
                // and waits for a better fix.
                if (location.getLatitude() == 0 && locationType != 5
                        && "我的位置".equals(startName.get())) {
                    setLocationType(5);
                    return;
                }
                if (isError && location.getLatitude() < 0.1f) return;// 定位失败时忽略无效坐标
                if (isFirstLocation && location.getLatitude() > 0.01f) {
                    isFirstLocation = false;
                    if (locationType != 0) {
                        setLocationType(0);
                        MyLog.print("resetLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)");
                    }
                    if (BaseApplication.getInstance().getString(R.string.please_open_gps).equals(gpsHint.get())) {
                        gpsHint.set(null);
                    }
                    NaviLatLng currLatLng = new NaviLatLng(location.getLatitude(), location.getLongitude());
                    currentLatLng = currLatLng;
                    MyLog.print("isCheckCurrLoc isCheckCurrLoc: " + canShowDialog);
                    // After a stored route or a navigation, a fix away from the start shows both
                    // bars and stops further prompts. A fix near the end clears the
                    // unfinished-navigation time, and planning only continues when a replan was
                    // requested.
                    if (canShowDialog) {
                        boolean isSameStartAndMyCurrLoc = NaviHelper.isSame2Position(
                                startPoint, currLatLng);
                        MyLog.print("isSameStartAndMyCurrLoc: " + isSameStartAndMyCurrLoc);
                        if (!isSameStartAndMyCurrLoc && !routeRequested) {
                            canShowDialog = false;
                            cameraVisibility.set(View.VISIBLE);
                            bottomBarVisibility.set(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(endName.get())) {
                            if (NaviHelper.isNearPosition(endLatLng,
                                    currentLatLng)) {
                                PreferenceUtil.setLong("last_route_navi_millis", 0L);
                            }
                        }
                        if (!routeRequested) {
                            return;
                        }
                    }
                    // The start follows the device unless the fix matches the last one and no
                    // replan was requested; setting it clears the request. If instead the end
                    // follows the device, the end moves unless the fix is at the same spot.
                    if ("我的位置".equals(startName.get())) {
                        boolean isSameLastStartLatLnt = NaviHelper.isSame2Position(
                                lastStartLatLng, currLatLng);
                        MyLog.print("onMyLocationChange lastLatLngMyLocStart: "
                                + lastStartLatLng
                                + ";;; location NaviLatLng: " + currLatLng);
                        if (isSameLastStartLatLnt) {
                            MyLog.print("MapUtils isSame2Position true");
                            if (!routeRequested) {
                                return;
                            }
                        }
                        lastStartLatLng = currLatLng;
                        MainViewModel.this.setStartPoint(currLatLng, "我的位置");
                        routeRequested = false;
                    } else if ("我的位置".equals(endName.get())) {
                        boolean isSameEndLatLng = NaviHelper.isSame2Position(
                                endPointLatLng, currLatLng);
                        if (isSameEndLatLng) {
                            return;
                        }
                        endPointLatLng = currLatLng;
                        MainViewModel.this.setEndPoint(currLatLng, "我的位置");
                    }
                    MyLog.print("onMyLocationChange and exec afterPickStartEnd");
                    // Plans after 300 ms; that delay is also how long the draw-video ad waits to
                    // open.
                    planRoute(300L);
                    long lastStateMillis = PreferenceUtil.getLong("last_route_navi_millis");
                    MyLog.print("当前位置定位之后，检测是否有上次导航未结束。");
                    // 两小时内未结束的导航，恢复上次的路线
                    if (firstResume && lastStateMillis > 0
                            && (System.currentTimeMillis() - lastStateMillis < 2 * 3600_000)) {
                        firstResume = false;
                        // The record and then its points load asynchronously. If the device is
                        // already near the last point, the trip counts as finished. Otherwise the
                        // route is replayed through onPickResult, whose resultCode -1 equals
                        // Activity.RESULT_OK.
                        String oldRouteId = PreferenceUtil.getString("last_navi_route_id");
                        if (!TextUtils.isEmpty(oldRouteId)) {
                            RouteBeanDaoUtil.loadData(oldRouteId, new ResultCallback<RouteBean>() {
                                @Override
                                public void onResult(RouteBean routeBean) {
                                    if (routeBean != null) {
                                        MyPoiDaoUtil.loadDataList(oldRouteId, new ResultCallback<List<MyPoi>>() {
                                            @Override
                                            public void onResult(List<MyPoi> myPois) {
                                                routeBean.setPoints(myPois);
                                                routeBean.setRouteText();
                                                if (myPois != null && !myPois.isEmpty()) {
                                                    int len = myPois.size();
                                                    MyPoi tMyPoi = myPois.get(len - 1);
                                                    NaviLatLng tEndLatLng = new NaviLatLng(tMyPoi.getLatitude(), tMyPoi.getLongitude());
                                                    boolean isEndSame = NaviHelper.isNearPosition(tEndLatLng,
                                                            currentLatLng);
                                                    MyLog.print("终点位置 tEndLatLng:" + tEndLatLng + ";;; isNearEnd:" + isEndSame);
                                                    if (!isEndSame) {
                                                        MyPoi tMyPoiStart = myPois.get(0);
                                                        NaviLatLng tEndLatLng2 = new NaviLatLng(tMyPoiStart.getLatitude(), tMyPoiStart.getLongitude());
                                                        boolean isEndSame2 = NaviHelper.isSame2Position(tEndLatLng2,
                                                                currentLatLng);
                                                        // The camera bar always shows on restore; the bottom
                                                        // bar shows only when the device is not at the
                                                        // route's start.
                                                        cameraVisibility.set(View.VISIBLE);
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
        // Z-order for highlighted overlays starts at 1.
        lastTipIndex = 1;
        showWeatherOnMap = false;
        calculatedRouteKeys = new HashSet<>();
        autoDialogShown = new ObservableBoolean(true);
        isPlanFailed = new ObservableBoolean(false);
        canShowDialog = false;
        isAdLoaded = false;
        adPlayed = false;
        rewardAdReady = false;
    }


    /**
     * Builds the plan-failure text with two clickable spans: a video course and a request for
     * human route help. The help request passes both POIs only when neither end is a device
     * position and both have a non-zero latitude.
     */
    public final SpannableUtils buildRouteFailureText() {
        final Activity activity = getActivity();
        SpannableUtils spannableUtils = new SpannableUtils();
        spannableUtils.append("抱歉，路线规划失败。\n您可");
        spannableUtils.append("手动规划路线").setForegroundColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.tomato));
        spannableUtils.append("，查看");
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
     * Asks the server for ad eligibility once more than five days (432,000,000 ms) have passed
     * since the last answer, and only for users with no VIP time and more than two successful
     * navigations.
     */
    public final void checkVipAdTimeout() {
        long millis_ad_tag = PreferenceUtil.getLong("millis_ad_tag");
        long diffDay = System.currentTimeMillis() - millis_ad_tag;
        if (diffDay > 5 * 24 * 3600 * 1000L
                && AppData.user != null && AppData.user.fetchVipLeftMillis() <= 0
                && PreferenceUtil.getInt("navi_suc_times", 0) > 2) {
            requestNoPayAds(0);
        }
    }


    /**
     * Entry point for a picked point or stored route; only RESULT_OK (-1) is handled. A MyPoi with
     * 101 sets the start and with 102 the end, then plans after 1 s. A RouteBean is replayed in
     * manual mode, with its first point as start, its last as end and the rest as way points.
     */
    public void onPickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Parcelable parcelableExtra = data.getParcelableExtra("key_object");
            MyLog.print("data.getParcelableExtra object:"+parcelableExtra);
            if (parcelableExtra instanceof MyPoi) {
                autoDialogShown.set(true);
                canShowDialog = false;
                isFirstLaunch = false;
                currentRoute = null;
                // Any new pick drops the saved route, the drawn routes and all way points.
                resetRoute(true);
                MyPoi myPoi = (MyPoi)parcelableExtra;
                // A pick that is the device position re-arms fix handling, so the next fix fills
                // in the coordinates.
                isFirstLocation = myPoi.isCurrLoc();
                if (requestCode == 101) {//起点
                    showStartMarker(myPoi);
                    if ("我的位置".equals(startName.get())) {
                        lastStartLatLng = null;
                        refreshMyLocation();
                    } else if ("我的位置".equals(endName.get())) {
                        if (endLatLng == null || endLatLng.getLatitude() < 0.01f) {
                            requestLocationPermission();
                        }
                    }else {
                        setLocationType(0);
                    }
                    MyLog.print("equestCode == CODE_REQ_START and exec afterPickStartEnd");
                    // Active users skip the draw-ad spacing on their next plan. The start pick
                    // needs level above 20, or above 3 with 30 s since the last ad; the end pick
                    // needs above 30.
                    if (AppData.user.obtainUserActiveLevel() > 20 || (AppData.user.obtainUserActiveLevel() > 3 && System.currentTimeMillis() - lastDrawAdsTime > 30 * 1000)) {
                        lastDrawAdsTime = 0;
                    }
                    planRoute(1000);
                } else if (requestCode == 102) {//终点
                    setEndPoi(myPoi);
                    if ("我的位置".equals(endName.get())) {
                        endPointLatLng = null;
                        refreshMyLocation();
                    } else if ("我的位置".equals(startName.get())) {
                        if (startPoint == null || startPoint.getLatitude() < 0.01f) {
                            requestLocationPermission();
                        }
                    }else {
                        setLocationType(0);
                    }
                    MyLog.print("equestCode == CODE_REQ_END and exec afterPickStartEnd");
                    if (AppData.user.obtainUserActiveLevel() > 30 || (AppData.user.obtainUserActiveLevel() > 3 && System.currentTimeMillis() - lastDrawAdsTime > 30 * 1000)) {
                        lastDrawAdsTime = 0;
                    }
                    planRoute(1000);
                }
                // Picks arrive as 101 or 102, which never equal RESULT_OK (-1), so this always
                // clears the stored navigation time.
                if (requestCode != Activity.RESULT_OK){
                    PreferenceUtil.setLong("last_route_navi_millis", 0);//重置上次导航时间
                }
            } else if (parcelableExtra instanceof RouteBean) {
                isPlanning.set(false);
                currentRoute = null;
                autoDialogShown.set(true);
                resetRoute(true);
                RouteBean routeBean = (RouteBean) parcelableExtra;
                List<MyPoi> points = routeBean.getPoints();
                if(points != null) {
                    int size = points.size();
                    if (size > 0) {
                        canShowDialog = true;
                        isFirstLaunch = true;
                        currentRoute = routeBean;
                        // Stored routes always load in manual mode, and the camera markers of auto
                        // mode are cleared.
                        routeMode.set(1);
                        AvoidRouteCalculator.instance.clearCameraMarkers();
                        PreferenceUtil.setInt("route_mode_auto_hand", routeMode.get());
                        resetRoute(true);
                        // The first point becomes the start and the last becomes the end. Every
                        // point in between is a way point. For example, 4 points give way points
                        // at i = 1 and 2, titled 途经点1 and 途经点2, and wayPointCount becomes 2. With a
                        // single point, i == 0 matches first, so only the start is set.
                        for (int i=0;i<size;i++){
                            MyPoi myPoi = points.get(i);
                            if(i == 0){//起点
                                showStartMarker(myPoi);
                            }else if(i == size-1){//终点
                                setEndPoi(myPoi);
                            } else {//途径点
                                NaviLatLng navi = new NaviLatLng(myPoi.getLatitude(),myPoi.getLongitude());
                                wayPoints.add(navi);
                                MarkerOptions markerOption = new MarkerOptions()
                                        .title("途经点"+i)
                                        .position(new LatLng(myPoi.getLatitude(),myPoi.getLongitude()));
                                // The marker is only kept in the list, not added to the map
                                Marker itemMarker = new Marker(null, markerOption, null);
                                itemMarker.setObject(i);
                                wayMarkers.add(itemMarker);
                            }
                        }
                        // wayPointCount counts only the way points, not the start or the end.
                        wayPointCount.set(wayPoints.size());
                        if (MyLog.isDebug) {
                            for (Marker itemMarker:wayMarkers) {
                                MyLog.print("listWayMarker itemMarker:"+itemMarker+"; Position:"+itemMarker.getPosition()+"; id:"+itemMarker.getId());
                            }
                        }
                        MyLog.print("object instanceof RouteBean and exec afterPickStartEnd");
                        // Plans at once with the restored way points.
                        replanRoute();
                        // A requestCode of -1, used by the restore and debug paths here, keeps the
                        // stored navigation time; any other code clears it.
                        if (requestCode != Activity.RESULT_OK){
                            PreferenceUtil.setLong("last_route_navi_millis", 0);//重置上次导航时间
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Clears the route lists, detaches this listener and destroys the engine instance, then
        // unregisters the broadcast helper if one exists.
        super.onDestroy();
        MyLog.print("MainActivity MainViewModel onDestroy called");
        // 析构的时候清除数据
        routePoints.clear();
        wayPoints.clear();
        wayPointCount.set(0);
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


    /**
     * An open info window on the last tapped marker means this tap only closes it. In manual mode
     * the tap places a draggable pending marker and records its slot; a negative index means the
     * slot after the last way point. Auto mode only shows a toast.
     */
    public final void addWayPoint(LatLng latLng, int index) {
        if (MyLog.isDebug) MyLog.d("所有地方 onMapClick() called with: lat/lng:"+ CommonUtil.keepDouble(latLng.latitude,7)+"," + CommonUtil.keepDouble(latLng.longitude,7));

        if (clickedMarker != null && clickedMarker.isInfoWindowShown()) {
            // 关闭气泡
            clickedMarker.hideInfoWindow();
            showCameraDetail(false, null);
            markerMode.set(0);
        } else if (routeMode.get() != 0) {
            if (startPoint == null || endLatLng == null) return;

            if (0 > index) {
                selectedIndex2.set(wayPoints.size() + 1);
            } else {
                selectedIndex2.set(index);
            }
            markerMode.set(1);

            if (wayMiddMarker != null) {
                wayMiddMarker.remove();
            }

            // The bubble icon is decoded again for every proposal.
            BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(), com.houapps.jin.jing.R.mipmap.bubble_midd));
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

            // This is the coordinate addWayPoint(int) will insert.
            lastLatLng = new NaviLatLng(latLng.latitude, latLng.longitude);
            wayMiddMarker = myMarker;
            selectedMarker.set(myMarker);
            MyLog.print("add marker lat:" + myMarker.getPosition().latitude + "/lng:" + myMarker.getPosition().longitude + "; marker " + myMarker + "; markerId:" + myMarker.getId());
        } else {
            UiUtils.showToast("当前自动规划路线模式");
        }
    }


    /**
     * Popup choice p moves the pending point to slot p+1, then commits it at list index p. So
     * choice 0 ("after start") makes it the first way point and choice n makes it the last. The
     * route is then recalculated.
     */
    public final void relocateWayPoint(int index) {
        if (wayMiddMarker != null) {
            LatLng latLng = wayMiddMarker.getPosition();
            // 拖动的途经点，这里将该点 remove
            wayMiddMarker.remove();
            selectedMarker.set(null);
            // 新增替代作为途经点
            addWayPoint(latLng, index + 1);
            // 替换
            addWayPoint(index);

            markerMode.set(0);
            // 路线重新计算并绘制
            calculateDriveRoute();
        }
    }


    /**
     * Leaves real-time location mode: re-centers on the device, unlocks location updates and
     * cancels the pending usage report.
     */
    public void resetNaviPage() {
        refreshMyLocation();
        setLocationType(locationType);

        isLocationLocked.set(false);
        uiHandler.removeMessages(31);
    }


    /**
     * Returns the current status line text.
     */
    public String getRouteSummary() {
        return gpsHint.get();
    }


    /**
     * Type 5 re-centers on the device, and setting isFirstLocation lets the next fix update the
     * start or end.
     */
    public final void refreshMyLocation() {
        MyLog.d("refreshMyLocation() called set LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER");
        setLocationType(5);
        isFirstLocation = true;
    }


    /**
     * Deletes the marker and the point at clickedWayIndex and returns that index, so a drag can
     * reinsert at the same place. The index must be valid for both lists.
     */
    public final int removeClickedWayPoint() {
        wayMarkers.get(clickedWayIndex.get()).remove();
        wayMarkers.remove(clickedWayIndex.get());
        MyLog.print("listWayMarker.remove( indexWayClicked:L" + clickedWayIndex);

        if (clickedMarker != null) {
            clickedMarker.remove();
        }

        wayPoints.remove(clickedWayIndex.get());
        // wayPointCount mirrors the waypoint count after each removal.
        wayPointCount.set(wayPoints.size());

        return clickedWayIndex.get();
    }


    /**
     * Reports one real-time location use; the response is ignored.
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
     * Asks whether an ad tag newer than the local one exists. The server's tag is stored before
     * the comparison, so each tag is handled once. For example, local 3 and server 4 opens the
     * page and marks "ads_apk_tag4" as 2, and the next call with tag 4 returns early.
     */
    public final void requestNoPayAds(int aType) {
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
                PreferenceUtil.setLong("millis_ad_tag", System.currentTimeMillis());
                // 可显示广告
                if (response != null && response.getData() != null &&
                        response.getCode() == 0 && response.getData().getType() == 1 && response.getData().getNewVersion() > 0) {
                    PreferenceUtil.setInt("local_ad_tag", response.getData().getNewVersion());
                    if (response.getData().getNewVersion() <= adTag) return;

                    final String apkTag = "ads_apk_tag" + response.getData().getNewVersion();
                    // A tag already marked 2 does not open the page again, except in debug builds.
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

                        BroadcastHelper.getInstance(false).register(getActivity());

                    }
                }
            }
        });
    }


    /**
     * Fetches the weekly restriction rule and finds today's entry by its formatted date text. The
     * tip and its 15 s timeout depend on whether the day is unrestricted, whether a plate
     * character is stored, and whether today's numbers contain it. Parse or content errors are
     * logged and reported.
     */
    public final void requestBjLimitRule() {
        OkGo.<String>get("http://yw.jtgl.beijing.gov.cn/jgjxx/services/getRuleWithWeek").execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        BjLimitRule bjLimitRule = JSON.parseObject(response.body(), BjLimitRule.class);
                        if (bjLimitRule != null && bjLimitRule.getResult() != null) {
                            int limitCount = bjLimitRule.getResult().size();
                            if (limitCount > 0) {
                                bjLimitList = bjLimitRule.getResult();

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
                                uiHandler.removeMessages(127);
                                if ("不限行".equals(limit)) {
                                    carLimitTipText.set(withDetailsLabel("五环今日尾号 不限行"));
                                    uiHandler.sendEmptyMessageDelayed(127, 15000);
                                } else if (TextUtils.isEmpty(lastNum)) {
                                    carLimitTipText.set(withDetailsLabel(String.format("五环今日尾号限行 %s", limit)));
                                    uiHandler.sendEmptyMessageDelayed(127, 15000);
                                } else {
                                    // A stored letter counts as 0, as the plate dialog's text
                                    // says. For example, plate "B" against numbers containing 0
                                    // gives the warning and sets cameraCount to 1.
                                    lastNum = !Character.isDigit(lastNum.charAt(0)) ? "0" : lastNum;
                                    if (limit.contains(lastNum)) {
                                        cameraCount.set(1);
                                        carLimitTipText.set(withDetailsLabel(String.format("警告！五环今日尾号限行 %s", limit)));
                                        uiHandler.sendEmptyMessageDelayed(127, 15000);
                                    } else {
                                        carLimitTipText.set(withDetailsLabel(String.format("五环今日尾号限行 %s", limit)));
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


    /**
     * Creates a paid-navigation order with the fee encrypted and opens the payment entry with the
     * returned app data. Success comes back through the event observed here.
     */
    public final void payNaviRoute(int fee) {
        showLoadingUI(null);
        // The success event counts only while payNaviDialog is still open. It then records the
        // payment, turns ads off and continues the navigation chain.
        LiveEventBus.get("navi_route_pay_success").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object t) {
                if (payNaviDialog != null && payNaviDialog.isShowing()) {
                    payNaviDialog.dismiss();
                    payNaviDialog = null;
                    // 标记已支付一单
                    if (driveTimes != null) driveTimes.setHasPayRecord(true);
                    adsEnabled = false;
                    checkAndShowRewardAds();
                    updateVipStatus();
                }
            }
        });
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", AppData.user.getUserId());
        params.put("userAutoId", AppData.user.getId());
        params.put("feeSecret", SecurityUtil.getInstance().encrypt(String.valueOf(fee)));
        EasyHttp.doPost("chejinjing/pay/order_pay_navi_route.php", params, new GenericsCallback<RspWxPay>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingUI();
                showNetError();
            }

            @Override
            public void onResponse(BaseResponse<RspWxPay> response) {
                dismissLoadingUI();
                if (response.getData() != null && response.getData().getAppRsp() != null && response.getCode() == 0) {
                    NaviHelper.openWxPayEntry(getActivity(), 2, response.getData().getAppRsp());
                } else {
                    UiUtils.showToast(response.getMsg());
                }
            }
        });
    }


    /**
     * Queries input tips for the keyword. City limit is off, so the fixed city code does not
     * restrict results, and the list is replaced only when a non-null list comes back.
     */
    public final void searchInputTips() {
        MyLog.print("inputKey.get():" + searchKeyword.get());
        if (TextUtils.isEmpty(searchKeyword.get())) {
            tipList.clear();
            return;
        }

        InputtipsQuery inputquery = new InputtipsQuery(searchKeyword.get(), "010");
        inputquery.setCityLimit(false);//不限制在该城市内查询
        Inputtips inputTips = new Inputtips((Activity) mLifecycleOwner, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                MyLog.d("onGetInputtips() called with: list = [" + list + "], rCode = [" + i + "]");
                if (null != list) {
                    tipList.clear();
                    tipList.addAll(list);
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }


    public final void initUser() {

        // Builds the user from stored ids. A known user is published at once and an update check
        // runs. The server insert then replaces it, and any failure leaves at least a placeholder
        // through initUser2.
        String savedUserId = PreferenceUtil.getString("user_id");
        User user = new User();
        String deviceId = PreferenceUtil.getString("server_device_id");
        // A stored server device id stays the user's identity, and this device's id is sent
        // alongside it.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CommonUtil.getDeviceId();
        } else {
            user.setCurrDeviceId(CommonUtil.getDeviceId());
        }
        user.setDeviceId(deviceId);
        user.setDeviceTag(CommonUtil.getUUID());
        user.setVersion(CommonUtil.getVersionCode(BaseApplication.getInstance()));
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
        EasyHttp.doPostDES("chejinjing/user_insert.php", user, new GenericsCallback<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetError();
                initUser2();
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                if (response.getCode() == 0 && response.getData() != null) {
                    AppData.user = response.getData();
                    PreferenceUtil.setString("uid_auto_increment", response.getData().getId());
                    PreferenceUtil.setString("user_id", response.getData().getUserId());

                    MyLog.print("MapConfig.sUser222:" + AppData.user);

                    // Server ad mode: 3 enables both ad kinds, 2 only navigation ads, any other
                    // positive value only planning ads. 0 or less lets updateVipStatus decide.
                    if (AppData.user.getPlayAds() > 0) {
                        if (AppData.user.getPlayAds() == 3) {
                            adsEnabled = true;
                            planRoutingAds = true;
                        } else if (AppData.user.getPlayAds() == 2) {
                            adsEnabled = true;
                            planRoutingAds = false;
                        } else {
                            adsEnabled = false;
                            planRoutingAds = true;
                        }
                    } else {
                        updateVipStatus();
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
                        // Without VIP, the stored level is the negated active level, or -1 when
                        // that is not negative. For example, level 5 stores -5 and level 0 stores
                        // -1.
                        int defLevel = AppData.user.obtainUserActiveLevel() * -1;
                        PreferenceUtil.setInt("vip_source_level", defLevel < 0 ? defLevel : -1);
                        // 说明到期了，或者没有会员
                        updateVipStatus();
                    }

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
                    // Users with more than 3 logins and an account older than 7 days (604,800,000
                    // ms) get TIMES_NO_ADS 3. From then on, updateVipStatus enables ads unless
                    // they have paid.
                    if (AppData.user.getLoginTimes() > 3 && System.currentTimeMillis() - AppData.user.getCreateMillis() > 7 * 24 * 3600000) {
                        PreferenceUtil.setInt("TIMES_NO_ADS", 3);
                    }
                    // Returning users get the ad-eligibility check, and then either the one-time
                    // plate prompt or the restriction fetch while the screen is resumed.
                    if (AppData.user.getLoginTimes() > 3) {
                        checkVipAdTimeout();
                        if (TextUtils.isEmpty(PreferenceUtil.getString("last_car_numbers")) && !PreferenceUtil.getBoolean("dialog_set_car_last_num")) {
                            if (isResumed) {
                                showPlateNumberDialog();
                                PreferenceUtil.setBoolean("dialog_set_car_last_num", true);
                            }
                        } else {
                            if (isResumed) {
                                requestBjLimitRule();
                            }
                        }
                    }
                } else {
                    initUser2();
                }
            }
        });
    }


    /**
     * Does nothing until initLocationStyle has built the style. After that it records the type and
     * applies the style again with a 1 s interval.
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


    /**
     * Feeds an admin order's start and then its end through onPickResult as picks 101 and 102.
     * maked must not be null, and endLatLng is cleared first so the start pick does not plan
     * against the old end.
     */
    public void showRouteEndpoints(RouteMaked maked) {
        routeMaked.set(maked);
        if (maked != null && maked.getWaiAvoid() == 1) {
            UiUtils.showTopLongToast("此订单需要避开六环外");
        }
        endLatLng = null;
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


    /**
     * Unless forced, it stops if a denial was recorded. Before a fixed cutoff time it also stops
     * for certain channel ids and never asks for phone state. A grant resets the page and triggers
     * the first location; a denial records the flag and shows an explanation with a retry.
     */
    public final void requestLocationPermissions(final boolean force, final boolean noTelephonePermission) {
        boolean beforeDeadline = true;
        if (!force && PreferenceUtil.getInt("tag_denied_permission", 0) == 1) return;
        if (System.currentTimeMillis() >= 1689843601000L) {
            beforeDeadline = false;
        }
        // 截止时间前，这些渠道不主动申请权限
        if (!force && beforeDeadline && ("xiaomi".equals(AppData.userId) || "oppo".equals(AppData.userId) || "vivo".equals(AppData.userId) || "baidu".equals(AppData.userId))) {
            return;
        }

        final FragmentActivity activity = getActivity();
        XXPermissions permissionRequest = XXPermissions.with(activity);
        if (!noTelephonePermission && !beforeDeadline) {
            permissionRequest.permission(Manifest.permission.READ_PHONE_STATE);
        }

        permissionRequest.permission(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                MyLog.d("hasPermission() called with: granted = [" + granted + "], all = [" + all + "]");
                resetNaviPage();
                requestFirstLocation(noTelephonePermission);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                MyLog.d("onDenied() called with: denied = [" + denied + "], never = [" + never + "]");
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
                        resetNaviPage();
                    }

                    @Override
                    public void onRightClick() {
                        XXPermissions permissionRequest = XXPermissions.with(activity);
                        // The retry adds phone state except for one channel before a second
                        // cutoff, and always asks for storage management.
                        if (System.currentTimeMillis() > 1689930001000L || !"tencent".equals(AppData.userId)) {
                            permissionRequest.permission(Manifest.permission.READ_PHONE_STATE);
                        }
                        permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        permissionRequest.request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> denied, boolean never) {
                                resetNaviPage();
                            }

                            @Override
                            public void onGranted(List<String> granted, boolean all) {
                                resetNaviPage();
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


    /**
     * Counts navigations started without an ad by users without VIP; updateVipStatus reads the
     * counter.
     */
    public final void recordNoAdsTimes() {
        if (AppData.user.fetchVipLeftMillis() <= 0L && !adsEnabled) {
            PreferenceUtil.setInt("TIMES_NO_ADS", PreferenceUtil.getInt("TIMES_NO_ADS") + 1);
        }
    }


    /**
     * Replaces the user's VIP fields with fresh server data, then uploads local routes.
     */
    public final void refreshVipInfo() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", AppData.user.getId());
        // 最新VIP数据
        EasyHttp.doPostDES("chejinjing/vip_select.php", params, new GenericsCallback<User>() {
            @Override
            public void onResponse(BaseResponse<User> response) {
                if (response != null && response.getCode() == 0 && response.getData() != null) {
                    AppData.user.setVipDatas(response.getData());
                    RouteSync.sharedInstance.uploadLocalRoutes();
                }
            }
        });
    }


    /**
     * Loads server config and stores the parts later reads need in preferences. It may show a
     * notice, and it offers the join-group dialog when the invite flag is 0.
     */
    public final void fetchServerConfig() {
        Map<String, String> params = new ArrayMap<>();
        if (AppData.user != null) params.put("id", AppData.user.getId());
        EasyHttp.doGetDES("chejinjing/config_server_secret.php", params, new GenericsCallback<ServerConfig>() {
            @Override
            public void onResponse(BaseResponse<ServerConfig> response) {
                if (response.getData() != null) {
                    AppData.serverConfig = response.getData();

                    MyLog.print("MapConfig.sServerConfig: getApkUrl: " + AppData.serverConfig.getApkUrl());
                    if (AppData.serverConfig.getRealTimeLocBtnShow() != 0 && PreferenceUtil.getInt("vip_source_level", -1) != 0) {
                        isTrafficVisible.set(true);
                    }
                    if (AppData.serverConfig.getAdsSplash() > 0) {
                        PreferenceUtil.setInt("ads_splash_config", AppData.serverConfig.getAdsSplash());
                    }

                    if (response.getData().getNotice() != null) {
                        NoticeDialogHelper.show(getActivity(), MainViewModel.this, response.getData().getNotice());
                    }
                    if (!TextUtils.isEmpty(AppData.serverConfig.getTagWai())) {
                        PreferenceUtil.setString("config_tag_wai", AppData.serverConfig.getTagWai());
                    }
                    if (AppData.serverConfig.getTypeWai() > 0) {
                        PreferenceUtil.setInt("config_type_wai", AppData.serverConfig.getTypeWai());
                    }
                    if (AppData.serverConfig.getInviteJoinWxGroup() == 0) {
                        showJoinWeixinGroupDialog();
                    }
                }
            }

        });
    }


    /**
     * Only queries the navigation count, without adding to it; onResume runs it on every resume.
     */
    public final void queryDriveTimes() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userAutoId", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        params.put("onlyQuery", Boolean.TRUE);
        EasyHttp.doPostDES("chejinjing/drive_times_insert.php", params, new GenericsCallback<RspDriveTimes>() {
            @Override
            public void onResponse(BaseResponse<RspDriveTimes> response) {
                if (response != null) {
                    driveTimes = response.getData();
                    if (driveTimes != null && driveTimes.isHasPayRecord()) {
                        noPayRecord = false;
                    }
                }
            }
        });
    }


    /**
     * Runs only after the user posted (stored time above 0). The time is cleared once every post
     * is valid or one has a reply. A reply that does not end in "#" also opens the post list.
     */
    public final void checkSaySayReply() {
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
                        if (allValid) {
                            PreferenceUtil.setLong("millis_my_say_say", 0L);
                        }
                        for (int i = 0; i < size; i++) {
                            SaySayBean bean = response.getData().get(i);
                            if (bean != null && !TextUtils.isEmpty(bean.getReply())) {
                                Activity activity = getActivity();
                                PreferenceUtil.setLong("millis_my_say_say", 0L);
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
     * Clears drawn routes and way-point markers. The way-point list survives while calcState is 1,
     * because the auto calculator owns it during a calculation. Any pending marker and the
     * calculator's markers are removed too.
     */
    public final void resetRoute(boolean clearWayPoints) {
        routeCalculated = false;
        currWayIndex = -1;
        clearRoutes();
        if (clearWayPoints) {
            if (calcState.get() != 1) {
                wayPoints.clear();
                wayPointCount.set(0);
            }
            for (Marker marker : wayMarkers) {
                marker.remove();
            }
            wayMarkers.clear();
        }
        Marker marker = wayMiddMarker;
        if (marker != null) {
            marker.remove();
            wayMiddMarker = null;
            selectedMarker.set(null);
            markerMode.set(0);
        }
        AvoidRouteCalculator.instance.clearWayCameras();
        AvoidRouteCalculator.instance.clearAllMarkers();
    }


    /**
     * Shows the detail row only for a camera marker when both the base URL and the camera's
     * content are present; locationCamera is assigned inside that test. The tip depends on type
     * 66, recent content or type 5, and otherwise rotates through three texts.
     */
    public final void showCameraDetail(boolean show, Marker marker) {
        if (show && marker.getObject() instanceof LocationCamera && !TextUtils.isEmpty(AppData.serverConfig.getCameraBaseUrl())
                && !TextUtils.isEmpty((locationCamera = (LocationCamera) marker.getObject()).getContent())) {
            cameraDetailState.set(0);
            int times = PreferenceUtil.getInt("times_show_camera_detail");
            // 普通摄像头轮流显示三种提示
            int tipIndex = times % 3;
            uiHandler.removeCallbacks(clearToastRunnable);
            int type = locationCamera.getType();
            if (type == 66) {
                cameraDetailState.set(1);
                cameraTip.set("大部分车友说不拍了   ");
                uiHandler.postDelayed(clearToastRunnable, 4000L);
            } else if (BaseMapViewModel.specialContents.contains(locationCamera.getContent())) {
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
            if (times < 1073741823) {
                PreferenceUtil.setInt("times_show_camera_detail", times + 1);
            } else {
                PreferenceUtil.setInt("times_show_camera_detail", 0);
            }
            return;
        }
        locationCamera = null;
        cameraDetailState.set(-1);
    }


    /**
     * Commits the pending marker. The point goes in at index when it is inside the list, otherwise
     * at the end; for example, two points with index 2 append. wayMiddMarker must be set.
     */
    public final void addWayPoint(int index) {
        MyLog.print("wayMiddMarker:" + wayMiddMarker.getId() + "; title:" + wayMiddMarker.getTitle() + "; options:" + wayMiddMarker.getOptions());
        if (index >= 0 && index < wayPoints.size()) {
            wayPoints.add(index, lastLatLng);
        } else {
            wayPoints.add(lastLatLng);
        }
        wayPointCount.set(wayPoints.size());
        if (index >= 0 && index < wayMarkers.size()) {
            wayMarkers.add(index, wayMiddMarker);
        } else {
            wayMarkers.add(wayMiddMarker);
        }
        MyLog.print("listWayMarker.add index:" + index + "; wayMiddMarker:" + wayMiddMarker + "; getTitle: " + wayMiddMarker.getTitle()
                + "; Snippet:" + wayMiddMarker.getSnippet());
        // The marker is removed from the map but kept in wayMarkers. wayMiddMarker itself is
        // not nulled here.
        wayMiddMarker.hideInfoWindow();
        wayMiddMarker.remove();
        selectedMarker.set(null);
    }


    /**
     * Zooms to 15.6 for real-time mode. Types 2 and 3 come from the location screen's result, and
     * the real-time icon is used only when an end is set.
     */
    public final void moveToMyLocation(int type) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.6F));
        locationStyle.interval(1000L);
        if (!TextUtils.isEmpty(endName.get())) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.getContext()
                    .getResources(), com.houapps.jin.jing.R.mipmap.loc_real_time));
            locationStyle.myLocationIcon(descriptor);
        }
        locationStyle.myLocationType(type);
        aMap.setMyLocationStyle(locationStyle);
    }


    /**
     * Shows the title or "我的位置". Coordinates, the marker and naviPoints change only when the
     * latitude is above 0.1. Any restriction tip is cleared at once through message 127.
     */
    public final void setEndPoi(MyPoi poi) {
        if (!TextUtils.isEmpty(poi.getTitle())) {
            endName.set(poi.getTitle());
        } else {
            endName.set("我的位置");
        }
        endPoi.set(poi);
        if (poi.getLatitude() > 0.1) {
            endLatLng = new NaviLatLng(poi.getLatitude(), poi.getLongitude());
            LatLng latLng = new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude());
            if (endMarker == null) {
                endMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity()
                        .getResources(), com.houapps.jin.jing.R.mipmap.icon_scenic_play_line_end_selected))));
            }
            endMarker.setPosition(latLng);
            // naviPoints always holds exactly one end after this.
            naviPoints.clear();
            naviPoints.add(endLatLng);
        }
        if (!TextUtils.isEmpty(carLimitTipText.get())) {
            if (uiHandler.hasMessages(127)) {
                uiHandler.removeMessages(127);
            }
            uiHandler.sendEmptyMessage(127);
        }
    }



    /**
     * Clears routes and tips, then asks for the first page of 10 matches without a city limit. A
     * hit keeps every result, shows the first two plus a "more" row, then requests distances. The
     * keyword callback is attached again either way.
     */
    public final void searchPoi(final String keyword) {
        isSearching.set(false);
        isSearching.set(true);
        markerMode.set(0);
        routeCount.set(0);
        tipList.clear();

        clearRoutes();
        PoiSearch poiSearch = null;
        selectedMarker.set(null);

        Activity activity = (Activity) this.mLifecycleOwner;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "010");
        query.setCityLimit(false);
        query.setPageSize(10);
        query.setPageNum(1);

        try {
            poiSearch = new PoiSearch(activity, query);
        } catch (AMapException e) {
            e.printStackTrace();
            MyLog.printError(e);
            ErrorLogger.logError(e, "amap");
            return;
        }
        PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                MyLog.d("onPoiSearched() called with: result = [" + poiResult + "], rCode = [" + i + "]");

                if (i == 1000) {
                    CommonUtil.hideSoftKeybord(getActivity());
                    if (poiResult != null && poiResult.getPois() != null) {
                        int poiSize = poiResult.getPois().size();
                        if (poiSize > 0) {
                            allPoiList.clear();
                            visiblePoiList.clear();
                            isListExpanded.set(true);
                            ArrayList<MyPoiInfo> list = new ArrayList<>();
                            originPoints.clear();
                            for (int j = 0; j < poiSize; j++) {
                                PoiItem poiItem = poiResult.getPois().get(j);
                                MyPoiInfo myPoiInfo = new MyPoiInfo();
                                myPoiInfo.setPoiItem(poiItem);
                                list.add(myPoiInfo);
                                if(j == 0){
                                    myPoiInfo.setSelected(true);
                                }
                                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                                originPoints.add(latLonPoint);
                            }
                            allPoiList.addAll(list);
                            int size = list.size();
                            // For example, seven results give two rows plus a "more" row counting
                            // five.
                            if(size > 2){
                                visiblePoiList.addAll(list.subList(0, 2));
                                MyPoiInfo myPoiInfo = new MyPoiInfo();
                                myPoiInfo.setMoreNum(size - 2);
                                visiblePoiList.add(myPoiInfo);
                            }else {
                                visiblePoiList.addAll(list);
                            }
                            listOffsetPx.set(-2);
                            calculateDistances();
                        }
                    }
                } else {
                    UiUtils.showToast("没有搜索到数据");
                }
                searchKeyword.removeOnPropertyChangedCallback(searchCallback);
                searchKeyword.addOnPropertyChangedCallback(searchCallback);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };

        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }


    /**
     * Shows the title or "我的位置". The start, marker and routePoints change only when the latitude
     * is above 0.1. The camera centers on the start only while no end is chosen.
     */
    public final void showStartMarker(MyPoi poi){

        if(!TextUtils.isEmpty(poi.getTitle())){
            startName.set(poi.getTitle());
        }else{
            startName.set("我的位置");
        }
        startPoi.set(poi);
        if(poi.getLatitude() > 0.1){
            startPoint = new NaviLatLng(poi.getLatitude(), poi.getLongitude());
            LatLng loc = new LatLng(poi.getLatitude(), poi.getLongitude());
            if (startMarker == null) {
                Bitmap bit = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_scenic_play_line_start_selected);
                startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bit)));
            }
            startMarker.setPosition(loc);
            routePoints.clear();
            routePoints.add(startPoint);
            if (TextUtils.isEmpty(endName.get())) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(loc));
            }
        }
    }



    /**
     * Must run before any location or marker call. It wires the listeners, builds the location
     * style and draws the camera markers with the current filters.
     */
    public void bindMap(AMap autoMap) {
        this.aMap = autoMap;

        bindMapListeners(); // 设置监听事件
        this.aMap.setOnMyLocationChangeListener(locationChangeListener);
        initLocationStyle();
        isFirstLocation = true;

        addMarkers(autoMap, includeType6, includeType11, exclusiveMode);
    }



    /**
     * Plans without the ad delay.
     */
    public final void replanRoute() {
        planRoute(0L);
    }


    /**
     * With VIP, navigation ads are off, and planning ads stay only for a VIP that was not paid for
     * with an active level above 0. Without VIP, after more than two ad-free navigations ads are
     * on unless a payment exists. Otherwise ads are on only above active level 40, and planning
     * ads are always on.
     */
    public final void updateVipStatus(){
        if(AppData.user != null){
            if(AppData.user.fetchVipLeftMillis() > 0){
                MyLog.print("MapConfig.sUser.fetchVipLeftMillis:" + AppData.user.fetchVipLeftMillis());
                adsEnabled = false;
                if(!AppData.user.obtainPayVip() && AppData.user.obtainUserActiveLevel() > 0){
                    planRoutingAds = true;
                }else{
                    planRoutingAds = false;
                }
            }else{
                int timesNoAds = PreferenceUtil.getInt("TIMES_NO_ADS");
                MyLog.print("timesNoAds" + timesNoAds);
                if(timesNoAds > 2){
                    if(driveTimes != null && driveTimes.isHasPayRecord()){
                        adsEnabled = false;
                    }else{
                        adsEnabled = true;
                    }
                }else{
                    if(AppData.user.obtainUserActiveLevel() > 40){
                        adsEnabled = true;
                    }else{
                        adsEnabled = false;
                    }
                }
                planRoutingAds = true;
            }
        }
        MyLog.print("setAdsPlayValue execed isPlayAds:" + adsEnabled + "; isPlanRoutingAds:" + planRoutingAds);
    }


    public final void planRoute(long delay) {
        planRouteInternal(delay, false);
    }


    /**
     * The visible rows are the first two results plus either the "more" row or the remaining
     * results, so copying distances by position keeps each result paired with its own value.
     */
    public final void syncPoiDistances(){
        int visiblePoiSize = visiblePoiList.size();
        if(visiblePoiSize > 0){
            for(int i = 0; i < visiblePoiSize; i++){
                MyPoiInfo visibleItem = visiblePoiList.get(i);
                MyPoiInfo allItem = allPoiList.get(i);
                visibleItem.setDistance(allItem.getDistance());
                visiblePoiList.set(i, visibleItem);
            }
        }
    }


    /**
     * Needs both ends. A missing end that follows the device, with GPS off, shows the GPS prompt
     * and sets isFirstLocation again. Auto mode cancels the previous run, may open the draw ad,
     * starts the calculator and a 30 s countdown, and the calculator's way points then feed
     * calculateDriveRoute. isMemberSkip skips the ad when replanning around cameras.
     */
    public final void planRouteInternal(long delay, boolean isMemberSkip) {
        MyLog.d("afterPickStartEnd() called");
        if (startPoint == null) {
            MyLog.print("出发位置为空");
            boolean isGpsOpen = NaviHelper.isGpsOpen(getActivity());
            if (!isGpsOpen && endLatLng != null && "我的位置".equals(startName.get())) {
                // 定位失败
                gpsHint.set(BaseApplication.getInstance().getString(R.string.please_open_gps));
                isFirstLocation = true;
            } else {
                if (!TextUtils.isEmpty(startName.get()))
                    UiUtils.showToast("GPS定位失败，请稍后重启重试！");
            }
            return;
        } else if (endLatLng == null) {
            MyLog.print("终点为空");
            boolean isGpsOpen = NaviHelper.isGpsOpen(getActivity());
            if (!isGpsOpen && startPoint != null && "我的位置".equals(endName.get())) {
                // 定位失败
                gpsHint.set(BaseApplication.getInstance().getString(R.string.please_open_gps));
                isFirstLocation = true;
            } else {
                if (!TextUtils.isEmpty(endName.get()))
                    UiUtils.showToast("GPS定位失败，请稍后重启重试！");
            }
            return;
        }else{
            if(routeMode.get() == 0){
                AvoidRouteCalculator.instance.cancel();
            }
        }

        isPlanning.set(false);
        markRouteMade = false;
        calcResult.set(0);
        gpsHint.set(null);
        MyLog.print("startLatlng lat:" + startPoint.getLatitude() + "; lng:" + startPoint.getLongitude() + ";;; endLatlng lat:" + endLatLng.getLatitude() + "; lng:" + endLatLng.getLongitude());
        visiblePoiList.clear();
        if(routeMode.get() == 0){
            gpsHint.set("《《《 路线规划中 》》》");
            if(!isMemberSkip){
                playDrawVideoAds(delay);
            }
            AvoidRouteCalculator.instance.init(getActivity(), startPoint, endLatLng, aMap, new ResultCallback<List<NaviLatLng>>() {
                @Override
                public void onResult(List<NaviLatLng> latLngs) {
                    wayPoints.clear();
                    wayPoints.addAll(latLngs);
                    calculateDriveRoute();
                    wayPointCount.set(wayPoints.size());
                }
            });
            planningSeconds = 30;
            uiHandler.removeMessages(321);
            uiHandler.sendEmptyMessage(321);
            AvoidRouteCalculator.instance.prepareSearch();
        }else{
            calculateDriveRoute();
        }
    }



    /**
     * Sets the end directly, then reuses setEndPoi for the name, marker and naviPoints.
     */
    public void setEndPoint(NaviLatLng point, String locName) {
        endLatLng = point;
        MyPoi poi = new MyPoi();
        poi.setLatitude(point.getLatitude());
        poi.setLongitude(point.getLongitude());
        poi.setTitle(locName);
        setEndPoi(poi);
    }


    /**
     * Requests straight-line distances from every result point to the start point. Results are
     * written back by index into allPoiList as it is when the query is sent, so points and
     * allPoiList must have matching order and length.
     */
    public final void calculateDistances() {
        // Without a start no query is sent, and distances stay as they were.
        if (startPoint == null) {
            UiUtils.showToast("出发位置不能为空！");
            return;
        }

        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(originPoints);
        distanceQuery.setDestination(new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude()));

        // 设置测量方式，支持直线和驾车
        distanceQuery.setType(0);

        final List<MyPoiInfo> queriedList = new ArrayList<>(allPoiList);
        DistanceSearch distanceSearch = null;
        try {
            distanceSearch = new DistanceSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "amap");
            return;
        }
        // 设置距离查询监听
        DistanceSearch.OnDistanceSearchListener distanceSearchListener = new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {

                MyLog.d("onDistanceSearched() called with: distanceResult = [" + distanceResult + "], i = [" + i + "]");
                List<DistanceItem> results = distanceResult.getDistanceResults();

                if (results != null) {
                    int len = results.size();
                    // Both lengths bound the loop, so a short result list only fills the first
                    // items.
                    for (int j = 0; j < len && j < queriedList.size(); j++) {
                        DistanceItem distanceItem = results.get(j);
                        MyLog.print("distanceItem Distance:" + distanceItem.getDistance() + "; ErrorInfo:" + distanceItem.getErrorInfo() + "; duration:" + distanceItem.getDuration());
                        // Each distance lands on the item at the same position as its origin in
                        // points, among the items listed when the query was sent.
                        queriedList.get(j).setDistance(distanceItem.getDistance());
                    }
                    syncPoiDistances();
                }
            }
        };
        distanceSearch.setDistanceSearchListener(distanceSearchListener);
        // 异步调用
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }



    /**
     * Wires marker taps, map taps and marker drags to the way-point editing flow.
     */
    public void bindMapListeners() {

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(marker != null){
                    MyLog.d("marker draggable:" + marker.isDraggable() + ", position: " + marker.getPosition());
                }

                clickedMarker = marker;

                MyLog.d("onMarkerClick() called with: markerId=" + marker.getId() + ";; title:" + marker.getTitle() + "; instance:" + marker +
                        "; setOnMapClickListener(null);");
                if (marker != null && marker.getPosition() != null) {
                    int len = wayMarkers.size();
                    for(int i = 0; i < len; i++){
                        // Tapping a committed way marker selects it for deletion, records its
                        // index and labels it with its 1-based number.
                        if(NaviHelper.isSameMarker(marker, wayMarkers.get(i))){
                            marker.setDraggable(true);
                            marker.setTitle("途经点" + (i + 1));
                            marker.setSnippet("长按2秒后开始拖动");
                            focusMarker = marker;
                            markerMode.set(2);
                            clickedWayIndex.set(i);
                            break;
                        }
                    }
                }

                MyLog.print("[marker.isInfoWindowShown()] " + (marker == null ? "marker=null" : marker.isInfoWindowShown() + ""));

                if (marker != null) {
                    // Tapping the pending marker reopens the add action instead of toggling its
                    // window.
                    if (marker.equals(selectedMarker.get())) {
                        markerMode.set(1);
                        marker.showInfoWindow();
                        showCameraDetail(true, marker);
                        return true;
                    }

                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                        clickedMarker = null;
                        showCameraDetail(false, null);
                    } else {
                        marker.showInfoWindow();
                        clickedMarker = marker;
                        showCameraDetail(true, marker);

                        // A marker from the camera layer that is also in the result list selects
                        // the row at the same position.
                        int position = MapMarkers.markers.indexOf(marker);
                        if(position >= 0){
                            isListExpanded.set(false);
                            selectedIndex.set(position);
                            int size = visiblePoiList.size();
                            for(int i = 0; i < size; i++){
                                MyPoiInfo myPoiInfo = visiblePoiList.get(i);
                                if(i == position){
                                    if(!myPoiInfo.isSelected()){
                                        myPoiInfo.setSelected(true);
                                        visiblePoiList.set(i, myPoiInfo);
                                    }
                                }else if(myPoiInfo.isSelected()){
                                    myPoiInfo.setSelected(false);
                                    visiblePoiList.set(i, myPoiInfo);
                                }
                            }
                        }
                    }
                    MyLog.print("[onMarkerClick called] lat/lng: " + marker.getPosition().latitude + "," + marker.getPosition().longitude + " return true");
                }
                return true;

                // return false 地图将会移动到中心点
            }
        };
        this.aMap.setOnMarkerClickListener(markerClickListener);

        this.aMap.setOnMapClickListener(mapClickListener);

        AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {

            @Override
            public void onMarkerDrag(Marker arg0) {

                MyLog.d("onMarkerDrag() called with: arg0 = [" + arg0 + "]");
            }

            @Override
            public void onMarkerDragEnd(Marker arg0) {

                MyLog.d("onMarkerDragEnd() called with: arg0 = [" + arg0 + "]");
                // Dragging the pending marker only moves the coordinate that will be added.
                if (arg0.equals(wayMiddMarker)) {
                    lastLatLng = new NaviLatLng(arg0.getPosition().latitude, arg0.getPosition().longitude);
                    return;
                }
                // Dragging a committed way point removes it, proposes the new position at the same
                // index and commits it there. The saved route no longer applies, and the route is
                // recalculated.
                isFirstLaunch = false;
                currentRoute = null;
                refreshCollectState();
                int index = removeClickedWayPoint();
                addWayPoint(arg0.getPosition(), index);
                arg0.remove();
                addWayPoint(index);

                markerMode.set(0);

                calculateDriveRoute();

                ReportEvent.onEvent("ActionWayPoiInMain", "dragEnd");
            }

            @Override
            public void onMarkerDragStart(Marker arg0) {
                MyLog.d("onMarkerDragStart() called with: arg0 = [" + arg0 + "]");
                arg0.setTitle("开始拖动");
                arg0.showInfoWindow();
            }
        };
        this.aMap.setOnMarkerDragListener(markerDragListener);

    }



    /**
     * 驾车路径规划计算
     */
    public final void calculateDriveRoute() {
        // Only auto mode marks a calculation in progress. The highlight index returns to the first
        // route.
        if(routeMode.get() == 0){
            calcState.set(1);
        }
        calcStatus.set(0);
        clearRoutes();
        if (avoidHighway && highwaySpeedFirst) {
            Toast.makeText(BaseApplication.getInstance(), "不走高速与高速优先不能同时为true.", Toast.LENGTH_LONG).show();
        }
        if (avoidToll && highwaySpeedFirst) {
            Toast.makeText(BaseApplication.getInstance(), "高速优先与避免收费不能同时为true.", Toast.LENGTH_LONG).show();
        }
        // Strategy stays 0 if conversion throws; a negative value means the flags cannot be
        // combined and nothing is calculated.
        int strategy = 0;
        try {
            // 再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = naviEngine.strategyConvert(avoidCongestion, avoidHighway, avoidToll, highwaySpeedFirst, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0) {
            // The engine is given a fixed plate ending in the stored character (7 when none), with
            // restriction on, so route choice takes tail-number rules into account.
            String numberCar = PreferenceUtil.getString("last_car_numbers");
            if (TextUtils.isEmpty(numberCar)) {
                numberCar = "7";
            }
            numberCar = String.format("鲁A168A%s", numberCar);
            AMapCarInfo carInfo = new AMapCarInfo();
            carInfo.setCarNumber(numberCar);
            carInfo.setRestriction(true);
            naviEngine.setCarInfo(carInfo);
            naviEngine.calculateDriveRoute(routePoints, naviPoints, wayPoints, strategy);
        }
    }



    /**
     * Sets the start directly, then reuses showStartMarker for the name, marker and routePoints.
     */
    public void setStartPoint(NaviLatLng startPoint, String locName) {
        this.startPoint = startPoint;
        MyPoi poi = new MyPoi();
        poi.setLatitude(startPoint.getLatitude());
        poi.setLongitude(startPoint.getLongitude());
        poi.setTitle(locName);
        showStartMarker(poi);
    }


    /** 显示算出的路线，突出选中的那条 */
    public void showCalculatedRoutes() {
        // Highlights the route at calcStatus. All overlays are dimmed to 0.4, then the chosen one
        // is made opaque, raised and selected in the engine. Up to three paths are published.
        if(routeCalculated==false){
            Toast.makeText(BaseApplication.getInstance(),"请先算路",Toast.LENGTH_SHORT).show();
            return;
        }
        int count = routeOverlays.size();
        if (count <= 0) {
            UiUtils.showToast("没有找到路线");
            return;
        }
        // With a single route it is selected at once so its length and time are available.
        if (count == 1) {
            naviEngine.selectRouteId(routeOverlays.keyAt(0));
            MyLog.print("导航距离:" + naviEngine.getNaviPath().getAllLength() + "m\n"
                    + "导航时间:" + naviEngine.getNaviPath().getAllTime() + "s");
        }
        int routeID = routeOverlays.keyAt(calcStatus.get());
        // 突出选择的那条路
        for (int i = 0; i < count; i++) {
            int id = routeOverlays.keyAt(i);
            RouteOverLay routeOverlay = routeOverlays.get(id);
            routeOverlay.setTransparency((float) 0.4);
        }
        if(count>0)naviPath.set(routeOverlays.get(routeOverlays.keyAt(0)).getAMapNaviPath());
        if(count>1)naviPath2.set(routeOverlays.get(routeOverlays.keyAt(1)).getAMapNaviPath());
        if(count>2)routePath3.set(routeOverlays.get(routeOverlays.keyAt(2)).getAMapNaviPath());
        routeCount.set(count);
        MyLog.print("routeID:" + routeID);
        routeOverlays.get(routeID).setTransparency(1);
        routeOverlays.get(routeID).setZindex(lastTipIndex++);
        naviEngine.selectRouteId(routeID);
        MyLog.print( "mAMapNavi.startGPS()  路线标签:" + naviEngine.getNaviPath().getLabels());
        // Manual routes are checked for cameras. checkedBefore is true when this start and end
        // pair is already recorded; a new pair replaces the set's contents.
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
            RouteCameraChecker.instance.checkNaviPath(naviEngine.getNaviPath(),uiHandler,checkedBefore,false);
        }
        // The camera fits the route when the overview preference is on, in auto mode, or right
        // after a pick.
        if (isPlanFailed.get() || routeMode.get() == 0 || autoDialogShown.get()) {
            adjustCameraToRoute(false);
        }
    }


    /**
     * Shows the failure dialog unless it was never created or is already visible. Both buttons set
     * the field back to null, so onResume stops reshowing it; the right button also switches to
     * manual mode.
     */
    public final void showAutoRouteFailDialog() {
        MyLog.print("showDialogAutoFail called");
        if (autoFailDialog == null) return;
        if (autoFailDialog != null && autoFailDialog.getDialog()!=null && autoFailDialog.getDialog().isShowing()) return;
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
                autoFailDialog = null;
            }

            @Override
            public void onRightClick() {
                toggleRouteMode();
                ReportEvent.onEvent("ClickDialogFailBtns", "switchHand");
                autoFailDialog = null;
            }
        });
    }


    public final void clearRoutes() {
        // Removes every overlay from the map before the array is emptied.
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
        routeCount.set(0);
    }


    /**
     * Asks whether to fit the route after manual edits. The answer is stored in preference and
     * mirrored in isPlanFailed, and "yes" fits the camera at once.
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
                adjustCameraToRoute(false);
            }
        });
    }


    /**
     * 检查&展示广告
     */
    public final void checkAndShowRewardAds(){
        // One step of the start-navigation chain: pay prompt, disclaimer, then either a reward ad
        // or a direct start. Each dialog in the chain calls this method again when confirmed.
        if(adsDisabled){
            planRoutingAds = false;
            adsEnabled = false;
        }
        if (showDriveTimesDialog()) return;
        if (showDisclaimerIfNeeded()) return;
        MyLog.print("isPlayAds:" + adsEnabled
                + ";; mttRewardVideoAd:" + rewardVideoAd
                + "; mIsLoaded:" + rewardAdReady
                + "; lastMillisAdsRewardVideo:" + lastAdTime);
        // A reward ad plays at most once every 300000 ms (5 minutes), and only while rewardAdReady is
        // set and an ad object is loaded.
        if (adsEnabled&&rewardVideoAd != null && rewardAdReady
                && System.currentTimeMillis() - lastAdTime > 300000L
        ) {//播放激励视频广告
            // The pre-ad dialog shows on the first three checks, with texts for 3, 2 and 1 left.
            // After that the ad plays directly, except every 20th check counting from 20. Overdue
            // users also see it when their own counter is a multiple of 5, and that counter only
            // grows when it is.
            int timesDialog = PreferenceUtil.getInt("times_dialog_reward_ads");
            int left = 3 - timesDialog;
            boolean show = false;
            if(left<0 && timesDialog%20==0){//每20次弹框一次
                show = true;
            }
            if(show == false && AppData.user.isBeOverdue()){//如果是过期用户，弹框 5次有一次
                int timesOverdueShowAdsHint = PreferenceUtil.getInt("times_overdue_show_ads_hint",0);
                if(timesOverdueShowAdsHint%5==0){
                    PreferenceUtil.setInt("times_overdue_show_ads_hint",timesOverdueShowAdsHint+1);
                    show = true;
                }
            }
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

                // left 3 says three showings, left 2 says two, and left 1 or a forced showing says
                // it will not appear again.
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
                // Starts the 201 countdown that clicks "continue" on its own.
                uiHandler.removeMessages(201);
                uiHandler.sendEmptyMessage(201);
                adsDialog.setListener(new DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        showRewardAd();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
            PreferenceUtil.setInt("times_dialog_reward_ads", timesDialog + 1);
        } else {
            // No ad is due: optionally play the start sound, then open navigation.
            if (PreferenceUtil.getBoolean("play_audio_navi", false)) {//播放语音
                NaviHelper.playEngineStartSound(false);
            }
            startNavigation();
        }
    }


    /** 免责声明弹框，弹出时返回 true */
    public final boolean showDisclaimerIfNeeded() {
        // Shows when not agreed in this session and not agreed permanently. "Agree" without the
        // permanent tick suppresses it only for this instance.
        if (!disclaimerShown && PreferenceUtil.getInt("disclaimer_dialog_show", 0) == 0) {
            DisclaimerDialog disclaimerDialog = new DisclaimerDialog();
            disclaimerDialog.show(getActivity().getSupportFragmentManager());
            disclaimerDialog.setListener(new DialogClickListener() {
                @Override
                public void onLeftClick() {
                    disclaimerShown = false;
                    ReportEvent.onEvent("DisclaimerDialog", "disagree");
                }

                @Override
                public void onRightClick() {
                    disclaimerShown = true;
                    if (disclaimerDialog.isAgreed()) {
                        PreferenceUtil.setInt("disclaimer_dialog_show", 1);
                    }
                    checkAndShowRewardAds();
                    ReportEvent.onEvent("DisclaimerDialog"
                            , "agree_" + (disclaimerDialog.isAgreed() ? "always" : "once"));
                }
            });
            return true;
        }
        return false;
    }


    public final void startSelectPointActivity(FragmentActivity activity,View view) {
        // Opens the point chooser with type 0 for start or 1 for end and request code 101 or 102,
        // the codes onPickResult handles. The end chooser also gets the start POI when its
        // latitude is above 0.01, and the camera data time is passed along.
        Intent it = new Intent(activity, SelectPointActivity.class);
        int type = R.id.etEditEnd == view.getId() ? 1 : 0;//0起点 1终点
        it.putExtra("key_type", type);
        String text = null;
        if (type == 0) {
            text = startPoi.get() != null && !TextUtils.isEmpty(startPoi.get().getTitle()) ? startPoi.get().getTitle() : "我的位置";
        } else if (type == 1) {
            text = endPoi.get() != null && !TextUtils.isEmpty(endPoi.get().getTitle()) ? endPoi.get().getTitle() : null;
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
        // Acts only when fine location is missing. The confirm button forces the request without
        // phone permission and then closes the dialog.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog != null) {
                if (permissionDialog.isShowing()) return;
            }

            permissionDialog = new CommonDialog(getActivity());
            permissionDialog.show();
            permissionDialog.hideTopBg();
            permissionDialog.setTextsFull(
                    null,
                    "请赋予定位权限，才能规划路线。",
                    "取消", "赋予权限"
                    , false, true, true
            );

            permissionDialog.setListener(new DialogClickListener() {
                @Override
                public void onRightClick() {
                    requestLocationPermissions(true, true);
                    try {
                        if (permissionDialog != null
                                && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        permissionDialog = null;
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
                // Accepts exactly one non-space character; anything else toasts and leaves the
                // dialog open.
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
        // isFirstLaunch doubles as the shown flag here, so this runs once per instance. The
        // preference it reads is never changed in this class.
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
        // Marks that a route exists, flattens the tilt and draws the path without traffic colours
        // or lights, under its route id.
        routeCalculated = true;
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, path, BaseApplication.getInstance());
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverLay.setLightsVisible(false);
        routeOverlays.put(routeID, routeOverLay);
    }


    /** 显示导航必知弹框，弹出时返回 true */
    public final boolean showNaviInstructionDialog(){
        // Shows at most once per instance while the stored count is below 10, and ticking "never"
        // stores 100. Users with fewer than two views, 10 logins and 10 days of use also have
        // navigation ads switched off.
        int times = PreferenceUtil.getInt("navi_way_instruction_v4", 0);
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
                    checkAndShowRewardAds();
                    ReportEvent.onEvent("NaviWayInstruction", String.valueOf(dialog.isChecked()));
                }

                @Override
                public void onLeftClick() {

                }
            });
            dialog.show(getActivity().getSupportFragmentManager());
            cameraVisibility.set(View.VISIBLE);
            bottomBarVisibility.set(View.VISIBLE);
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
        // Each insert gets a fresh random route id.
        MyLog.d("execInsertRoute() called with: routeType = [" + insertMode + "], direction = [" + insertLatlon + "], position = [" + insertPosition + "]");
        saveRoute(UUID.randomUUID().toString(),insertMode,insertLatlon,insertPosition);
    }


    /** 动态调整至距离合适位置 */
    public final boolean adjustCameraToRoute(boolean needFindPerfectZoom) {
        // Centers on the midpoint of start and end and zooms to 0.93 of the level that fits both,
        // leaving a margin; for example, a fit of 12 gives 11.16. Both ends must be set. With
        // needFindPerfectZoom it returns whether the zoom was already within 0.001 of that result.
        float currZoom = 0;
        if(needFindPerfectZoom){
            currZoom = aMap.getCameraPosition().zoom;
        }
        double sumLat = (startPoint.getLatitude() + endLatLng.getLatitude()) / 2;
        double sumLon = (startPoint.getLongitude() + endLatLng.getLongitude()) / 2;
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(sumLat, sumLon)));
        float zoomResult = aMap.getZoomToSpanLevel(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude())
                , new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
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
        // Empty or null text is returned as is; other text gets four spaces and an underlined
        // 14-size "详情".
        CharSequence sequence = text;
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
        // Flips between auto and manual and stores the choice. Auto drops all way points, manual
        // cancels the calculator. The route is reset and replanned when both names are set.
        routeMode.set(routeMode.get()==0?1:0);
        if(routeMode.get()==1){
            AvoidRouteCalculator.instance.clearCameraMarkers();
        }
        PreferenceUtil.setInt("route_mode_auto_hand", routeMode.get());

        if(routeMode.get() == 0)//自动算路
        {
            wayPoints.clear();
            wayPointCount.set(0);
        }else{
            AvoidRouteCalculator.instance.cancel();
        }
        calcState.set(0);
        resetRoute(true);
        clearRoutes();
        if (!TextUtils.isEmpty(startName.get()) && !TextUtils.isEmpty(endName.get())) {
            planRoute(300L);
        }
    }


    /**
     * Opens the draw-video screen at most once per 180 s, after the given delay, passing the
     * current calcState.
     */
    public final synchronized void playDrawVideoAds(long l) {
        MyLog.d( "goAdsDrawVideo() called with: delayMillis = [" + l + "]");
        if (adsDisabled) {
            planRoutingAds = false;
            adsEnabled = false;
        }
        if (planRoutingAds && System.currentTimeMillis() - lastDrawAdsTime > 180000L
        ) {
            lastDrawAdsTime = System.currentTimeMillis();
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), DrawNativeExpressVideoActivity.class);
                    intent.putExtra("key_state", MainViewModel.this.calcState.get());
                    getActivity().startActivity(intent);
                }
            }, l);
        }
    }


    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // Failure with a result object is only logged.
        MyLog.e("onCalculateRouteFailure() called with: aMapCalcRouteResult = [" + aMapCalcRouteResult + "]");
    }


    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        // Only the first returned route is drawn. In auto mode the calculator checks that path and
        // the count is forced to 1.
        routeCount.set(0);
        final HashMap<Integer, AMapNaviPath> paths = naviEngine.getNaviPaths();
        clearRoutes();
        if (ids.length > 0) {
            int routeId = ids[0];
            AMapNaviPath path = paths.get(routeId);
            if (path != null) {
                addRouteOverlay(0, ids[0], path);
                routeCount.set(routeCount.get() + 1);
            }
            if (routeMode.get() == 0) {
                AvoidRouteCalculator.instance.validatePath(path);
                routeCount.set(1);
            }
        }
        showCalculatedRoutes();
    }


    @Override
    public void onCreate() {
        super.onCreate();

        FragmentActivity activity = getActivity();
        // A result of 0 or 1 locks location and enters real-time mode with type 2 or 3, then
        // schedules the usage report. A full-screen ad loads at most hourly when ads are on.
        activityLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    int intExtra = data.getIntExtra("key_index", 0);
                    if (intExtra < 0 || intExtra > 1) {
                        return;
                    }
                    if (adsEnabled || MyLog.isDebug) {
                        if (System.currentTimeMillis() - lastLocationMillis > 1000 * 60 * 60) {
                            MyLog.d("mLauncherOpenRealTimeLoc onActivityResult loadExpressAd 948050065");
                            FullScreenAd.getInstance().loadFullScreenAd(activity, "948050065", true);
                            lastLocationMillis = System.currentTimeMillis();
                        }
                    }
                    isLocationLocked.set(true);
                    if (intExtra == 0) {
                        moveToMyLocation(2);
                    } else if (intExtra == 1) {
                        moveToMyLocation(3);
                    }
                    uiHandler.sendEmptyMessageDelayed(31, MyLog.isDebug ? 1000 : 240000);
                }
            }
        });

        // Debug admin builds load a route passed in the launch intent.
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
        // Default config so later reads never hit null before the server answers.
        if (AppData.serverConfig == null) {
            AppData.serverConfig = new ServerConfig();
        }
        int wai_camera = PreferenceUtil.getInt("camera_wai_switch_clicked");
        if (wai_camera == 0) {
            hintText.set("点击此按钮可隐藏六环外摄像头 ->");
            uiHandler.sendEmptyMessageDelayed(300, 6000);
        } else if (exclusiveMode) {
            hintText.set("当前仅显示高峰期摄像头 ->");
            uiHandler.sendEmptyMessageDelayed(300, 8000);
        }
        // Restores the last planning mode before user and config loading begin.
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
        searchKeyword.addOnPropertyChangedCallback(searchCallback);
        // Completion codes: a value ending in 1 means a route was found and is checked for
        // cameras, 2 means failure, 5 requests a replan on the next fix. For 11 a camera hit
        // becomes code 2; for 1 the cameras are handed to the calculator and planning reruns
        // without the ad.
        LiveEventBus.get("cal_route_complete", Integer.class).observe(mLifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer integer) {
                uiHandler.removeMessages(321);
                calcState.set(2);
                if (integer % 10 == 1) {
                    MyLog.print("EVENT_CAL_ROUTE_COMPLETE onChanged integer:" + integer);
                    if (integer > 10) {
                        calcResult.set(2);
                        gpsHint.set("恭喜！路线规划成功");
                        ReportEvent.onEvent("AutoCalRouteSuccess");
                    }
                    NaviPathCameraChecker.instance.checkNaviPath(naviEngine.getNaviPath(), uiHandler, false, true, new ValueCallback<List<LatLonPoint>>() {
                        @Override
                        public void accept(List<LatLonPoint> resultListWay) {
                            if (MyLog.isDebug) {
                                MyLog.print("CheckCameraHelper result called integer:" + integer + "; resultListWay:" + resultListWay);
                            }
                            if (resultListWay == null || resultListWay.size() == 0) {
                                calcResult.set(2);
                                gpsHint.set("恭喜！路线规划成功");
                                ReportEvent.onEvent("AutoCalRouteSuccess");
                            } else {
                                if (integer > 10) {
                                    LiveEventBus.get("cal_route_complete", Integer.class).post(2);
                                } else { // 避开
                                    AvoidRouteCalculator.instance.setWayCameras(resultListWay);
                                    planRouteInternal(0L, true);
                                }
                            }
                        }
                    });
                } else if (integer == 2) {
                    calcResult.set(-2);
                    gpsHint.set("呜呜~路线规划失败");
                    MyLog.print("dialogAutoResult.showNow called 111");
                    if (autoFailDialog == null) {
                        autoFailDialog = new app.ui.dialog.CommonDialog();
                    }
                    if (isResumed) {
                        showAutoRouteFailDialog();
                    }
                    ReportEvent.onEvent("AutoCalRouteFail");
                } else if (integer == 5) {
                    gpsHint.set(null);
                    routeRequested = true;
                    calcResult.set(0);
                }
                uiHandler.removeMessages(321);
            }
        });
        // Restores the auto-overview preference.
        isPlanFailed.set(PreferenceUtil.getBoolean("route_overview_setting", false));
        // Off the main thread: creates the ad client and loads a reward ad, reads the warning and
        // admin flags, and runs a delayed app-store check on some devices and channels before a
        // cutoff. It also records once which of four shopping apps are installed, as "|"-joined
        // tags or "empty".
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (adNative == null) {
                    adNative = AdSdkHelper.getAdManager().createAdNative(BaseApplication.getInstance());
                }
                loadRewardVideoAd("945802311", 1);
                isShowCameraWarnDialog = PreferenceUtil.getBoolean("key_camera_warn_dialog", true);
                MyLog.print("isShowCameraWarnDF:" + isShowCameraWarnDialog);
                int adminLevel = PreferenceUtil.getInt("admin_level", 0);
                if (adminLevel > 0) {
                    adminLevelState.set(2);
                }

                boolean reviewSwitch = NaviHelper.isOppoOrHuawei() || "vivo".equals(AppData.userId);
                long curr = System.currentTimeMillis();
                if (reviewSwitch && curr < 1689930001000L) {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppReview.submitAppReview(BaseApplication.getInstance(), new GenericsCallback<RspStoreReview>() {
                                @Override
                                public void onError(Throwable exception) {
                                    super.onError(exception);
                                    adsEnabled = false;
                                    planRoutingAds = false;
                                }

                                @Override
                                public void onResponse(BaseResponse<RspStoreReview> response) {
                                    if (response == null || response.getCode() != 0) {
                                        return;
                                    }
                                    if (response.getData() != null) {
                                        if (response.getData().isReviewing()) {
                                            MyLog.print("app store review ing, set isPlayAds:false");
                                            adsEnabled = false;
                                            planRoutingAds = false;
                                            adsDisabled = true;
                                        }
                                    }
                                }
                            });
                        }
                    }, 1000);
                }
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
                    if (resultApps != null && resultApps.endsWith("|")) {
                        resultApps = resultApps.substring(0, resultApps.length() - 1);
                    }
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
        // After a VIP payment, ads stop and any pre-ad dialog closes. A user without VIP time gets
        // 12 h (43,200,000 ms) until refreshVipInfo brings the real data.
        LiveEventBus.get("vip_pay_success").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                planRoutingAds = false;
                adsEnabled = false;

                if (adsDialog != null && adsDialog.isShowing()) {
                    adsDialog.dismiss();
                    UiUtils.showToastColorful("支付成功，已跳过广告");
                }

                if (AppData.user.fetchVipLeftMillis() == 0L) {
                    AppData.user.setVipToMillis(System.currentTimeMillis() + 43200000L);
                    AppData.user.setVipStartMillis(System.currentTimeMillis());
                }
                if (payNaviDialog != null && payNaviDialog.isShowing()) {
                    payNaviDialog.dismiss();
                    checkAndShowRewardAds();
                }
                refreshVipInfo();
            }
        });

        // A login that already carries VIP time turns both ad kinds off.
        LiveEventBus.get("login_is_vip").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                User user = AppData.user;
                if (user != null && user.fetchVipLeftMillis() > 0L) {
                    planRoutingAds = false;
                    adsEnabled = false;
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
                                NaviHelper.openHelpMakeRouteWithFlag(getActivity(), 6, true);
                            }
                        });
                    }
                }
            }
        });
        // A successful ad-play event opens the draw-video screen with type 1 after 200 ms.
        LiveEventBus.get("ads_play_navi_success").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getActivity(), DrawNativeExpressVideoActivity.class);
                        intent.putExtra("key_type", 1);
                        getActivity().startActivity(intent);
                    }
                }, 200);
            }
        });

        // The no-pay page event re-runs the ad eligibility request with type 1.
        LiveEventBus.get("pay_page_no_pay").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                MyLog.print("LiveEventBus post observe ojb:" + obj);
                if (AppData.user == null) {
                    return;
                }
                requestNoPayAds(1);
            }
        });
        observeRealTimeLocSetting();
        checkSaySayReply();
    }


    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        MyLog.d("onNaviRouteNotify() called with: aMapNaviRouteNotifyData = [" + aMapNaviRouteNotifyData + "]");
    }


    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // The countdown is paused only while seconds remain; onResume restarts it.
        if (uiHandler.hasMessages(201) && adCountdown > 0) {
            uiHandler.removeMessages(201);
        }
    }


    @Override
    public void onResume() {
        // Re-shows a pending failure dialog. After a navigation it shows the bars once and
        // re-centers on the device, cancels the pending route upload and refreshes the navigation
        // count. A visible pre-ad dialog closes if ads are now off, and its countdown resumes
        // otherwise.
        super.onResume();
        isResume = true;
        MyLog.print("[onResume called ] isCheckCurrLoc: " + canShowDialog);
        isResumed = true;
        MyLog.print("onResume called dialogAutoResult:" + autoFailDialog);
        if (autoFailDialog != null) {
            showAutoRouteFailDialog();
        }
        if (isAdLoaded) {
            isAdLoaded = false;
            bottomBarVisibility.set(0);
            if (!hasShownHint) {
                hasShownHint = true;
                cameraVisibility.set(0);
            }
        }
        if (canShowDialog) {
            MyLog.print("resetLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER");
            setLocationType(5);
            locationTypeReset = true;
        }
        uiHandler.removeMessages(123);
        queryDriveTimes();
        Dialog dialog = adsDialog;
        if (dialog != null && dialog.isShowing()) {
            if (!adsEnabled) {
                adsDialog.dismiss();
                uiHandler.removeMessages(201);
            } else if (adCountdown > 0) {
                uiHandler.sendEmptyMessage(201);
            }
        }
    }


    /**
     * Plays the loaded ad. The countdown stops, and the play time starts the 5-minute spacing.
     */
    public final void showRewardAd() {
        if (rewardVideoAd == null) {
            return;
        }
        adCountdown = 0;
        uiHandler.removeMessages(201);
        rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        lastAdTime = System.currentTimeMillis();
    }


    public final void startNavigation() {
        // Opens the navigation screen with the ad flag and the route's length in km and time in
        // minutes. It starts the engine and schedules the route upload six minutes (360,000 ms)
        // later, and remembers the route id so a navigation left unfinished can be restored.
        canShowDialog = true;
        isAdLoaded = true;
        Intent intent = new Intent(getActivity(), RouteNaviActivity.class);
        boolean realLive = true;
        intent.putExtra("gps", realLive);
        intent.putExtra("key_boolean".concat(""), adsEnabled);
        RouteNaviBean routeNaviBean = new RouteNaviBean();
        routeNaviBean.setWayCount(wayPoints.size());
        if (naviPath.get() != null) {
            routeNaviBean.setNaviLength(naviPath.get().getAllLength() / 1000);
            routeNaviBean.setNaviTime(naviPath.get().getAllTime() / 60);
            intent.putExtra("key_object", routeNaviBean);
        }
        getActivity().startActivity(intent);
        naviEngine.startNavi(1);
        recordNoAdsTimes();
        uiHandler.removeMessages(123);
        uiHandler.sendEmptyMessageDelayed(123, 1000 * 60 * 6);
        Map<String, Object> map = new ArrayMap<>();
        // startPoint, endLatLng and currentRoute must be non-null here, or navigation start ends
        // in an exception after the screen has launched.
        map.put("startEnd", startPoint.toString() + endLatLng.toString());
        map.put("autoHand", routeMode.get() == 0 ? "auto" : "hand");
        map.put("isRoutePicked", isFirstLaunch);
        map.put("waySize", wayPoints.size());
        ReportEvent.onEventObject("GoGoGoNavi", map);
        if (!collected.get()) {
            RouteSync.sharedInstance.scheduleUploadLocalRoutes(10000L);
        }
        PreferenceUtil.setString("last_navi_route_id", currentRoute.getRouteId());
        MyLog.print("setString KEY_LAST_NAVI_ROUTE_ID: " + currentRoute.getRouteId());
    }


    public final void requestFirstLocation(boolean force) {
        // Re-centers only on the first grant ever, or when forced.
        boolean locationFirstGranted = PreferenceUtil.getBoolean("location_first_granted", true);
        if (locationFirstGranted || force) {
            refreshMyLocation();
            PreferenceUtil.setBoolean("location_first_granted", false);
        }
    }


    public final void refreshCollectState() {
        // Follows the saved route's collect flag; with no saved route, nothing is collected.
        if (currentRoute != null) {
            collected.set(currentRoute.getCollect() == 1);
        } else {
            collected.set(false);
        }
    }


    public final void initLocationStyle() {
        // Needs aMap. Starts with type 1, a 1 s interval and zoom 13.4, then turns on the location
        // layer.
        locationStyle = new MyLocationStyle();
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        locationStyle.interval(1000L);
        // 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        locationStyle.showMyLocation(true);

        // 设置定位蓝点的Style
        this.locationType = 1;
        locationStyle.myLocationType(1);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13.4f));

        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
    }


    public final void observeRealTimeLocSetting(){
        // A negative stored setting shows the button. The settings event later sets visibility to
        // the inverse of the value it carries.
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
     * startPoint, endLatLng and wayPoints must be set before calling.
     */
    public final void saveRoute(String routeId, int type, int direction, int position){
        // Order indices run from 0 for the start to passCount+1 for the end; two way points give
        // 0, 1, 2, 3. Type 0 (navigation) starts times at 1 and type 1 (collect) leaves it unset.
        // Direction and position are stored only when positive.
        List<MyPoi> points = new ArrayList<>();
        int passCount = wayPoints.size();


        //起点
        MyPoi start = new MyPoi();
        start.setLatitude(startPoint.getLatitude());
        start.setLongitude(startPoint.getLongitude());
        start.setRouteId(routeId);
        start.setPointKindEnum(PointKind.START);
        start.setTitle(startName.get());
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
            way.setTitle("途经点" + (i + 1));
            points.add(way);
        }

        //终点
        MyPoi end = new MyPoi();
        end.setLatitude(endLatLng.getLatitude());
        end.setLongitude(endLatLng.getLongitude());
        end.setRouteId(routeId);
        end.setPointKindEnum(PointKind.END);
        end.setTitle(endName.get());
        if (endPoi.get() != null && !TextUtils.isEmpty(endPoi.get().getDesc())) {
            end.setDesc(endPoi.get().getDesc());
        }
        end.setIndexOrder(passCount + 1);
        points.add(end);

        MyPoiDaoUtil.insertList(points);

        RouteBean route = new RouteBean();
        route.setRouteId(routeId);
        route.setCollect(type);
        route.setMillis(System.currentTimeMillis());
        if (type == 0) {
            route.setTimes(1);
        }

        if (position > 0) {
            route.setPosition(position);
        }
        if (direction > 0) {
            route.setDirection(direction);
        }

        route.setPoints(points);

        currentRoute = route;
        RouteBeanDaoUtil.insert(route);
    }


    /** 返回是否弹出了导航次数付费弹窗*/
    public final boolean showDriveTimesDialog(){
        // VIP users are never blocked. Others are blocked only with a positive count at or above
        // the free limit, no past payment, a calculated path and a route that is not paid custom.
        // The fee comes from config by way-point count, km and minutes, and a fee of 0 lets
        // navigation start.
        long vipLeftMillis = AppData.user.fetchVipLeftMillis();
        if(vipLeftMillis > 0){
            return false;
        }
        boolean showDialog = false;

        if(driveTimes != null && driveTimes.getDriveTimes() > 0 && !driveTimes.isHasPayRecord()){
            if(driveTimes.getDriveTimes() >= AppData.serverConfig.getFreeDriveTimes()){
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

                int pay = AppData.serverConfig.getNaviFee(wayPoints.size(), naviPath.get().getAllLength() / 1000,
                        naviPath.get().getAllTime() / 60);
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
                    payNaviDialog = new CommonDialog(activity);
                    payNaviDialog.show();
                    payNaviDialog.enableMessageLinks();
                    payNaviDialog.setTextsCancelable(title, spanBuilder.create(), "取消", "支付" + AppData.serverConfig.getNaviRoutePrice() + "元", false, false);
                    payNaviDialog.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {
                            ReportEvent.onEvent("DriveTimesPay", "cancel");
                        }

                        @Override
                        public void onRightClick() {
                            payNaviRoute(pay);
                            ReportEvent.onEvent("DriveTimesPay", "goPay");

                        }
                    });

                }
            }
        }

        return showDialog;
    }


    public final void showJoinWeixinGroupDialog(){
        // Shows only if never answered, after at least four five-minute navigations and five app
        // starts, and after one navigation has returned. Either answer is stored, so it never
        // shows again.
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
                PreferenceUtil.setInt("dialog_join_weixin_group", -1);
                ReportEvent.onEvent("dialogJoinWxGroup", "cancel");
            }

            @Override
            public void onRightClick() {
                PreferenceUtil.setInt("dialog_join_weixin_group", 1);
                CommonUtil.copy(getActivity(), AppData.serverConfig.getServiceWxId());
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

        // Loads nothing while ads are off or the ad client is missing. The slot size is the
        // display's content size in dp.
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

                // Readiness is cleared until a cached callback arrives for the new ad.
                rewardAdReady = false;

                rewardVideoAd = ttRewardVideoAd;
                if (rewardVideoAd == null) {
                    return;
                }
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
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
                        // Closing drops the ad and loads the next one for the following
                        // navigation.
                        rewardVideoAd = null;
                        loadRewardVideoAd("945802311", 1);
                    }

                    @Override
                    public void onVideoComplete() {
                        MyLog.print("Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        MyLog.print("Callback --> rewardVideoAd error");
                        // A failed video drops the ad without reloading.
                        rewardVideoAd = null;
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
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    // isLoading follows the ad's app download. Finish and install clear all of
                    // this app's notifications, the first after 300 ms.
                    @Override
                    public void onIdle() {
                        isLoading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        String log = "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                        MyLog.d(log);
                        if(!isLoading){
                            isLoading = true;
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

                rewardAdReady = true;

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                MyLog.print("mTTAdNative Callback --> onRewardVideoCached ttRewardVideoAd: " + ttRewardVideoAd);

                rewardAdReady = true;
            }
        });
    }



    /**
     * Placeholder user with an empty id, so later code can read AppData.user when login fails.
     */
    public final void initUser2(){
        if(AppData.user == null){
            AppData.user = new User();
            AppData.user.setUserId("");
        }
    }


    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // A failed calculation leaves no route to show.
        routeCalculated = false;
        MyLog.print( "onCalculateRouteFailure called 计算路线失败，errorcode＝" + errorInfo);
    }


    // AMapNaviListener
    @Override
    public void onInitNaviFailure() {

    }


    /**
     * The listener callbacks from here on are required by the interface and left empty.
     */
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


    /**
     * The result-object success variant does nothing; drawing happens in the int-array variant.
     */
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


    /**
     * Weak GPS is not reported on this screen.
     */
    @Override
    public void onGpsSignalWeak(boolean b) {

    }

}
