/*
 * Stand-in for the Pangle ad SDK's TTAdSdk (an ad service, not rebuilt): init keeps the config,
 * makes the ad manager and reports success on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adManager = new TTAdManager(config);
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    /** Null until init has been called. */
    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
