/*
 * Runs a turn-by-turn navigation screen on the AMap navigation engine and records how the trip
 * went. onCreate reads the route from the intent, gets the engine, starts navigation, and queues
 * delayed messages on the main-thread handler: the drive-data upload, the voice button's
 * background reset and its intro pulse. onArriveDestination sets the arrived flag. That flag
 * relaxes the back-press guard and, together with the voice and ad flags, decides whether finish
 * posts the ads event. finish also restores muted speech, drops pending messages and stores trip
 * counters in preferences.
 */
package love.meaningful.chejinjing.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import app.core.ErrorLogger;
import love.meaningful.chejinjing.bean.RouteNaviBean;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.StatusBarUtil;
import love.meaningful.impl.utils.UiUtils;

import app.data.AppData;

public class RouteNaviActivity extends AppCompatActivity implements AMapNaviListener,
        AMapNaviViewListener, View.OnClickListener {

    public AMapNaviView naviView;
    public TextView hintText;
    public ImageView voiceButton;
    public View voiceHolder;
    public ImageView voiceStateIcon;
    public AMapNavi naviEngine;
    /**
     * Route details sent with the drive-data upload; stays null when the "key_object" extra is
     * missing or holds another type.
     */
    public RouteNaviBean naviBean;
    /**
     * Set only by updateAdsNaviFlag at arrival and read by notifyAdsNaviSuccess.
     */
    public boolean adsNaviPlayable = false;
    /**
     * Wall-clock time navigation started, set in onCreate right after startNavi; it is the base
     * for the stay minutes in finish and for the 15-minute rule in updateAdsNaviFlag.
     */
    public long startMillis;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    public long lastBackPressMillis;
    public boolean arrived = false;
    /**
     * Mirrors whether the engine is speaking; only onClick toggles it.
     */
    public boolean voiceOn = true;
    /**
     * Runs on the main looper, so each case may touch views. Messages 0, 1 and 3 are posted once
     * from onCreate, and message 2 is posted after each voice toggle.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 每5分钟上传一次行车数据
                    uploadDriveTimes();
                    // Besides the upload, this resets the denied-permission counter and counts one
                    // more navigation that lasted until the delay; this case does not repost
                    // message 0, so it runs once per screen.
                    PreferenceUtil.setInt("tag_denied_permission", 0);
                    int times = PreferenceUtil.getInt("times_navi_five_minutes");
                    PreferenceUtil.setInt("times_navi_five_minutes", times + 1);
                    ReportEvent.onEvent("NaviVoiceState", voiceOn ? "voice" : "mute");
                    break;
                case 1:
                    // Three minutes after start this drops the highlight ring; onClick removes
                    // this message, so a ring set by a tap stays.
                    voiceButton.setBackgroundResource(R.drawable.bg_null);
                    break;
                case 2:
                    // Hides the mute/play indicator 1.5 s after the latest toggle.
                    voiceStateIcon.setVisibility(View.GONE);
                    break;
                case 3:
                    animateVoiceButton();
                    break;
                default:
            }

        }
    };

    /**
     * Pulses the voice button to 1.8x and back on both axes together; a repeat count of 2 means
     * three plays of 600 ms each, about 1.8 s in all.
     */
    public final void animateVoiceButton() {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(voiceButton,
                "scaleX", 1f, 1.4f, 1.8f, 1.4f, 1f);
        scaleXAnim.setRepeatCount(2);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(voiceButton,
                "scaleY", 1f, 1.4f, 1.8f, 1.4f, 1f);
        scaleYAnim.setRepeatCount(2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    public final void notifyAdsNaviSuccess() {
        // All three must hold: the trip reached the destination, updateAdsNaviFlag allowed it, and
        // voice was not muted at close. The event carries no payload.
        if (arrived && adsNaviPlayable && voiceOn) {
            LiveEventBus.get("ads_play_navi_success").post(null);
        }
    }

    /**
     * Landscape placement of the voice button, 12 dp from the bottom and 70 dp from the right;
     * onConfigurationChanged restores 21 dp and 14 dp for portrait. It does nothing when the
     * button is not in a ConstraintLayout.
     */
    public final void adjustVoiceButtonMargins() {
        if (voiceButton.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                    voiceButton.getLayoutParams();
            lp.bottomMargin = UiUtils.dp2px(12.0F);
            lp.rightMargin = UiUtils.dp2px(70.0F);
            voiceButton.setLayoutParams(lp);
        }
    }

    @Override
    public void onBackPressed() {
        // After arrival one press leaves; before it, leaving needs two presses within 2800 ms.
        if (arrived) {
            super.onBackPressed();
        } else {
            long curMillis = System.currentTimeMillis();
            // Example: a press at t=0 shows the hint. A press at 2000 ms then exits, while a press
            // at 3000 ms shows the hint again and restarts the window. The hint hides after 2400
            // ms, a little before the window closes.
            if (curMillis - lastBackPressMillis > 2800) {
                lastBackPressMillis = curMillis;
                hintText.setText("再按一次退出导航");
                hintText.setVisibility(View.VISIBLE);
                hintText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hintText.setVisibility(View.GONE);
                    }
                }, 2400);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void finish() {
        // The engine comes from getInstance, so a mute left on would outlast this screen; speech
        // is restarted before closing.
        if (!voiceOn) {
            try {
                naviEngine.startSpeak();
            } catch (Exception ex) {
                MyLog.printError(ex);
            }
        }
        // Uses voiceOn as the user left it, because the startSpeak above does not change the flag.
        notifyAdsNaviSuccess();
        // Cancels every pending handler message, so no upload, animation or view change runs after
        // the screen closes.
        handler.removeCallbacksAndMessages(null);
        super.finish();
        MyLog.print("[RouteNaviActivity finish called]");
        long milliSecond = System.currentTimeMillis();
        // Integer division truncates, so 3 min 59 s gives 3; only stays of 4 whole minutes or more
        // count below.
        long minute = (milliSecond - startMillis) / 1000 / 60;
        if (minute > 3) {
            int naviSucTimes = PreferenceUtil.getInt("navi_suc_times");
            PreferenceUtil.setInt("navi_suc_times", naviSucTimes + 1);
            // 如果没有到达目的地，记录导航结束时间
            if (!arrived) {
                // An unfinished trip leaves its end time here; onArriveDestination clears the
                // value to 0 for finished ones.
                PreferenceUtil.setLong("last_route_navi_millis", System.currentTimeMillis());
            }
        }
        ReportEvent.onEvent("RouteNaviStay", String.valueOf(minute));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole navigation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        Parcelable parcelable = intent.getParcelableExtra("key_object");
        if (parcelable instanceof RouteNaviBean) {
            naviBean = (RouteNaviBean) parcelable;
        }
        StatusBarUtil.setTranslucentForImageView(RouteNaviActivity.this, 255, null);
        StatusBarUtil.setLightMode(this);
        setContentView(R.layout.activity_basic_navi);
        hintText = findViewById(R.id.tvHint);
        // The service notice shows once per install: the preference is set right after the first
        // display, and the text hides after 3.6 s.
        if (!PreferenceUtil.getBoolean("amap_navi_service", false)) {
            hintText.setText("由高德为您提供导航服务\n行，用高德");
            hintText.setVisibility(View.VISIBLE);
            hintText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintText.setVisibility(View.GONE);
                }
            }, 3600);
            PreferenceUtil.setBoolean("amap_navi_service", true);
        } else {
            hintText.setVisibility(View.GONE);
        }
        voiceStateIcon = findViewById(R.id.ivStateVoice);
        voiceButton = findViewById(R.id.ivVoice);
        voiceButton.setOnClickListener(this);
        voiceHolder = findViewById(R.id.vHolderVoice);
        voiceHolder.setOnClickListener(this);
        naviView = findViewById(R.id.navi_view);
        // The navigation view needs each lifecycle call forwarded; onResume, onPause and onDestroy
        // below do the same.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        try {
            // If getInstance throws, naviEngine stays null and the screen is closed, because
            // navigation cannot start.
            naviEngine = AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException ex) {
            ex.printStackTrace();
            ErrorLogger.logError(ex, "amap");
            finish();
            return;
        }
        // Registered before startNavi so callbacks from the start of navigation reach this
        // activity; onDestroy removes it.
        naviEngine.addAMapNaviListener(this);
        naviEngine.setUseInnerVoice(true);
        naviEngine.startNavi(1);
        startMillis = System.currentTimeMillis();

        // Debug builds run the first drive-data upload after 5 s instead of 5 min.
        if (MyLog.isDebug) {
            handler.sendEmptyMessageDelayed(0, 5000);
        } else {
            handler.sendEmptyMessageDelayed(0, 5 * 60 * 1000);
        }
        handler.sendEmptyMessageDelayed(1,3 * 60 * 1000);
        int timesEnter = PreferenceUtil.getInt("times_enter_navi");
        // The pulse plays only on the first two visits, when the stored count is 0 or 1; the count
        // is stored even when no pulse is queued.
        if (timesEnter < 2) {
            handler.sendEmptyMessageDelayed(3, 300);
        }
        PreferenceUtil.setInt("times_enter_navi", timesEnter + 1);
        // onConfigurationChanged handles only later rotations, so the starting orientation is
        // applied here.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            adjustVoiceButtonMargins();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        naviView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        // naviEngine is null when getInstance failed in onCreate.
        if (naviEngine != null) {
            naviEngine.stopNavi();
            naviEngine.removeAMapNaviListener(this);
        }
        MyLog.print("RouteNaviActivity onDestroy called");
    }

    @Override
    public void onPause() {
        super.onPause();
        naviView.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Computes adsNaviPlayable at arrival. A missing config or a negative setting gives false, and
     * setting 2 gives true for everyone. Any other setting gives true only to a logged-in user
     * without paid VIP who has VIP time left, or who did not arrive with key_boolean set and has
     * navigated over 15 minutes. Example: setting 1, no VIP time, key_boolean false and arrival at
     * 20 min give true; at 10 min the flag keeps its value.
     */
    public final void updateAdsNaviFlag() {
        if (AppData.serverConfig != null && AppData.serverConfig.getAdsNaviSuc() >= 0) {
            if (AppData.serverConfig.getAdsNaviSuc() == 2) {
                adsNaviPlayable = true;
            } else {
                if (AppData.user != null && !AppData.user.obtainPayVip()) {
                    Intent intent = getIntent();
                    boolean first = intent.getBooleanExtra("key_boolean", false);
                    long lasting = System.currentTimeMillis() - startMillis;
                    boolean vipState = AppData.user.fetchVipLeftMillis() > 0;
                    if (vipState || (!first && lasting > 15 * 60 * 1000)) {
                        adsNaviPlayable = true;
                    }
                }
            }
        } else {
            adsNaviPlayable = false;
        }
        MyLog.print("isPlayAdsNaviSucPre:" + adsNaviPlayable);
    }

    /**
     * Posts the user ids and, when a route was passed in, its waypoint count, length and time to
     * the drive-times endpoint through EasyHttp's DES post; the response is ignored. Nothing is
     * sent without a logged-in user.
     */
    public final void uploadDriveTimes() {
        if (AppData.user == null) {
            return;
        }

        ArrayMap params = new ArrayMap<>();
        params.put("userAutoId", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        if (naviBean != null) {
            params.put("wayCount", naviBean.getWayCount());
            params.put("naviLength", naviBean.getNaviLength());
            params.put("naviTime", naviBean.getNaviTime());
        }
        EasyHttp.doPostDES("chejinjing/drive_times_insert.php",
                params, new GenericsCallback<RspDriveTimes>() {

                    @Override
                    public void onResponse(BaseResponse<RspDriveTimes> response) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.ivVoice == id || R.id.vHolderVoice == id) {
            // Cancels the timed background reset so the ring set below stays after a tap.
            handler.removeMessages(1);
            try {
                // Speech state, button image, flag and indicator image change together so they
                // stay in step.
                if (voiceOn) {
                    naviEngine.stopSpeak();
                    voiceButton.setImageResource(R.mipmap.voice_silent);
                    voiceOn = false;
                    voiceStateIcon.setImageResource(R.mipmap.voice_silent);
                } else {
                    naviEngine.startSpeak();
                    voiceButton.setImageResource(R.mipmap.voice_play);
                    voiceOn = true;
                    voiceStateIcon.setImageResource(R.mipmap.voice_play);
                }
                voiceStateIcon.setVisibility(View.VISIBLE);
                // Removing the message before reposting it makes the indicator hide 1.5 s after
                // the latest tap, not the first.
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 1500);
                voiceButton.setBackgroundResource(R.drawable.bg_navi_voice_circle_line);
            } catch (Exception ex) {
                // Engine errors are only logged, and the screen stays open.
                MyLog.printError(ex);
            }
        }
    }

    @Override
    public void onInitNaviFailure() {
        // Only a toast is shown; the screen stays open.
        UiUtils.showToast("init navi Failed");
    }

    /**
     * The empty callbacks here and below are required by the two listener interfaces and take no
     * action.
     */
    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
        MyLog.print("[onArriveDestination called]");
        // Lets a single back press leave, clears the unfinished-trip time, and sets the ads flag
        // while startMillis still marks the trip start.
        arrived = true;
        PreferenceUtil.setLong("last_route_navi_millis", 0L);
        updateAdsNaviFlag();
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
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
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void notifyParallelRoad(int i) {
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
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo,
                          AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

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
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }
    
    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the screen through finish, with its counters
        // and cleanup.
        finish();
    }
    
    @Override
    public boolean onNaviBackClick() {
        return false;
    }
    
    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // The portrait margins below, 21 dp bottom and 14 dp right, are the counterpart of
        // adjustVoiceButtonMargins.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustVoiceButtonMargins();
        } else {
            if (voiceButton.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                        voiceButton.getLayoutParams();
                lp.bottomMargin = UiUtils.dp2px(21.0F);
                lp.rightMargin = UiUtils.dp2px(14.0F);
                voiceButton.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

}
