/*
 * Hosts the admin route-making screen with an AdminMakeRouteModel, and when started with key_type
 * 1 switches the title bar to the handled-orders view.
 */
package love.meaningful.chejinjing.ui;

import android.content.Intent;
import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.AdminMakeRouteBaseBinding;

import love.meaningful.chejinjing.viewmodel.AdminMakeRouteModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

public class AdminMakeRouteActivity extends BaseAppMVVMActivity<AdminMakeRouteBaseBinding, AdminMakeRouteModel> {

    @Override
    public AdminMakeRouteModel createViewModel() {
        mViewModel = new AdminMakeRouteModel();
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_make_route;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // A missing key_type reads as 0, which keeps the layout's title bar; only 1 changes it.
        int type = getIntent().getIntExtra("key_type", 0);
        if (type == 1) {
            mBinding.titleBar.setLeftTitle("我已处理订单(近40天)");
            // The right-hand action is removed 100 ms later by a post on the title bar, with null
            // for both its text and its listener.
            mBinding.titleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.titleBar.setRightText(null, null);
                }
            }, 100);

        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
