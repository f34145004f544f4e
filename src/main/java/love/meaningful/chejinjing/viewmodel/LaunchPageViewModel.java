/*
 * Backs the launch page: the left button closes the activity, while the right button records that
 * the app has been entered and then calls the application's onAppCrash. launchTag holds the
 * terms-of-service URL, and welcomeText is set to the privacy-policy URL in onCreate.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.houapps.jin.jing.R;

import app.ads.NaviHelper;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.utils.PreferenceUtil;

public class LaunchPageViewModel extends BaseAppViewModel {
    public final String launchTag = NaviHelper.getTermsOfServiceUrl();
    public final ObservableField<String> welcomeText = new ObservableField<String>();
    /**
     * Guards the right button so the preference write and the application call happen only once
     * per view model, even if the button is tapped repeatedly.
     */
    public boolean agreeClicked = false;
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Activity activity = getActivity();
            if (R.id.tvBtnLeft == view.getId()) {
                activity.finish();
            } else if (R.id.tvBtnRight == view.getId()) {
                if (agreeClicked) {
                    return;
                }
                // The flag is set before the work runs, so a second tap returns at once.
                agreeClicked = true;
                //记录已经有进入过App了
                PreferenceUtil.setBoolean("LaunchFirst", true);
                ( BaseApplication.getInstance()).onAppCrash();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        welcomeText.set(NaviHelper.getPrivacyPolicyUrl());
    }
}
