/*
 * Shows a CSJSplashAd card ad over the splash screen. show() saves the ad, splash view and
 * callback and registers a SplashCardHandler as the ad's card listener. When the SDK reports the
 * card ready, the handler sets ready and calls attachToActivity. That method moves splashView into
 * a new FrameLayout on the decor view, lets the ad draw its card there, and gives the wrapper to
 * the handler. On close the handler hides and removes the wrapper, notifies the callback and
 * clears the manager.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 展示挂在开屏页的卡片广告
 */
public class SplashCardManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SplashCardManager instance;

    /**
     * Soft references let the ad and callback be collected under memory pressure, after which
     * getSplashAd returns null.
     */
    public SoftReference<CSJSplashAd> splashAd;
    public SoftReference<SplashCardCallback> callback;
    public View splashView;
    public ViewGroup splashContainer;
    public SplashCardHandler listener;

    /**
     * Set to true only by the handler's onSplashCardReadyToShow; show() resets it.
     */
    public boolean ready = false;

    public interface SplashCardCallback {
        // 展示卡片广告
        void onStart();

        // 关闭了卡片广告
        void onSplashClosed();
    }

    public static SplashCardManager getInstance() {
        if (instance == null) {
            synchronized (SplashCardManager.class) {
                if (instance == null) {
                    instance = new SplashCardManager();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return ready ? true : false;
    }

    public final void clear() {
        splashAd = null;
        splashView = null;
        splashContainer = null;
    }

    public final CSJSplashAd getSplashAd() {
        if (splashAd != null) {
            return splashAd.get();
        }
        return null;
    }

    public void show(Activity activity, CSJSplashAd csjSplashAd, View splashView, SplashCardCallback cb) {
        // Reset before the argument check, so even a rejected call drops the earlier readiness and
        // container.
        ready = false;
        splashContainer = null;
        if (activity == null || csjSplashAd == null || splashView == null) {
            return;
        }
        splashAd = new SoftReference<>(csjSplashAd);
        this.splashView = splashView;
        callback = new SoftReference<>(cb);
        // The handler receives the callback through callback.get() and wraps it in its own soft
        // reference.
        listener = new SplashCardHandler(activity, csjSplashAd, callback.get());
        csjSplashAd.setSplashCardListener(listener);
    }

    public final void showSplashCardView(ViewGroup container, Activity activity) {
        // Reads the ad through getInstance() rather than this.
        CSJSplashAd ad = getInstance().getSplashAd();
        if (ad != null) {
            ad.showSplashCardView(container, activity);
        }
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final void attachToActivity(Activity activity) {
        // Nothing is attached until the card has been reported ready.
        if (!isReady()) {
            return;
        }
        if (activity == null || splashAd == null || splashView == null) {
            return;
        }
        // The decor view is the root, so the wrapper spans the whole window.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();

        // 首先添加原本的splashView
        attachView(splashView, rootView, activity);

        if (listener != null) {
            // The handler keeps the wrapper so it can remove it on close.
            listener.setSplashView(splashContainer);
        }
    }

    /**
     * splashView与卡片广告容器绑定
     * 卡片广告容器在splashView之上
     */
    public final void attachView(View splashView, ViewGroup rootView, Activity activity) {
        splashContainer = wrapSplashView(splashView, rootView, activity);
    }

    public final ViewGroup wrapSplashView(View splashView, ViewGroup rootView, Activity activity) {

        // onStart runs before any view is moved.
        if (callback != null && callback.get() != null) {
            callback.get().onStart();  // 开始前，UI相关调整
        }

        // 移除原先ContentView，否则无法显示
        ViewHelper.removeFromParent(splashView);

        // 为splashContainer设置新的父布局容器
        FrameLayout parent = new FrameLayout(splashView.getContext());
        // The splash view fills its new wrapper, which is then added to rootView and the card
        // drawn into rootView.
        parent.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 包装原生开屏，然后再添加到Activity的rootView中
        rootView.addView(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 展示卡片广告视图
        showSplashCardView(rootView, activity);

        // 返回包装后的容器，作为splashContainer
        return parent;
    }

    public static class SplashCardHandler implements CSJSplashAd.SplashCardListener {

        public SoftReference<View> cardView;
        public final SoftReference<SplashCardCallback> callback;
        public final SoftReference<Activity> activity;

        public SplashCardHandler(Activity activity, CSJSplashAd ad, SplashCardCallback cb) {
            this.activity = new SoftReference<>(activity);
            // The ad's soft reference is built and discarded; the handler keeps no ad.
            new SoftReference<>(ad);
            callback = new SoftReference<>(cb);
        }

        @Override
        public void onSplashCardReadyToShow(CSJSplashAd ad) {
            SplashCardManager.getInstance().setReady(true);

            // Always true right after setReady(true) on the same instance.
            if (SplashCardManager.getInstance().isReady()) {
                SplashCardManager.getInstance().attachToActivity(activity.get());
            }
        }

        @Override
        public void onSplashCardClick() {

        }

        @Override
        public void onSplashCardClose() {
            // cardView stays null if attachToActivity never reached setSplashView.
            if (cardView != null && cardView.get() != null) {
                cardView.get().setVisibility(View.GONE);
                ViewHelper.removeFromParent(cardView.get());
            }
            if (callback.get() != null) {
                callback.get().onSplashClosed();
            }
            // clear() resets ad, view and container but leaves ready, listener and callback as
            // they were.
            SplashCardManager.getInstance().clear();
        }

        public void setSplashView(View splashContainer) {
            this.cardView = new SoftReference<>(splashContainer);
        }
    }

}
