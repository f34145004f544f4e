package love.meaningful.impl.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment counterpart of BaseAppMVVMActivity: the view model gets the host activity and follows
 * this fragment's lifecycle.
 */
public abstract class BaseAppMVVMFragment<B extends ViewDataBinding, VM extends BaseAppViewModel> extends Fragment {

    public B mBinding;
    public VM mViewModel;

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    public abstract int getVariableId();

    public abstract void initialize(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // A view recreated by a pager keeps the view model of the first one.
        if (mViewModel == null) {
            mViewModel = createViewModel();
            mViewModel.mActivity = getActivity();
            mViewModel.mLifecycleOwner = this;
            getLifecycle().addObserver(mViewModel);
        }
        mBinding.setVariable(getVariableId(), mViewModel);
        mViewModel.dismissLoadingEvent.observe(getViewLifecycleOwner(), o -> mViewModel.dismissLoadingUI());
        initialize(savedInstanceState);
        return mBinding.getRoot();
    }
}
