/* Stand-in for the Pangle ad SDK's TTAdManager (an ad service, not rebuilt): made by TTAdSdk.init. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(config);
    }
}
