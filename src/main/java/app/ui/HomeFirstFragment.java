/*
 * Fragment that supplies BaseAppMVVMFragment with the fragment_home_first layout, a new
 * HomeFirstVM per call and binding variable id 7; initialize is empty, so no setup is added here.
 */
package app.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.AbstractHomeFirstBinding;

import love.meaningful.chejinjing.viewmodel.HomeFirstVM;
import love.meaningful.impl.mvvm.BaseAppMVVMFragment;

public class HomeFirstFragment extends BaseAppMVVMFragment<AbstractHomeFirstBinding, HomeFirstVM> {

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public HomeFirstVM createViewModel() {
        return new HomeFirstVM();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_first;
    }

    @Override
    public int getVariableId() {
        return 7;
    }
}
