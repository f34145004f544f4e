package love.meaningful.impl.mvvm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every data-bound screen: inflates getLayoutId() through data binding, creates the view
 * model, binds it as variable getVariableId(), lets it follow this activity's lifecycle, then
 * calls initialize.
 */
public abstract class BaseAppMVVMActivity<B extends ViewDataBinding, VM extends BaseAppViewModel> extends AppCompatActivity {

    public B mBinding;
    public VM mViewModel;

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    public abstract int getVariableId();

    public abstract void initialize(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        // The binding exists before createViewModel, which some screens use to set their title.
        mViewModel = createViewModel();
        mViewModel.mActivity = this;
        mViewModel.mLifecycleOwner = this;
        mBinding.setVariable(getVariableId(), mViewModel);
        mViewModel.dismissLoadingEvent.observe(this, o -> mViewModel.dismissLoadingUI());
        getLifecycle().addObserver(mViewModel);
        initialize(savedInstanceState);
    }
}
