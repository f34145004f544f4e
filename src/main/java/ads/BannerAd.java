/*
 * Loads an express banner ad for a code id and puts its rendered view into a FrameLayout supplied
 * by the caller. The constructor creates the ad loader and requests the banner at once. When the
 * load succeeds, the first returned ad gets its interaction and dislike listeners, plus a download
 * listener for download-type ads, and is then rendered. The render-success callback adds the view
 * and makes the container visible. Picking a dislike reason clears the container, hides it and
 * destroys the ad. The activity is held through a WeakReference, so this object does not by itself
 * keep the activity reachable.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

import love.meaningful.impl.utils.MyLog;

public class BannerAd {
    /**
     * isActivityGone checks this reference before the dislike callback is registered against the
     * activity.
     */
    public WeakReference<Activity> activityRef;
    public FrameLayout container;

    public TTAdNative adNative;
    /**
     * The ad currently on display. It is null before the first successful load and after
     * destroyAd.
     */
    public TTNativeExpressAd ad;
    /**
     * Set when a load succeeds. Both render callbacks log the milliseconds elapsed since this
     * time.
     */
    public long lastLoadTime = 0;
    /**
     * Makes the "downloading" log line appear only on the first onDownloadActive call. The code
     * shown never sets it back to false.
     */
    public boolean downloading;

    public BannerAd(Activity activity, FrameLayout container, int expectWidth, int expectHeight, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.container = container;
        // Must run before loadBanner, which uses adNative. It also needs AdSdkHelper to be
        // initialized, because getAdManager throws otherwise.
        createAdNative();
        loadBanner(codeId, expectWidth, expectHeight);
    }

    public final void bindAdListeners(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int i) {
                MyLog.d("广告被点击");
            }

            @Override
            public void onAdShow(View view, int i) {
                MyLog.d("广告展示");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                MyLog.e("render fail:" + (System.currentTimeMillis() - lastLoadTime));
                MyLog.d(s + " code:" + i);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                //返回view的宽高 单位 dp
                MyLog.e("render suc:" + (System.currentTimeMillis() - lastLoadTime));
                MyLog.d("渲染成功");
                container.setVisibility(View.VISIBLE);
                // The view is added only on render success, so after a render failure the
                // container stays empty and only a log line is written.
                container.addView(view);
            }
        });
        //dislike设置
        setDislikeListener(ad, false);

        // Ads that are not download-type return here and get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLog.d("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloading) {
                    downloading = true;
                    MyLog.d("下载中，点击暂停");

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLog.d("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLog.d("点击安装");
            }
        });


    }

    public final void setDislikeListener(TTNativeExpressAd ad, boolean showLeftTimeBar) {
        // When the activity is null, collected or finishing, no dislike callback is attached,
        // because the callback is registered against that activity.
        if (isActivityGone()) return;
        ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();
                // Hiding also destroys the ad, so showing a banner again requires a new loadBanner
                // call.
                hideBanner(true);
            }

            @Override
            public void onCancel() {
                MyLog.d("点击取消 ");
            }

        });
    }

    public final void createAdNative() {
        adNative = AdSdkHelper.getAdManager().createAdNative(activityRef.get());
    }

    public final boolean isActivityGone() {
        // True when the reference is null, its activity has been garbage-collected, or the
        // activity is finishing.
        return activityRef == null || activityRef.get() == null || activityRef.get().isFinishing();
    }

    public final void loadBanner(String codeId, int expectWidth, int expectHeight) {
        /*
         * 第一个参数是codeId，第二个是参数是可以容纳的图片宽度，第三个是可以容纳的图片高度
         */
        container.removeAllViews();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(2)
                .setExpressViewAcceptedSize(expectWidth, expectHeight)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.d("onError() called with: code = [" + code + "], message = [" + message + "]");
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the ad field and the container unchanged.
                if (ads == null || ads.size() == 0)
                    return;

                ad = ads.get(0);
                // 12000 ms, so the banner slides every 12 seconds.
                ad.setSlideIntervalTime(12000);
                bindAdListeners(ad);

                // The timestamp is taken after the listeners are bound and just before rendering,
                // so the render timings count from this point.
                lastLoadTime = System.currentTimeMillis();
                MyLog.d("onNativeExpressAdLoad() called with: ads = [" + ads + "] load success!");

                renderAd();
            }
        });
    }

    public void destroyAd() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    public void hideBanner(boolean hide) {
        // Only true has an effect. False leaves the container and the ad as they are.
        if (hide == false) return;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        destroyAd();
    }

    public void renderAd() {
        MyLog.print("加载成功之后直接展示banner广告");
        // Calling this before any successful load, or after destroyAd, only writes a log line.
        if (ad != null) {
            ad.render();
        } else {
            MyLog.d("请先加载广告..");
        }
    }

}
