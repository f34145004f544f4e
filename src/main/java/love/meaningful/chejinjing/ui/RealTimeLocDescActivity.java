/*
 * Runs the real-time location description screen. BaseAppMVVMActivity inflates
 * activity_real_time_loc_desc, and this class supplies a new RealTimeLocDescVM and variable id 7
 * for binding. initialize does nothing, so all behaviour lives in the view model and layout.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.RealTimeLocDescBinding;

import love.meaningful.chejinjing.viewmodel.RealTimeLocDescVM;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

public class RealTimeLocDescActivity extends BaseAppMVVMActivity<RealTimeLocDescBinding, RealTimeLocDescVM> {
    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_time_loc_desc;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public RealTimeLocDescVM createViewModel() {
        return new RealTimeLocDescVM();
    }
}
