package love.meaningful.impl.mvvm;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.R;
import love.meaningful.impl.utils.LoadingDialogUtil;
import love.meaningful.impl.utils.UiUtils;

/**
 * Base of every screen's view model. The host activity or fragment hands it its activity and
 * lifecycle owner and observes it, so onCreate/onResume/onPause/onStop/onDestroy follow the
 * host's lifecycle.
 */
public class BaseAppViewModel extends ViewModel implements DefaultLifecycleObserver {

    public FragmentActivity mActivity;
    public LifecycleOwner mLifecycleOwner;
    /**
     * Posted from any thread; the host dismisses the loading dialog on the main thread.
     */
    public final MutableLiveData<Object> dismissLoadingEvent = new MutableLiveData<>();

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void showLoadingUI(String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            LoadingDialogUtil.showLoading(message, mActivity.getSupportFragmentManager());
        }
    }

    public void dismissLoadingUI() {
        LoadingDialogUtil.dismissLoading();
    }

    public void showNetError() {
        UiUtils.showToast(BaseApplication.getContext().getString(R.string.network_exception));
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        onStop();
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
        mActivity = null;
        mLifecycleOwner = null;
    }
}
