/*
 * Drives the launch screen. It loads the saved or bundled camera list in the background, asks the
 * server for changes, shows a splash ad (an own cached image ad or an SDK ad), and finally opens
 * HomeActivity. All outcomes meet on mainHandler: 1 or 2 from the camera reply, 200 when a
 * background merge ends, 4 and 5 for the network-failure countdown, 123 for first-run insert
 * progress, and 16 to enter the main page. goToMainActivity proceeds only once canGoByCamera is
 * set, and isEntered lets it enter at most once, so whichever timer, ad callback or tap gets
 * through first wins.
 */
package love.meaningful.chejinjing.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.houapps.jin.jing.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import fly.core.database.bean.AdInfo;
import fly.core.database.bean.AppGoods;

import app.core.ErrorLogger;
import app.goods.GoodsJumper;
import app.ads.NaviHelper;
import app.ads.SplashCardManager;
import ads.AdSdkHelper;
import app.data.AppData;
import app.db.dao.CameraPositionDaoUtil;
import app.async.AsyncLoader;
import app.async.ResultCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.RspCamera;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.FileDirUtils;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.StatusBarUtil;
import love.meaningful.impl.utils.UiUtils;

/**
 * 启动页：加载开屏广告，读取并更新摄像头数据，完成后进入主页
 */
public class SplashActivity extends AppCompatActivity {

    static {
        // Loads the bundled native library when the class is first initialised, before any
        // instance runs.
        System.loadLibrary("native-lib");
    }

    /**
     * Message code that enters the main page; it is also posted as a fallback timeout of 16 s or
     * 32 s, or 6 s after a network error.
     */
    static final int CODE_ALLOW_MAIN_ANYWAY = 16;
    /**
     * Posted by the background merge runnables once the server changes are written; the handler
     * then persists the list.
     */
    static final int CODE_UPDATE_SERVER_DATA_FINISH = 200;
    private static final long DELAY_MS_2300 = 2300;
    private static final int DELAY_MS_3300 = 3300;

    private FrameLayout splashContainer;
    private TextView stateText;
    private ContentLoadingProgressBar progressBar;
    private ImageView backgroundImage;

    /**
     * Wall-clock time of the last onResume; CamerasDataCallback subtracts the time elapsed since
     * then from the splash delay.
     */
    long resumeTime;

    CSJSplashAd splashAd;
    private TTAdNative adNative;

