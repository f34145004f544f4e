/*
 * Stand-in for the Pangle ad SDK's CSJSplashAd (an ad service, not rebuilt): the type of a loaded
 * splash ad. The stand-in never loads one.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface CSJSplashAd {
    int getInteractionType();

    View getSplashView();

    void showSplashView(ViewGroup container);

    void showSplashCardView(ViewGroup container, Activity activity);

    void setSplashAdListener(SplashAdListener listener);

    void setSplashCardListener(SplashCardListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }
}
