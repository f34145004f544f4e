/*
 * Stand-in for the Pangle ad SDK's TTAdNative (an ad service, not rebuilt): every load reports
 * through the caller's listener, on the main thread, that no ad is available.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** The service's code for a request that no ad fills. */
    public static final int CODE_NO_AD = 20001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TTAdConfig config;

    TTAdNative(TTAdConfig config) {
        this.config = config;
    }

    private String noAdMessage(AdSlot adSlot) {
        return "no ad for code id " + adSlot.getCodeId() + " of app " + config.getAppId();
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        String message = noAdMessage(adSlot);
        mainHandler.post(() -> listener.onSplashLoadFail(new CSJAdError(CODE_NO_AD, message)));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        String message = noAdMessage(adSlot);
        mainHandler.post(() -> listener.onError(CODE_NO_AD, message));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        String message = noAdMessage(adSlot);
        mainHandler.post(() -> listener.onError(CODE_NO_AD, message));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        String message = noAdMessage(adSlot);
        mainHandler.post(() -> listener.onError(CODE_NO_AD, message));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
