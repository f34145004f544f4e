package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.LaunchPageBinding;

import love.meaningful.chejinjing.viewmodel.LaunchPageViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

/**
 * First-run consent page (terms and privacy); SplashActivity starts it while LaunchFirst is unset.
 * Agreeing and disagreeing are handled by LaunchPageViewModel.
 */
public class LaunchPageActivity extends BaseAppMVVMActivity<LaunchPageBinding, LaunchPageViewModel> {
    @Override
    public LaunchPageViewModel createViewModel() {
        return new LaunchPageViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_page;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }
}
