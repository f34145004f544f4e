/*
 * Shows one camera entry from the intent, lets the user post a review from the title bar, and
 * decides on each visit whether to show a banner ad. initialize reads visit counters and the
 * user's VIP and activity state, then shows either a banner with a delayed close button and VIP
 * hint, or the review hint from showReviewHint. onClick handles the two banner controls, and a
 * vip_pay_success event reuses the close button's click. The counters are kept in PreferenceUtil
 * across visits.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.async.ResultCallback;
import ads.BannerAd;
import app.ui.binding.CameraDetailBinding;
import app.data.AppData;
import app.ads.NaviHelper;
import app.ads.RouteAdminHelper;
import app.ui.dialog.ReviewDialog;

import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.viewmodel.CameraDetailViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.UiUtils;

public class CameraDetailActivity extends BaseAppMVVMActivity<CameraDetailBinding, CameraDetailViewModel> implements View.OnClickListener {
    /**
     * Every branch of the decision in initialize assigns this before it is read, so the initial
     * true never takes effect on its own.
     */
    public boolean showBannerAds = true;
    public FrameLayout bannerContainer;
    public ImageView closeBannerAds;
    public TextView vipHintView;

    @Override
    public CameraDetailViewModel createViewModel() {
        CameraDetailViewModel keyViewModel = new CameraDetailViewModel();
        String keyText = keyViewModel.cleanKeyText(getIntent().getStringExtra("key_text"));
        mBinding.titleBar.setLeftTitle(keyText);
        // When MyLog.isDebug and admin mode are both on, the title gets the key_id in front of the
        // cleaned text, and the id is also toasted.
        if (MyLog.isDebug && RouteAdminHelper.getInstance().getAdminEnabled()) {
            String cameraId = getIntent().getStringExtra("key_id");
            mBinding.titleBar.setLeftTitle("ID:" + cameraId + " " + keyText);
            UiUtils.showToast(cameraId);
        }
        mViewModel = keyViewModel;
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_detail;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        String waysWeiZhang = AppData.serverConfig.getWaysWeiZhang();
        // Only the exact value "00" replaces the image text; any other value, including null,
        // keeps the layout's text.
        if ("00".equals(waysWeiZhang)) {
            mBinding.textNine.setText("暂没有违章图片");
        }
        // LinkMovementMethod makes link spans in textTwelve clickable, and the transparent
        // highlight hides the press color.
        mBinding.textTwelve.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        mBinding.textTwelve.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.titleBar.setRightText("写评论", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ReviewDialog dialog = new ReviewDialog();
                dialog.show(getSupportFragmentManager());
                dialog.setInput("说些什么...", null, 100);
                dialog.setSubmitListener(new ReviewDialog.ReviewSubmitListener() {
                    @Override
                    public void onSubmit(String input, int selectedLabel, boolean self, String privateContact, String contactType) {
                        // Empty input only toasts and leaves the dialog open; otherwise the text
                        // goes out with an empty string and 1 as fixed arguments, and the dialog
                        // closes in the callback only if it is still showing.
                        if (!TextUtils.isEmpty(input)) {
                            if (mViewModel != null) {
                                mViewModel.submitReviewNoCamera(selectedLabel, "", input, 1, privateContact, contactType, new ResultCallback() {
                                    @Override
                                    public void onResult(Object result) {
                                        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }
                        } else {
                            UiUtils.showToast("请输入内容");
                        }
                    }
                });
            }
        });

        int screenWidth = UiUtils.getScreenWidth();
        bannerContainer = findViewById(R.id.layoutBannerAds);
        closeBannerAds = findViewById(R.id.ivCloseBannerAds);
        vipHintView = findViewById(R.id.tvBeVipMember);

        // The value tested below counts earlier visits, because the increment is written only
        // after the decision.
        int showBannerInTimes = PreferenceUtil.getInt("times_show_banner_web");
        User user = AppData.user;
        // No user, or a paying VIP user, means no banner.
        if (user != null) {
            if (user.obtainPayVip()) {
                showBannerAds = false;
            } else {
                // Users above activity level 40 see it on even counts: count 4 shows it, 5 does
                // not.
                if (AppData.user.obtainUserActiveLevel() > 40) {
                    showBannerAds = (showBannerInTimes % 2 == 0);
                } else {
                    // Other users see it every N visits, where N comes from server config. Without
                    // the config (not loaded), only the hourly rule below applies.
                    int adsInWebTimes = AppData.serverConfig == null ? 0 : AppData.serverConfig.getAdsInWebTimes();
                    // With adsInWebTimes 3, counts 0, 3 and 6 show the banner; 0 disables this
                    // rule without a modulo by zero.
                    showBannerAds = adsInWebTimes > 0 && (showBannerInTimes % adsInWebTimes == 0);
                    if (!showBannerAds) {
                        // 保证两次广告之间有 1 个小时间隔
                        long lastShowBannerMillis = PreferenceUtil.getLong("times_show_banner_web_millis");
                        long nowMillis = System.currentTimeMillis();
                        // The stored time is written only when a banner is shown, so this is the
                        // gap since the last banner, not since the last visit.
                        if (nowMillis - lastShowBannerMillis > 3_600_000) {
                            showBannerAds = true;
                        }
                    }
                }
            }
        } else {
            showBannerAds = false;
        }
        // Whatever the rules above chose, the NaviHelper device check turns the banner off while
        // the clock is before a fixed epoch-millisecond cutoff.
        if (NaviHelper.isOppoOrHuawei() && System.currentTimeMillis() < 1689930001000L) {
            showBannerAds = false;
        }
        if (showBannerAds) {
            // The ad takes the full screen width and half that height: width 1080 gives 540.
            new BannerAd(this, bannerContainer, screenWidth, screenWidth / 2, "YOUR_BANNER_AD_SLOT_ID");
            // After 3 s the close button appears only if the container is still visible, and the
            // VIP hint only for users with no VIP time left.
            vipHintView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bannerContainer.getVisibility() == View.VISIBLE) {
                        closeBannerAds.setVisibility(View.VISIBLE);
                        closeBannerAds.setOnClickListener(CameraDetailActivity.this);
                        if (AppData.user.fetchVipLeftMillis() == 0) {
                            vipHintView.setVisibility(View.VISIBLE);
                            vipHintView.setOnClickListener(CameraDetailActivity.this);
                        }
                    }
                }
            }, 3000);
            // The click hides the banner only once the delayed task above has made this activity
            // the close button's listener.
            LiveEventBus.get("vip_pay_success").observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    if (closeBannerAds != null) {
                        closeBannerAds.performClick();
                    }
                }
            });
            PreferenceUtil.setLong("times_show_banner_web_millis", System.currentTimeMillis());
        }
        // Once the counter reaches a quarter of Integer.MAX_VALUE it restarts, so the stored value
        // becomes 1.
        if (showBannerInTimes >= Integer.MAX_VALUE / 4) { // 超出最大值会导致溢出
            showBannerInTimes = 0;
        }
        PreferenceUtil.setInt("times_show_banner_web", ++showBannerInTimes);
        // The hint is shown only once initialize has decided there is no banner.
        if (!showBannerAds) {
            showReviewHint();
        }
    }

    public final void showReviewHint() {
        // The hint shows at counts 0, 3, 10, 20 and 30; writes stop at 32, so after 32 calls it
        // never returns.
        int times = PreferenceUtil.getInt("times_hint_click_review", 0);
        if (times < 32) {
            if (times == 0 || times == 3 || times % 10 == 0) {
                mViewModel.showEmptyView.set(true);
                // The flag is cleared 4 s later on the main looper; the null check covers
                // mViewModel being null by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mViewModel != null) {
                            mViewModel.showEmptyView.set(false);
                        }
                    }
                }, 4000);
            }
            PreferenceUtil.setInt("times_hint_click_review", times + 1);
        }
    }

    @Override
    public void onClick(View v) {
        // The close branch hides the button, the hint and the container together.
        if (R.id.tvBeVipMember == v.getId()) {
            NaviHelper.openVipPage(this, "BannerAds-MyWeb");
            vipHintView.setVisibility(View.GONE);
        } else if (R.id.ivCloseBannerAds == v.getId()) {
            closeBannerAds.setVisibility(View.GONE);
            vipHintView.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
