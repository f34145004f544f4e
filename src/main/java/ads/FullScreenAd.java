/*
 * Loads a full-screen video ad for a code id and shows it on the given activity once the SDK
 * reports it cached. getInstance lazily creates one shared instance behind a double-checked lock.
 * loadFullScreenAd sizes the ad slot from the screen, requests the ad, and shows it from the
 * cached callback. The instance holds no fields, so separate calls share no state.
 */
package ads;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.houapps.jin.jing.R;

import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.UiUtils;

public class FullScreenAd {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static FullScreenAd instance;

    public static FullScreenAd getInstance() {
        if (instance == null) {
            synchronized (FullScreenAd.class) {
                // Checking again inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new FullScreenAd();
                }
            }
        }
        return instance;
    }

    public void loadFullScreenAd(FragmentActivity activity, String codeId, boolean isFullscreen) {
        final String activityName = activity.getClass().getSimpleName();

        // Throws if AdSdkHelper has not been initialized.
        TTAdNative mTTAdNative = AdSdkHelper.getAdManager().createAdNative(activity);

        MyLog.d(activityName + " loadExpressAd() called with: codeId = [" + codeId + "], isFullscreen = [" + isFullscreen + "]");
        float one_dp = activity.getResources().getDimension(R.dimen.one_dp);
        // Dividing by the pixel size of one dp turns the value into dp, taken at 90 percent. For
        // example, a width of 1080 with one_dp = 3.0 gives 1080*90 = 97200, then /3 = 32400, then
        // /100 = 324.
        int expectWidth = (int) ((UiUtils.getScreenWidth() * 90) / one_dp / 100);
        int expectHeight = (int) ((UiUtils.getScreenHeight() * 90) / one_dp / 100);
        // In fullscreen mode the 90 percent size is replaced by getDisplayContentDp, using element
        // 0 as the width and element 1 as the height.
        if (isFullscreen) {
            int[] ints = UiUtils.getDisplayContentDp(activity);
            expectWidth = ints[0];
            expectHeight = ints[1];
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expectWidth, expectHeight)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load errors are only logged. Nothing is shown and no retry is made.
                MyLog.e(activityName + " mTTAdNative onError() called with: i = [" + i + "], s = [" + s + "]");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                MyLog.d(activityName + " onFullScreenVideoAdLoad() called with: ttFullScreenVideoAd = [" + ttFullScreenVideoAd + "]");
            }

            @Override
            public void onFullScreenVideoCached() {
                MyLog.d(activityName + " onFullScreenVideoCached() called");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                MyLog.d(activityName + " onFullScreenVideoCached() called with: ttFullScreenVideoAd = [" + ttFullScreenVideoAd + "]");
                // The ad is shown from the cached callback that carries it, so playback starts
                // only once the video is cached. The no-argument cached callback only logs.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

                // This listener is set after showFullScreenVideoAd is called, and every one of its
                // handlers is empty.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });

            }

        });

    }
}
