/*
 * Backs the about screen. It exposes a string taken from NaviHelper.getTermsOfServiceUrl and a
 * title that onCreate sets from NaviHelper.getPrivacyPolicyUrl. It opens a disclaimer dialog when
 * the tvDisclaimer view is clicked.
 */
package love.meaningful.chejinjing.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.houapps.jin.jing.R;

import app.ui.dialog.DisclaimerDialog;
import app.ads.NaviHelper;

import love.meaningful.impl.mvvm.BaseAppViewModel;

public class AboutViewModel extends BaseAppViewModel {

    public final String versionName = NaviHelper.getTermsOfServiceUrl();
    public final ObservableField<String> title = new ObservableField<>();

    public final View.OnClickListener disclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tvDisclaimer == v.getId()) {
                DisclaimerDialog disclaimerDialog = new DisclaimerDialog();
                // showNow adds the dialog synchronously, so it is already attached when
                // showAcknowledgeOnly is called on the next line.
                disclaimerDialog.showNow(getActivity().getSupportFragmentManager(), "tag3");
                disclaimerDialog.showAcknowledgeOnly();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        title.set(NaviHelper.getPrivacyPolicyUrl());
    }
}
