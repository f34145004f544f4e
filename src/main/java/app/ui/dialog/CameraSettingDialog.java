/*
 * Settings dialog with three switches that start from BaseMapViewModel's static flags. Each toggle
 * updates an ObservableBoolean bound to the layout and marks the dialog as changed, and the rules
 * below keep the only-peak switch consistent with the other two. Confirming a change saves the
 * switches to preferences, copies them back into the static flags, dismisses the dialog and calls
 * the application's onAppCrash(). Confirming without a change, or pressing the left button, only
 * dismisses.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;
import app.ui.binding.PeakCameraSwitchBinding;

import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.PreferenceUtil;

public class CameraSettingDialog extends BaseDialogFragment{
    public PeakCameraSwitchBinding binding;
    public final ObservableBoolean waiSwitch = new ObservableBoolean(BaseMapViewModel.includeType6);
    public final ObservableBoolean peakSwitch = new ObservableBoolean(BaseMapViewModel.includeType11);
    public final ObservableBoolean onlyPeakSwitch = new ObservableBoolean(BaseMapViewModel.exclusiveMode);
    /**
     * Set by any toggle, even one later reversed, so flipping a switch twice still counts as a
     * change on confirm.
     */
    public boolean changed = false;

    public CameraSettingDialog() {
        super();
        contentHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        dimAmount = 0.3f;
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(R.id.tvBtnLeft == view.getId()){
                dismiss();
            } else if(R.id.tvBtnRight == view.getId()){
               if(!changed){
                   dismiss();
                   return;
               }
               // Counts confirmed changes across runs; each switch is stored as 1 or 0.
               int newCount = PreferenceUtil.getInt("state_camera_switch_times",0)+1;
               PreferenceUtil.setInt("state_camera_switch_times",newCount);
               PreferenceUtil.setInt("state_camera_wai_switch",waiSwitch.get() ? 1 : 0);
               PreferenceUtil.setInt("state_camera_peak_switch",peakSwitch.get() ? 1 : 0);
               PreferenceUtil.setInt("state_camera_only_peak_switch",onlyPeakSwitch.get() ? 1 : 0);

                // The static flags are updated after the preferences, so both hold the same values
                // before the application-level call below.
                BaseMapViewModel.includeType6 = waiSwitch.get();
                BaseMapViewModel.includeType11 = peakSwitch.get();
                BaseMapViewModel.exclusiveMode = onlyPeakSwitch.get();

                dismiss();
                BaseApplication.getInstance().onAppCrash();
            } else if(R.id.ivBtnWaiSwitch == view.getId()){
                // The rules keep onlyPeak implying peak on and wai off: turning wai on or peak off
                // clears onlyPeak, and turning onlyPeak on forces peak on and wai off.
                waiSwitch.set(!waiSwitch.get());
                CameraSettingDialog.this.changed = true;

                if(waiSwitch.get() && onlyPeakSwitch.get()){
                    onlyPeakSwitch.set(false);
                }
            }else if(R.id.ivBtnPeakSwitch == view.getId()){
                peakSwitch.set(!peakSwitch.get());
                CameraSettingDialog.this.changed = true;

                if(!peakSwitch.get() && onlyPeakSwitch.get()){
                    onlyPeakSwitch.set(false);
                }
            }else if(R.id.ivBtnOnlyPeakSwitch == view.getId()){
                onlyPeakSwitch.set(!onlyPeakSwitch.get());
                CameraSettingDialog.this.changed = true;
                if(onlyPeakSwitch.get()){
                    peakSwitch.set(true);
                    waiSwitch.set(false);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_camera_setting, null, false);
        // Hands this dialog to the layout as its switch-state variable, so the bound views can
        // reach its public fields.
        binding.setSwitchState(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
