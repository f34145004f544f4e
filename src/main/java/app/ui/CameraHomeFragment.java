/*
 * Fragment that gives BaseAppMVVMFragment the fragment_camera_home layout, a new CameraHomeVM and
 * binding variable id 7, and leaves the binding to the base class; initialize adds no setup of its
 * own.
 */
package app.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.CameraHomeBinding;

import love.meaningful.chejinjing.viewmodel.CameraHomeVM;
import love.meaningful.impl.mvvm.BaseAppMVVMFragment;

public class CameraHomeFragment extends BaseAppMVVMFragment<CameraHomeBinding, CameraHomeVM> {

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public CameraHomeVM createViewModel() {
        return new CameraHomeVM();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_home;
    }

    @Override
    public int getVariableId() {
        return 7;
    }
}
