/*
 * Stand-in for the Pangle ad SDK's TTFullScreenVideoAd (an ad service, not rebuilt): the type of a
 * loaded full-screen video ad. The stand-in never loads one.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenes);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
