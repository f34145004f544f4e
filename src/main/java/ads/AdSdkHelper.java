/*
 * Initializes the Pangle ad SDK for the process and hands its ad manager to the other ad classes.
 * initSdk builds the config and calls TTAdSdk.init, and the static initialized flag gates
 * getAdManager, which throws until initSdk has run. init simply forwards to initSdk.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import love.meaningful.impl.utils.MyLog;

public class AdSdkHelper {
    /**
     * Shared by every caller. initSdk and both init callbacks write it, and getAdManager reads it.
     */
    public static boolean initialized = false;

    public static TTAdConfig buildConfig(Context ctx) {
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(MyLog.isDebug)  //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .needClearTaskReset()

                .build();
    }

    public static void initSdk(Context ctx) {
        if (!initialized) {
            TTAdSdk.init(ctx,
                    buildConfig(ctx),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            initialized = true;
                        }

                        @Override
                        public void fail(int code, String msg) {
                            initialized = false;
                        }
                    }
            );
            // Set as soon as init returns, whatever the callbacks report, so getAdManager works
            // right away. A fail callback that arrives after this point turns it back to false.
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (initialized) {
            return TTAdSdk.getAdManager();
        } else {
            // Reached by any ad class that asks for the manager before initSdk has run, for
            // example a BannerAd constructed before init.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
    }

    public static void init(Context ctx ){
        initSdk(ctx);
    }

}
