/*
 * Message-list fragment that shows a banner ad in the layout's container for a signed-in user with
 * no VIP time left. It hides the banner when a "vip_pay_success" event arrives and the user's VIP
 * time is now positive. The ad is released in onDestroy.
 */
package app.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ads.BannerAdHelper;
import app.data.AppData;
import app.ui.binding.MsgListBinding;

import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.viewmodel.MsgListVM;
import love.meaningful.impl.mvvm.BaseAppMVVMFragment;

public class MsgListFragment extends BaseAppMVVMFragment<MsgListBinding, MsgListVM> {

    @Override
    public void initialize(Bundle savedInstanceState) {
        User user = AppData.user;
        if(user!=null && user.fetchVipLeftMillis() <=0 ) {
            // The guard keeps initialize from creating a second banner or a second observer while
            // a helper is already held.
            if (payHelper == null) {
                payHelper = new BannerAdHelper(getActivity(), mBinding.container, "951500024");
                // The observer is tied to the activity's lifecycle and hides the banner only if
                // the user's VIP time is now above zero.
                LiveEventBus.get("vip_pay_success").observe(getActivity(), value -> {
                    if (AppData.user.fetchVipLeftMillis() > 0) {
                        if (null != payHelper) {
                            payHelper.hideBanner();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != payHelper) {
            // The helper is nulled after destroyAd so the observer's null check skips the already
            // released banner.
            payHelper.destroyAd();
            payHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public MsgListVM createViewModel() {
        return new MsgListVM();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_list;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    public BannerAdHelper payHelper;
}
