/*
 * Shows the about screen: BaseAppMVVMActivity gets a new AboutViewModel, the activity_about layout
 * and binding variable id 7, and initialize adds nothing.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.AboutBinding;

import love.meaningful.chejinjing.viewmodel.AboutViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

public class AboutActivity extends BaseAppMVVMActivity<AboutBinding, AboutViewModel> {

    @Override
    public AboutViewModel createViewModel() {
        return new AboutViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }
}