    protected boolean needLaunchPage = false;
    private String adCodeId = "YOUR_SPLASH_AD_CODE_ID";
    /**
     * Gate for goToMainActivity: while it is false, ad callbacks that fire early do nothing.
     */
    protected boolean canGoByCamera = false;
    /**
     * Seconds shown in the network-error countdown; message 5 decrements it once per second.
     */
    int splashCountdown = 7;
    private boolean isEntered = false;
    /**
     * Read from preferences on the background thread before the camera request is made, with -1
     * when unset. Values 0 to 8 count as VIP in isVipLevelValid.
     */
    int vipSourceLevel = -1;
    /**
     * True when a cached own image ad is shown instead of the SDK splash; set in loadAdConfig, it
     * lengthens the splash delays.
     */
    boolean isShowMyAd = false;
    /**
     * Counts finished ad image downloads; the ad config is saved only when it reaches the number
     * of image URLs.
     */
    int countAdDlSuccess = 0;
    String adApkUrl = null;
    String adWebUrl = null;
    String adApkPkgName = null;
    AppGoods appGoods = null;
    /**
     * Set by message 1 while a merge is still running (stateHandleData == 1), so that message 200
     * then posts 1 at once instead of after 6 s.
     */
    private boolean canSkipByUpdateTime = false;
    Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On a network failure from the camera request, entry is blocked, the status text
                // shakes and the bar turns red. The one-second countdown (5) and a 6 s entry
                // timeout (16) then start.
                case 4:
                    canGoByCamera = false;
                    progressBar.hide();
                    stateText.animate().translationX(20).setInterpolator(new CycleInterpolator(6)).setDuration(600).start();
                    stateText.setText("请检查网络，更新摄像头数据错误！" + splashCountdown + "s");
                    ViewGroup bottomLayout = findViewById(R.id.layoutBottom);
                    bottomLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.red));
                    mainHandler.sendEmptyMessageDelayed(CODE_ALLOW_MAIN_ANYWAY, 6000);
                    mainHandler.sendEmptyMessageDelayed(5, 1000);
                    break;
                // Enters regardless of camera state; canGoByCamera is forced true first because
                // goToMainActivity checks it.
                case CODE_ALLOW_MAIN_ANYWAY:
                    canGoByCamera = true;
                    goToMainActivity();
                    break;
                // This countdown tick reschedules itself every second. Starting from 7, the text
                // switches to the restart hint below 5 s. At zero or below, the pending timeout is
                // replaced by an immediate entry.
                case 5:
                    splashCountdown--;
                    if (splashCountdown < 5) {
                        stateText.setText("建议检查网络后重启app.   " + splashCountdown + "s后进入主页");
                    } else {
                        stateText.setText("请检查网络，更新摄像头数据错误！" + splashCountdown + "s");
                    }
                    mainHandler.sendEmptyMessageDelayed(5, 1000);
                    if (splashCountdown <= 0) {
                        mainHandler.removeMessages(CODE_ALLOW_MAIN_ANYWAY);
                        mainHandler.sendEmptyMessage(CODE_ALLOW_MAIN_ANYWAY);
                    }
                    break;
                // First-run insert progress, with arg1 as a percentage; at 100 the text switches
                // to the checking message after 100 ms.
                case 123: {
                    stateText.setText("初始化原摄像头数据(仅1次)..." + msg.arg1 + "%");
                    if (msg.arg1 >= 100) {
                        stateText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stateText.setText("正在检测最新摄像头数据...");
                            }
                        }, 100);
                    }
                }
                break;
                // Runs on the main thread after a background merge: the merged list is saved with
                // the server millis to cameras.json and to the timestamp preference, and the merge
                // is marked done. If message 1 came early and was held, it is resent now;
                // otherwise this schedules another copy alongside the one CamerasDataCallback
                // posts.
                case CODE_UPDATE_SERVER_DATA_FINISH: {
                    if (msg.obj instanceof BaseResponse) {
                        MyLog.print("CODE_UPDATE_SERVER_DATA_FINISH msg.obj:" + msg.obj);
                        BaseResponse rse = (BaseResponse) msg.obj;
                        BaseMapViewModel.cameraResponse.setMillis(rse.getMillis());
                        FileDirUtils.saveText("cameras.json", JSON.toJSONString(BaseMapViewModel.cameraResponse));
                        PreferenceUtil.setLong("cameras_data_millis", rse.getMillis());

                        stateHandleData = 2;
                        MyLog.print("stateHandleData = 2; canSkipByUpdateTime:" + canSkipByUpdateTime);
                        if (canSkipByUpdateTime) {
                            mainHandler.sendEmptyMessage(1);
                        } else { // 最坏情况6s后
                            mainHandler.sendEmptyMessageDelayed(1, 6000);
                        }
                    }
                }
                break;
                // Camera data changed. While stateHandleData is 1 the merge is still running, so
                // this only records that the message arrived and lets message 200 resend it.
                case 1:
                    MyLog.print("msg 1 called, stateHandleData:" + stateHandleData + ";");
                    if (stateHandleData == 1) {
                        MyLog.print("正在处理合并数据 增删改查");
                        canSkipByUpdateTime = true;
                        break;
                    }
                    // noinspection SetTextI18n
                    stateText.setText("摄像头有新增并更新完成    跳过>");

                    startSplashTimer();
                    break;
                // No camera change. The short path (arg1 == 1) or a VIP enters after a fixed short
                // delay: 100 ms for a VIP from the second launch of the day, 400 ms otherwise. All
                // others wait splashDuration.
                case 2:
                    stateText.setText("摄像头数据无变化    ");
                    boolean isVipUser = isVipLevelValid();
                    if (msg.arg1 == 1 || isVipUser) {
                        if (isVipUser) {
                            stateText.append("您是VIP自动快速跳过");
                            if (PreferenceUtil.getInt("day_splash_times") >= 2) {
                                scheduleEnterMain(100);
                            } else {
                                scheduleEnterMain(400);
                            }
                        } else {
                            stateText.append("跳过>");
                            // A non-VIP on the short path still waits 2300 ms, e.g. on an odd
                            // count of earlier launches today with no data change.
                            scheduleEnterMain(DELAY_MS_2300);
                        }
                    } else {
                        startSplashTimer();
                        stateText.append("跳过>");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Delay used by startSplashTimer: 3300 ms, raised to 5000 ms when the own image ad is shown.
     */
    private long splashDuration = 3300;

    // 读取 apk 内置的摄像头数据，读取出错时返回 null
    protected String getCameraDataJsonString() {
        // Lines are joined with their breaks dropped; an empty resource yields an empty string
        // rather than null.
        InputStream is = BaseApplication.getInstance().getResources().openRawResource(R.raw.cameras);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            MyLog.printError(e);
        } catch (Exception e) {
            MyLog.printError(e);
        }
        return null;
    }

    private boolean useTestAdSlot = false;
    /**
     * Hand-added cameras that readCamerasData appends to the bundled list; a full server
     * replacement appends them again.
     */
    ArrayList<LocationCamera> extraCameras = new ArrayList<>();
    /**
     * Cleared by CamerasDataCallback before a full replacement so the first-run insert loop stops
     * early.
     */
    protected boolean insertEnabled = true;
    /**
     * 0 means no merge has started, 1 that a server merge is running in the background, and 2 that
     * it has finished and been saved.
     */
    protected int stateHandleData = 0;
    @SuppressLint("SdCardPath")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseApplication.bootFlag = 1;
        super.onCreate(savedInstanceState);

        // Until the LaunchFirst flag is set, the launch page is shown instead and this activity
        // ends without further setup.
        if (!PreferenceUtil.getBoolean("LaunchFirst")) {
            needLaunchPage = true;
        }
        if (needLaunchPage) {
            startActivity(new Intent(this, LaunchPageActivity.class));
            finish();
            return;
        }

        registerUser();

        requestServerConfig();
        StatusBarUtil.setLightMode(this);
        setContentView(R.layout.activity_splash);

        // The launch counter is read before the increment; loadAdConfig uses the old value to skip
        // ads on the first 10 launches.
        int startTimes = PreferenceUtil.getInt("times_start_app", 0);
        PreferenceUtil.setInt("times_start_app", startTimes + 1);

        initViews();

        requestLatestCameras();
        loadAdConfig(startTimes);

        // For certain phone makers or one channel value, before a fixed time, no SDK splash ad is
        // requested. Otherwise one is loaded only when loadAdConfig above did not choose the own
        // image ad.
        if ((NaviHelper.isOppoOrHuawei() || "vivo".equals(AppData.userId)) && System.currentTimeMillis() < 1689930001000L) {
        } else {
            if (!isShowMyAd) {
                loadSplashAd();
            }
        }

        // Preference reads and JSON parsing run off the main thread; vipSourceLevel is set before
        // readCamerasData can start the camera request that reads it.
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                vipSourceLevel = PreferenceUtil.getInt("vip_source_level", -1);
                readCamerasData();
            }
        });
    }

    private void adOffShelves() {
        // Clears the saved ad (zero expiry, null links); if the own image ad is currently shown,
        // it is hidden and the SDK ad is loaded instead.
        saveAdConfig(0, null, null, null, null);
        if (isShowMyAd) {
            backgroundImage.setVisibility(View.GONE);
            splashContainer.setVisibility(View.VISIBLE);
            loadSplashAd();
        }
        MyLog.print("adOffShelves called isShowMyAd:" + isShowMyAd);
    }

    private void initViews() {
        splashContainer = findViewById(R.id.splash_container);
        stateText = findViewById(R.id.tvStateCheckCameras);
        progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white_trans), PorterDuff.Mode.MULTIPLY);
        backgroundImage = findViewById(R.id.ivBackground);
        // A tap on the own image ad opens the app market when a package name is known. Otherwise
        // it tries the goods link, then an APK download after asking for storage permission, then
        // the web page. Each value falls back to its preference when the field is empty.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(adApkPkgName)) {
                    adApkPkgName = PreferenceUtil.getString("ad_apk_pkg_name");
                }
                if (!TextUtils.isEmpty(adApkPkgName)) {
                    CommonUtil.goJumpMarket(adApkPkgName);
                } else {
                    if (TextUtils.isEmpty(adApkUrl)) {
                        adApkUrl = PreferenceUtil.getString("ad_splash_apk_url");
                    }
                    if (TextUtils.isEmpty(adWebUrl)) {
                        adWebUrl = PreferenceUtil.getString("ad_my_web_url");
                    }

                    if (appGoods == null) {
                        String appgoodsStr = PreferenceUtil.getString("ad_goods_id_json");
                        if (!TextUtils.isEmpty(appgoodsStr)) {
                            try {
                                appGoods = JSON.parseObject(appgoodsStr, AppGoods.class);
                            } catch (Exception e) {
                                MyLog.printError(e);
                            }
                        }
                    }

                    if (!GoodsJumper.jumpToGoods(appGoods)) {
                        if (TextUtils.isEmpty(adApkUrl)) {
                            if (!TextUtils.isEmpty(adWebUrl)) {
                                CommonUtil.openExternalBrowser(SplashActivity.this, adWebUrl);
                            } else {
                                UiUtils.showToast("发生错误，web url 为空");
                            }
                        } else {
                            XXPermissions request = XXPermissions.with(SplashActivity.this);
                            request.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            request.request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissionList, boolean isAllGranted) {
                                    UiUtils.showLongToast("安装包后台下载中...");
                                    downloadAdApk();
                                }

                                @Override
                                public void onDenied(List<String> denied, boolean isNeverAskAgain) {
                                }
                            });
                        }
                    }
                }
                // Recorded whatever was opened; a clicked ad is not shown again on later launches
                // until a new config resets the flag.
                PreferenceUtil.setInt("ad_splash_clicked", 1);
            }
        });
        // Hidden by default; loadAdConfig shows it when the own ad is chosen.
        backgroundImage.setVisibility(View.GONE);
    }

    private void downloadAdApk() {
        // The download goes to a fixed folder under the FileDirUtils root; if that folder cannot
        // be created, the failure is reported and nothing is downloaded.
        String saveDirPath = FileDirUtils.getRootDir() + File.separator + "CheJinJing" + File.separator + "download";
        File saveDirObj = new File(saveDirPath);
        if (!saveDirObj.exists()) {
            if (!saveDirObj.mkdirs()) {
                ErrorLogger.report("广告apk下载，创建本地目录fail", "ads");
                return;
            }
        }

        OkGo.<File>get(adApkUrl).execute(new FileCallback(saveDirPath, "ad_temp.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                File rspFile = response.body();
                MyLog.d("onResponse() called with: response =  path:" + rspFile.getAbsolutePath() + "; rspFile.length():" + rspFile.length());

                if (rspFile.exists()) {
                    // Files of 10240 bytes or less count as no usable package: they are removed
                    // and the web link is opened instead, if there is one.
                    if (rspFile.length() > 10240) { // need > 10k
                        // The temp file is renamed to app_from_ad.apk, replacing any earlier one,
                        // before the installer starts.
                        File installObj = new File(saveDirPath, "app_from_ad.apk");
                        if (installObj.exists()) {
                            installObj.delete();
                        }
                        rspFile.renameTo(installObj);
                        CommonUtil.installApk(SplashActivity.this, installObj);
                    } else {
                        rspFile.delete();
                        if (!TextUtils.isEmpty(adWebUrl)) {
                            CommonUtil.openExternalBrowser(SplashActivity.this, adWebUrl);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(adWebUrl)) {
                        CommonUtil.openExternalBrowser(SplashActivity.this, adWebUrl);
                    }
                }
            }
        });
    }

    private File getAdImageDir() {
        // Ad images live in the app cache dir; loadAdConfig reports the first file's name to the
        // server and shows the files in turn.
        String athDir = BaseApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "ads" + File.separator + "images";
        return new File(athDir);
    }

    /**
     * Removes every in-memory camera whose content equals the given one, while null matches
     * nothing; the background merge runnables call it.
     */
    void removeCameraByContent(String content) {
        if (content == null) {
            return;
        }
        for (Iterator<LocationCamera> iterator = BaseMapViewModel.cameraResponse.getData().iterator(); iterator.hasNext(); ) {
            LocationCamera item = iterator.next();
            if (content.equals(item.getContent())) {
                iterator.remove();
            }
        }
    }

    /**
     * synchronized plus isEntered make this a one-shot even when timers, ad callbacks and taps
     * call it together. It also refuses while camera data is not loaded.
     */
    private synchronized void goToMainActivity() {
        MyLog.print("goToMainActivity called canGoByCamera:" + canGoByCamera + "; isEntered:" + isEntered);
        if (!canGoByCamera) {
            return;
        }
        if (BaseMapViewModel.cameraResponse == null || BaseMapViewModel.cameraResponse.getData() == null) {
            return;
        }
        if (isEntered) {
            return;
        }
        isEntered = true;
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 插入数据库
     */
    private void insertCamerasToDb() {
        // Fills the table only when loadOneData finds no row; otherwise nothing happens and no
        // camera request is made from here.
        CameraPositionDaoUtil.loadOneData(new ResultCallback<CameraPosition>() {
            @Override
            public void onResult(CameraPosition data) {
                if (data == null) {
                    MyLog.print("CameraPosition data=null 开始插入数据");
                    int size = BaseMapViewModel.cameraResponse.getData().size();
                    AsyncLoader.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Each row's position is its list index.
                            for (int i = 0; i < size; i++) {
                                LocationCamera item = BaseMapViewModel.cameraResponse.getData().get(i);
                                CameraPosition saveItem = new CameraPosition(
                                        item.getLat(), item.getLng(), i, item.getName(), item.getContent(), item.getTag(), item.getPassPois(), item.getType(), item.getText());
                                // The flag is checked before each insert, so no further row is
                                // written once a full server replacement clears it.
                                if (!insertEnabled) {
                                    break;
                                }
                                // Progress is posted every 100 items from item 100 on; e.g. i =
                                // 2500 of 5000 sends 50.
                                if (i % 100 == 0) {
                                    if (i > 30) {
                                        Message msg = Message.obtain();
                                        msg.what = 123;
                                        msg.arg1 = (i * 100 / size);
                                        mainHandler.sendMessage(msg);
                                    }
                                }
                                AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().insert(saveItem);
                            }
                            // Only a completed insert reports 100% and goes on to request server
                            // changes; an interrupted one sends nothing more, since the reply that
                            // cleared the flag is already being applied.
                            if (insertEnabled) {
                                Message msg = Message.obtain();
                                msg.what = 123;
                                msg.arg1 = 100;
                                mainHandler.sendMessage(msg);
                                MyLog.print("insertData() execed success");
                                requestCamerasData();
                            } else {
                                MyLog.print("insertData() 中断 insertEnable:false");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * VIP means a stored level from 0 to 8; the default -1 is not VIP.
     */
    boolean isVipLevelValid() {
        return vipSourceLevel >= 0 && vipSourceLevel < 9;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        adNative = AdSdkHelper.getAdManager().createAdNative(SplashActivity.this);
        requestSplashAd();
    }

    private void requestSplashAd() {
        // useTestAdSlot picks the test or the real slot id.
        if (useTestAdSlot) {
            adCodeId = "YOUR_TEST_SPLASH_AD_CODE_ID";
        } else {
            adCodeId = "YOUR_SPLASH_AD_CODE_ID";
        }
        CSJSplashAd.SplashAdListener splashAdListener = new SplashAdEventListener(SplashActivity.this, useTestAdSlot);

        int[] screenRealParams = UiUtils.getDisplayContentPx(SplashActivity.this);
        final int PX_SPLASH_BOTTOM_HEIGHT = BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.splash_bottom_height);
        // The ad area leaves out the bottom bar: e.g. a 2200 px content height minus a 300 px bar
        // gives 1900 px, converted to dp for the slot size.
        int realAdSplashHeight = screenRealParams[1] - PX_SPLASH_BOTTOM_HEIGHT;
        if (MyLog.isDebug) {
            MyLog.print("getDisplayContentPx, width:" + screenRealParams[0] + ", height:" + screenRealParams[1]);
            MyLog.print("getStatusBarHeight:" + StatusBarUtil.getStatusBarHeight());
            MyLog.print("UiUtils.getHeightPx:" + UiUtils.getHeightPx(this));
            MyLog.print("UiUtils.hasNotchScreen:" + UiUtils.hasNotchScreen(this));
            MyLog.print("UiUtils.hasVirtualNaviBar:" + UiUtils.hasVirtualNaviBar(this));
            MyLog.print("UiUtils.getVirtualBarHeight:" + UiUtils.getVirtualBarHeight(this));
            MyLog.print("UiUtils.getScreenHeight():" + UiUtils.getScreenHeight());
            MyLog.print("UiUtils.getScreenWidth():" + UiUtils.getScreenWidth());
            MyLog.print("UiUtils.getRealHeight():" + UiUtils.getRealHeight(this));

            int[] dp_params = UiUtils.getDisplayContentPx(SplashActivity.this);
            MyLog.print("getDisplayContentPx width:" + dp_params[0] + " height:" + dp_params[1]);
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setExpressViewAcceptedSize(UiUtils.px2dp(screenRealParams[0]), UiUtils.px2dp(realAdSplashHeight))
                .build();

        //请求广告，调用开屏广告异步请求接口，对请求回来的广告做渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {
                MyLog.d("onSplashLoadSuccess() called");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                MyLog.e("onSplashLoadFail() called with, csjAdError:" + (csjAdError == null ? "null" : (csjAdError.getCode() + "/" + csjAdError.getMsg())));
                // Entry is attempted here, but it succeeds only if the camera path has already set
                // canGoByCamera.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                MyLog.d("onSplashRenderSuccess() called with: csjSplashAd = [" + csjSplashAd + "]");
                if (csjSplashAd == null) {
                    return;
                }
                // If the activity is going away, the ad is not shown and entry is attempted
                // instead.
                if (splashContainer == null || SplashActivity.this == null || SplashActivity.this.isFinishing()) {
                    goToMainActivity();
                    return;
                }

                splashAd = csjSplashAd;
                //展示开屏广告
                splashAd.showSplashView(splashContainer);
                //设置开屏广告交互监听
                splashAd.setSplashAdListener(splashAdListener);

                //设置下载监听, 下载安装APK
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Download-type ads get a listener that only logs the download stages.
                    AppDownloadLogger appDownloadLogger = new AppDownloadLogger();
                    splashAd.setDownloadListener(appDownloadLogger);
                }

                // 显示开屏卡片视图
                SplashCardManager.getInstance().show(SplashActivity.this, splashAd, splashAd.getSplashView(), new SplashCardManager.SplashCardCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSplashClosed() {
                        // When the splash card closes, the ad views are removed and entry is
                        // attempted.
                        if (splashContainer != null) {
                            splashContainer.removeAllViews();
                        }
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                MyLog.e("onSplashRenderFail() called with: csjSplashAd = [" + csjSplashAd + "], csjAdError = [" + csjAdError + "]");
                goToMainActivity();
            }
        }, 4000); //设置超时时间
    }

    /**
     * Loads the camera list into BaseMapViewModel. It uses the saved cameras.json, or the bundled
     * resource plus extraCameras after a version change or when no saved file exists. A version
     * change also rebuilds the database and gets a 32 s entry timeout instead of 16 s. The server
     * is then asked for changes, either directly or after the first-run insert.
     */
    private void readCamerasData() {
        MyLog.print("[readCamerasData called] 读取本地的摄像头数据");
        boolean updateFromApkJson = false;
        // The camera-type filters default to on for types 6 and 11 and off for the exclusive mode.
        BaseMapViewModel.includeType6 = PreferenceUtil.getInt("state_camera_wai_switch", 1) == 1;
        BaseMapViewModel.includeType11 = PreferenceUtil.getInt("state_camera_peak_switch", 1) == 1;
        BaseMapViewModel.exclusiveMode = PreferenceUtil.getInt("state_camera_only_peak_switch", 0) == 1;

        String camerasJson = FileDirUtils.readText("cameras.json");
        int oldCode = CommonUtil.getVersionCode(BaseApplication.getInstance());
        // A version code that differs from the stored one forces a reload from the bundled file.
        if (PreferenceUtil.getInt("version_code") != oldCode) {
            mainHandler.sendEmptyMessageDelayed(CODE_ALLOW_MAIN_ANYWAY, 32000);
            updateFromApkJson = true;
        } else {
            mainHandler.sendEmptyMessageDelayed(CODE_ALLOW_MAIN_ANYWAY, 16000);
        }
        if (!TextUtils.isEmpty(camerasJson) && !updateFromApkJson) {
            BaseMapViewModel.cameraResponse = JSON.parseObject(camerasJson, RspCamera.class);
        } else {
            // If the bundled resource cannot be read, the saved cameras.json text is parsed
            // instead.
            String rawJson = getCameraDataJsonString();
            if (rawJson != null) {
                camerasJson = rawJson;
            }
            PreferenceUtil.setInt("version_code", oldCode); // 再保存
            RspCamera localRsp = JSON.parseObject(camerasJson, RspCamera.class);
            // The three hand-added cameras are appended after the bundled list, so they sit at its
            // end.
            extraCameras.add(new LocationCamera(39.99663639, 116.49595917, 2, "京密路五元桥南天桥 南北双向(ADD)", null, "/content/?528.html"));
            extraCameras.add(new LocationCamera(39.998151, 116.499023, 2, "机场高速五元桥南  进出京双向(ADD)", null, "/content/?502.html"));
            extraCameras.add(new LocationCamera(40.0591016, 116.6479427, 2, "龙塘路龙苏路桥西 东西双向(ADD)", null, "/content/?312.html"));
            localRsp.getData().addAll(extraCameras);

            BaseMapViewModel.cameraResponse = localRsp;

        }
        // Stores the loaded list's millis; requestCamerasData sends it to the server as the
        // current data timestamp.
        PreferenceUtil.setLong("cameras_data_millis", BaseMapViewModel.cameraResponse.getMillis());
        MyLog.print("updateFromApkJson:" + updateFromApkJson);

        // After a version change the table is emptied and refilled from memory, and only then is
        // the server asked for changes.
        if (updateFromApkJson) {
            CameraPositionDaoUtil.deleteAll(new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    MyLog.print("删除sqlite里面数据，重新插入数据");
                    insertCamerasToDb();
                }
            });
        } else {
            requestCamerasData();
        }
    }

    /**
     * 请求网络更新摄像头数据
     */
    private void requestCamerasData() {
        MyLog.print("[reqCamerasData called] 请求网络摄像头数据");
        // The request carries the stored data timestamp and the app version; the same millis goes
        // to CamerasDataCallback for logging.
        int appVersionCode = CommonUtil.getVersionCode(BaseApplication.getInstance());
        long millis = PreferenceUtil.getLong("cameras_data_millis");
        EasyHttp.doGetDES("chejinjing/cameras_data.php?millis=" + millis + "&version=" + appVersionCode, null, new CamerasDataCallback(this, millis));
    }

    private void requestLatestCameras() {
        // Collects the content keys of the latest cameras into specialContents; only a non-null
        // list is used.
        EasyHttp.doGet("chejinjing/cameras_latest.php", null, new ListCallback<LocationCamera>() {
            @Override
            public void onResponseList(BaseResponse<List<LocationCamera>> response) {
                if (response != null && response.getData() != null) {
                    for (LocationCamera item : response.getData()) {
                        BaseMapViewModel.specialContents.add(item.getContent());
                    }
                }
            }
        });
    }

    private void registerUser() {
        // Builds the user record from stored ids. A stored server device id is used when present,
        // with the current device id sent alongside it; otherwise the current device id is used
        // alone.
        String userId = PreferenceUtil.getString("user_id");
        User userInfo = new User();
        String serverDeviceId = PreferenceUtil.getString("server_device_id");
        if (TextUtils.isEmpty(serverDeviceId)) {
            serverDeviceId = CommonUtil.getDeviceId();
        } else {
            userInfo.setCurrDeviceId(CommonUtil.getDeviceId());
        }
        userInfo.setDeviceId(serverDeviceId);
        userInfo.setDeviceTag(CommonUtil.getUUID());
        userInfo.setVersion(CommonUtil.getVersionCode(BaseApplication.getInstance()));
        // A stored user id makes the local record the current user at once; without one, an
        // empty-id placeholder is set unless a user already exists.
        if (!TextUtils.isEmpty(userId)) {
            userInfo.setId(PreferenceUtil.getString("uid_auto_increment"));
            userInfo.setUserId(userId);
            AppData.user = userInfo;
        } else {
            if (AppData.user == null) {
                AppData.user = new User();
                AppData.user.setUserId("");
            }
        }
        EasyHttp.doPostDES("chejinjing/user_insert.php", userInfo, new GenericsCallback<User>() {
            @Override
            public void onResponse(BaseResponse<User> response) {
                // On success with data, the server's user replaces the local one and its ids are
                // stored for the next launch.
                if (response.getCode() == 0) {
                    if (response.getData() == null) {
                        return;
                    }
                    AppData.user = response.getData();
                    PreferenceUtil.setString("uid_auto_increment", response.getData().getId());
                    PreferenceUtil.setString("user_id", response.getData().getUserId());
                }
            }
        });
    }

    private void loadAdConfig(int appStartTimes) {
        // Own ads are skipped on the first 10 launches, and for one channel value also before a
        // fixed time or before 40 launches.
        if ("vivo".equals(AppData.userId)) {
            if (System.currentTimeMillis() < 1689930001000L) {
                return;
            }
            if (appStartTimes < 40) {
                return;
            }
        }
        if (appStartTimes < 10) {
            return;
        }

        final long savedAdMillis = PreferenceUtil.getLong("ad_splash_expire_millis");
        int isSplashClicked = 0;
        String adFileName = null;
        // The cached ad is considered only before its expiry and while it has not been clicked.
        if (System.currentTimeMillis() < savedAdMillis) {
            isSplashClicked = PreferenceUtil.getInt("ad_splash_clicked");
            if (isSplashClicked <= 0) {
                File athOutDir = getAdImageDir();
                if (athOutDir.exists()) {
                    File[] athAdList = athOutDir.listFiles();
                    int athCount = athAdList.length;
                    if (athCount > 0) {
                        adFileName = athAdList[0].getName();
                        int shownAdSplashTimes = PreferenceUtil.getInt("ad_splash_times");
                        // The ad shows on every third launch while fewer than 10 showings are
                        // counted (100 in debug), so counts 0, 3, 6 and 9 show it.
                        if (shownAdSplashTimes % 3 == 0 && shownAdSplashTimes < (MyLog.isDebug ? 100 : 10)) {
                            isShowMyAd = true;
                            backgroundImage.setVisibility(View.VISIBLE);
                            splashContainer.setVisibility(View.GONE);
                            splashDuration = 5000; // 显示5S
                            // Images load one after another, each 3300 ms after the previous:
                            // index 0 at once, 1 at 3.3 s, 2 at 6.6 s.
                            for (int i = 0; i < athCount; i++) {
                                File imageFile = athAdList[i];
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (SplashActivity.this == null || SplashActivity.this.isFinishing()) {
                                            return;
                                        }
                                        Glide.with(BaseApplication.getInstance()).load(imageFile).centerCrop().into(backgroundImage);
                                    }
                                }, i * DELAY_MS_3300);
                            }
                        }
                        // Counted for every eligible launch, shown or not, so the every-third
                        // pattern advances.
                        PreferenceUtil.setInt("ad_splash_times", shownAdSplashTimes + 1);
                    }
                }
            }
        }
        // The request reports the stored expiry, click state, current image name, stored
        // shopping-app list and channel.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("millis", String.valueOf(savedAdMillis));
        if (isSplashClicked > 0) {
            paramsMap.put("clicked", String.valueOf(isSplashClicked));
        }
        if (!TextUtils.isEmpty(adFileName)) {
            paramsMap.put("adFileName", adFileName);
        }
        String installedShoppingApps = PreferenceUtil.getString("pkg_shopping_apps");
        if (!TextUtils.isEmpty(installedShoppingApps)) {
            paramsMap.put("appsShop", installedShoppingApps);
        }
        String channel = AppData.userId;
        paramsMap.put("channel", channel);

        EasyHttp.doGet("chejinjing/ad_splash.php", paramsMap, new GenericsCallback<AdInfo>() {
            @Override
            public void onResponse(BaseResponse<AdInfo> response) {
                // An error code clears the saved ad when one exists, or when none exists and the
                // code is below -1.
                if (response.getCode() != 0) {
                    if (savedAdMillis > 0) {
                        adOffShelves();
                    } else {
                        if (response.getCode() < -1) {
                            adOffShelves();
                        }
                    }
                    return;
                }
                // No data, or an expiry other than the stored one, means a new ad. Any saved ad is
                // cleared and the image folder emptied before the new set downloads.
                if (response.getData() == null || savedAdMillis != response.getData().getExpireMillis()) { // 有新！
                    if (savedAdMillis > 0) { // 之前有已保存的广告
                        adOffShelves();
                    }
                    final File athOutDir = getAdImageDir();
                    if (athOutDir.exists()) {
                        File[] oldAdList = athOutDir.listFiles();
                        // Everything listed in the image folder is deleted, not only the previous
                        // ad's images.
                        for (File oldAdFile : oldAdList) {
                            oldAdFile.delete();
                        }
                    } else { // not exists, mkdir
                        if (!athOutDir.mkdirs()) {
                            ErrorLogger.report("ad athAdObj.mkdirs error", "ads");
                            MyLog.e("ad athAdObj.mkdirs error");
                            return;
                        }
                    }
                    if (response.getData() == null || response.getData().getImgsUrl() == null) {
                        return;
                    }
                    List<String> athAdList = response.getData().getImgsUrl();
                    final int countAdDownload = athAdList.size();
                    final String athOutDirPath = athOutDir.getAbsolutePath();
                    for (String url : athAdList) {
                        final String finalFileName = CommonUtil.getFileName(url);
                        // Each image downloads under a temp name and gets its final name only
                        // after a download of more than 32 bytes.
                        final String tempFileName = "temp" + finalFileName;
                        // 下载图片单图
                        OkGo.<File>get(url).execute(new FileCallback(athOutDirPath, tempFileName) {
                            @Override
                            public void onSuccess(Response<File> fileResponse) {
                                File respFileIn = fileResponse.body();
                                MyLog.d("onResponse() called with: respFileIn =  path:" + respFileIn.getAbsolutePath() + "; rspFile.length():" + respFileIn.length());
                                if (respFileIn.exists() && respFileIn.length() > 32) {
                                    File rfObjOut = new File(athOutDirPath, finalFileName);
                                    if (rfObjOut.exists()) {
                                        rfObjOut.delete();
                                    }
                                    respFileIn.renameTo(rfObjOut);
                                    countAdDlSuccess++;
                                    MyLog.print("ad images download success countAdDlSuccess:" + countAdDlSuccess + ";;; targetFile:" + rfObjOut.getAbsolutePath());
                                    // The config is saved only once every image has downloaded; if
                                    // any image fails, it stays unsaved and later launches do not
                                    // show the ad.
                                    if (countAdDlSuccess >= countAdDownload) {
                                        saveAdConfig(response.getData().getExpireMillis(), response.getData().getApkUrl(), response.getData().getAdUrl(), response.getData().getApkPkgName(), response.getData().getAppGoods());
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Same ad as stored: only the click targets are refreshed in memory.
                    adApkUrl = response.getData().getApkUrl();
                    adWebUrl = response.getData().getAdUrl();
                    adApkPkgName = response.getData().getApkPkgName();
                    appGoods = response.getData().getAppGoods();
                    MyLog.print("广告相同，不需要更新数据");
                }
            }
        });
    }

    private void requestServerConfig() {
        // A default config stays in place until the server answers, and a reply without data keeps
        // it.
        if (AppData.serverConfig == null) {
            AppData.serverConfig = new ServerConfig();
        }

        Map<String, String> paramsMap = new ArrayMap<>();
        // registerUser runs first, so a returning user's id is already set and gets sent.
        User userObj = AppData.user;
        if (userObj != null) {
            paramsMap.put("id", userObj.getId());
        }
        EasyHttp.doGetDES("chejinjing/config_server_secret.php", paramsMap, new GenericsCallback<ServerConfig>(){
            @Override
            public void onResponse(BaseResponse<ServerConfig> response) {
                if (response.getData() != null) {
                    AppData.serverConfig = response.getData();
                }
            }
        });
    }

    /**
     * Storing a config also resets the click flag and the show counter, so a new ad starts its
     * every-third pattern from 0.
     */
    private void saveAdConfig(long millis, String downloadUrl, String webUrl, String pkgName, AppGoods goodsObj) {
        PreferenceUtil.setLong("ad_splash_expire_millis", millis);
        PreferenceUtil.setInt("ad_splash_clicked", 0);
        PreferenceUtil.setInt("ad_splash_times", 0);
        PreferenceUtil.setString("ad_splash_apk_url", downloadUrl);
        PreferenceUtil.setString("ad_apk_pkg_name", pkgName);
        PreferenceUtil.setString("ad_my_web_url", webUrl);
        PreferenceUtil.setString("ad_goods_id_json", goodsObj == null ? null : JSON.toJSONString(goodsObj));
    }

    private void startSplashTimer() {
        scheduleEnterMain(splashDuration);
    }

    /**
     * Allows entry, schedules message 16 after durationMs, and lets a tap on the status text enter
     * at once.
     */
    private void scheduleEnterMain(long durationMs) {
        progressBar.hide();
        canGoByCamera = true;
        mainHandler.sendEmptyMessageDelayed(CODE_ALLOW_MAIN_ANYWAY, durationMs);
        stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canGoByCamera = true;
                goToMainActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        // Dropping all pending messages stops the countdown and the timeouts from firing after the
        // activity is gone.
        mainHandler.removeCallbacksAndMessages(null); //清除Handler发出的所有消息
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Start time for the splash delay computed in CamerasDataCallback.
        resumeTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
        private WeakReference<Activity> activityRef;

        public SplashAdEventListener(Activity activity, boolean isTestAdSlot) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Only logs the event text; the context only has to be non-null.
         */
        private void logAdEvent(Context context, String eventString) {
            if (context != null && !TextUtils.isEmpty(eventString)) {
                MyLog.d(eventString);
            }
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            MyLog.d("onAdShow");
            logAdEvent(activityRef.get(), "开屏广告展示");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            MyLog.d("onSplashAdClick 开屏广告点击");
            // A click cancels the pending entry timeout so the ad's target can open; entry then
            // waits for the close or another trigger.
            mainHandler.removeMessages(CODE_ALLOW_MAIN_ANYWAY);
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            // closeType 1, 2 and 3 only pick the logged text; every close then takes the same path
            // below.
            if (closeType == 1) {
                logAdEvent(activityRef.get(), "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                logAdEvent(activityRef.get(), "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                logAdEvent(activityRef.get(), "点击跳转");
            }
            // Closing the ad before the camera data allows entry only shows a toast; entry then
            // comes later from the handler.
            if (!canGoByCamera) {
                UiUtils.showToastColorful("正在检测新摄像头数据");
                return;
            }
            goToMainActivity();
        }
    }

    private class AppDownloadLogger implements TTAppDownloadListener {

        /**
         * Makes the downloading log appear once per ad download rather than on every progress
         * callback.
         */
        private boolean downloadStarted = false;

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!downloadStarted) {
                MyLog.d("下载中...");
                downloadStarted = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            MyLog.d("下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            MyLog.d("下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            MyLog.d("下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            MyLog.d("安装完成...");
        }

        @Override
        public void onIdle() {

        }
    }
}
