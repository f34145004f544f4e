/*
 * Shows the posts screen, titled for the user's own posts when key_type is 1 and for everyone's
 * posts otherwise. The base-class hooks below supply its layout, view model and binding variable.
 */
package love.meaningful.chejinjing.ui;

import android.content.Intent;
import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ads.BannerAdHelper;
import app.data.AppData;
import app.ui.binding.SaySayBinding;

import love.meaningful.chejinjing.viewmodel.SaySayViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.MyLog;

/**
 * 大家说和我发布的说说界面
 */
public class SaySayActivity extends BaseAppMVVMActivity<SaySayBinding, SaySayViewModel> {

    public BannerAdHelper adBanner;

    @Override
    public void initialize(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int type = intent.getIntExtra("key_type", 0);
        if (type == 1) {
            mBinding.titleBar.setLeftTitle("我发布的说说");
        } else {
            mBinding.titleBar.setLeftTitle("大家说什么");
        }
        // Adds a banner only on the own-posts screen, for users with no VIP time left or in debug
        // builds; AppData.user must be set here.
        if (type == 1 && (AppData.user.fetchVipLeftMillis() <= 0 || MyLog.isDebug)) {
            adBanner = new BannerAdHelper(this, mBinding.flContent, "YOUR_AD_SLOT_ID");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_say_say;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public SaySayViewModel createViewModel() {
        return new SaySayViewModel();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the base teardown; the null check covers screens that never
        // created one.
        if (adBanner != null) {
            adBanner.destroyAd();
            adBanner = null;
        }
        super.onDestroy();
    }

}
