/*
 * Shows camera review messages, either only unread ones (key_type 1) or all, and for users with no
 * VIP time left adds a banner through BannerAdHelper that is hidden after a VIP payment and
 * destroyed with the activity.
 */
package love.meaningful.chejinjing.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ui.binding.AbstractCameraReviewBinding;
import app.data.AppData;
import app.ads.BannerAdHelper;

import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.viewmodel.CameraReviewMsgListVM;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

public class CameraReviewMsgListActivity extends BaseAppMVVMActivity<AbstractCameraReviewBinding, CameraReviewMsgListVM> {
    public BannerAdHelper bannerAd;

    @Override
    public CameraReviewMsgListVM createViewModel() {
        return new CameraReviewMsgListVM();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_review_msg_list;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("key_type", 0);
        if (type == 1) {
            mBinding.titleBar.setLeftTitle("摄像头评论消息 - 未读");
            mBinding.titleBar.setRightText("所有消息", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarting this activity with key_type 0 and finishing the current one
                    // replaces the unread list, so back does not return to it.
                    Intent intent = new Intent(CameraReviewMsgListActivity.this, CameraReviewMsgListActivity.class);
                    intent.putExtra("key_type", 0);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            mBinding.titleBar.setLeftTitle("摄像头评论消息");
            mBinding.titleBar.setRightText(null, null);
        }
        User user = AppData.user;
        if (user != null) {
            // The null check keeps a second initialize from making another helper and observer; a
            // null user gets no banner.
            if (user.fetchVipLeftMillis() <= 0 && bannerAd == null) {
                bannerAd = new BannerAdHelper(this, mBinding.layoutRefresh, "YOUR_REVIEW_MSG_AD_SLOT_ID");
                LiveEventBus.get("vip_pay_success").observe(this, o -> {
                    // The event alone does not hide the banner: VIP time is read again and must
                    // now be positive.
                    if (AppData.user.fetchVipLeftMillis() > 0) {
                        if (bannerAd != null) {
                            bannerAd.hideBanner();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed and the field cleared before super.onDestroy runs.
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        super.onDestroy();
    }
}
