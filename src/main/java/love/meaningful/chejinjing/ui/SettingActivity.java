/*
 * Shows the settings screen and, for users without VIP time or in debug builds, a bottom banner
 * that is built 100 ms after initialize. The banner hides when the view model reports adShown, or
 * when payment or login events arrive and the user now has VIP time. Each of these paths checks
 * settingHelper, because it may not exist yet or may already be released by onDestroy.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;
import android.view.animation.CycleInterpolator;

import androidx.databinding.Observable;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ui.binding.SettingBinding;
import app.data.AppData;
import app.ads.BannerAdHelper;

import love.meaningful.chejinjing.viewmodel.SettingViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.MyLog;

public class SettingActivity extends BaseAppMVVMActivity<SettingBinding, SettingViewModel> {

    public BannerAdHelper settingHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public SettingViewModel createViewModel() {
        mViewModel = new SettingViewModel();
        // settingHelper is created only in a delayed post from initialize, so the callback checks
        // for it when the bottom ad shows.
        mViewModel.adShown.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.adShown.get() && settingHelper != null) {
                    settingHelper.hideBanner();
                }
            }
        });
        return mViewModel;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        int specifyBtn = getIntent().getIntExtra("key_specify_btn", 0);
        if (specifyBtn == 1) {
            // With key_specify_btn 1, the first item's key label shakes sideways by up to 20 px,
            // through eight cycles over 800 ms.
            mBinding.itemFirst.getTvKey().animate().translationX(20.f).setInterpolator(new CycleInterpolator(8)).setDuration(800).start();
        }
        // Debug builds get the banner even for VIP users.
        if (AppData.user.fetchVipLeftMillis() <= 0 || MyLog.isDebug) {
            mBinding.tvHint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    settingHelper = new BannerAdHelper(SettingActivity.this, mBinding.layoutFrame, mBinding.tvHint);
                }
            }, 100);
            // Both events hide the banner only if the user now has VIP time left.
            LiveEventBus.get("vip_pay_success").observe(this, o -> {
                if (AppData.user.fetchVipLeftMillis() > 0) {
                    if (settingHelper != null) {
                        settingHelper.hideBanner();
                    }
                }
            });
            LiveEventBus.get("login_is_vip").observe(this, o -> {
                if (AppData.user.fetchVipLeftMillis() > 0) {
                    if (settingHelper != null) {
                        settingHelper.hideBanner();
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        if (settingHelper != null) {
            // Nulling the field makes later adShown or event callbacks skip the released helper.
            settingHelper.destroyAd();
            settingHelper = null;
        }
        super.onDestroy();
    }

}
