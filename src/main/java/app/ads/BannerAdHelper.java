package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.AdSdkHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.UiUtils;

public class BannerAdHelper {

    public FrameLayout container;
    public WeakReference<FragmentActivity> activityRef;
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public long loadStartMillis = 0L;
    public boolean downloadStarted = false;

    public BannerAdHelper(FragmentActivity activity, FrameLayout container, View anchorView) {
        String adCodeId = "YOUR_BANNER_CODE_ID";
        if (anchorView != null) {
            int[] viewXY = UiUtils.getViewLocationXY(anchorView);
            int[] xy = UiUtils.getDisplayContentPx(activity);
            int spaceY = xy[1] - viewXY[1];
            if (spaceY * 600 > xy[0] * 400) {
                adCodeId = "YOUR_TALL_BANNER_CODE_ID";
            }
            MyLog.print("showAdBanner adCodeId:" + adCodeId
                    + ", screenHeight:" + xy[1]
                    + ",  viewXY[1]:" + viewXY[1]
                    + ", spaceY:" + spaceY
                    + ", screenWidth:" + xy[0]);
        }
        initBanner(activity, container, adCodeId);
    }

    public BannerAdHelper(FragmentActivity activity, FrameLayout container, String code) {
        initBanner(activity, container, code);
    }

    public final void initBanner(FragmentActivity activity, FrameLayout container, String code) {
        if (NaviHelper.isOppoOrHuawei()) {
            if (System.currentTimeMillis() < 1689843601000L) {
                MyLog.print("initAdsBannerHelper return, no play ad");
                return;
            }
        }
        this.activityRef = new WeakReference(activity);
        this.adNative = AdSdkHelper.getAdManager().createAdNative(activity);
        this.container = container;
        this.container.setVisibility(View.VISIBLE);
        int widthInDpi = UiUtils.px2dp(activity.getResources().getDisplayMetrics().widthPixels);
        int heightInDpi = (int) (widthInDpi * 0.43333333333333335D); //高度
        if (!"YOUR_BANNER_CODE_ID".equals(code)) {
            if ("YOUR_TALL_BANNER_CODE_ID".equals(code)) {
                heightInDpi = (int) (widthInDpi * 0.66666666666666666D);
            } else if ("YOUR_LARGE_BANNER_CODE_ID".equals(code)) {
                heightInDpi = (int) (widthInDpi * 0.83333333333333333D);
            }
        }
        this.loadAd(code, widthInDpi, heightInDpi);
    }

    public final boolean isActivityAlive() {
        return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }

    public final void loadAd(String codeId, int expressViewWidth, int expressViewHeight) {
        MyLog.d("loadExpressAd() called with: " + "codeId = [" + codeId
                + "], expressViewWidth = [" + expressViewWidth
                + "], expressViewHeight = [" + expressViewHeight + "]");
        container.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) // 期望模板广告view的size,单位dp
                .build();
        // 加载广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.e("loadBannerExpressAd onError() called with: code = [" + code + "], message = [" + message + "]");
                if ("YOUR_TALL_BANNER_CODE_ID".equals(codeId)) {
                    if (isActivityAlive()) {
                        MyLog.print("ad play error, ad replay");
                        initBanner(activityRef.get(), container, "YOUR_BANNER_CODE_ID"); // 重新播放
                    }
                } else {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (!isActivityAlive()) {
                    return;
                }
                expressAd = ads.get(0);
                expressAd.setSlideIntervalTime(30 * 1000);
                setupAdListeners(expressAd);
                loadStartMillis = System.currentTimeMillis();
                MyLog.d("loadBannerExpressAd onNativeExpressAdLoad() called with: ads = [" + ads + "]");
                renderAd();
            }
        });
    }

    public final void setupAdListeners(TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - loadStartMillis));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - loadStartMillis));
                //返回view的宽高 单位 dp
                container.removeAllViews();
                container.addView(view);
            }
        });
        //dislike设置
        setupDislike(expressAd, false);
        // 仅下载类广告需要下载监听
        if (expressAd.getInteractionType() != 4) {
            return;
        }
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloadStarted) {
                    downloadStarted = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * 设置广告的不喜欢
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean refreshAds) {
        if (!isActivityAlive()) {
            return;
        }
        ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void destroyAd() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    public void hideBanner() {
        if (container != null && container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.GONE);
        }
    }

    public final void renderAd() {
        if (null != this.expressAd) {
            this.expressAd.render();
        }
    }
}
