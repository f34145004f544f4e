package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.SecondFragmentBaseBinding;

import love.meaningful.chejinjing.viewmodel.SecondViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMFragment;

/**
 * The Mine tab of HomeActivity (user ID, VIP state and the entries to the other screens); all
 * behaviour lives in SecondViewModel, bound through variable id 7.
 */
public class MineFragment extends BaseAppMVVMFragment<SecondFragmentBaseBinding, SecondViewModel> {

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public SecondViewModel createViewModel() {
        return new SecondViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_second;
    }

    @Override
    public int getVariableId() {
        return 7;
    }
}
