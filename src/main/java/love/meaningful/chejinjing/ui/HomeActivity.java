/*
 * Hosts the home screen: BaseAppMVVMActivity gets a new HomeViewModel, the activity_home layout
 * and binding variable id 7, and initialize adds nothing.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.HomeTabBinding;

import love.meaningful.chejinjing.viewmodel.HomeViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

public class HomeActivity extends BaseAppMVVMActivity<HomeTabBinding, HomeViewModel> {
    @Override
    public HomeViewModel createViewModel() { return new HomeViewModel(); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }
}
