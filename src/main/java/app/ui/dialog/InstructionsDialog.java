/*
 * Shows a non-cancelable instructions dialog with a confirm button, a close icon and an underlined
 * video link. Confirm and close both dismiss and store false under the "show_instructions_v2"
 * preference. The video link opens a URL from AppData.serverConfig in a web page through
 * NaviHelper. onViewCreated fills a latest-camera description from the same config, and both uses
 * of serverConfig skip their work while it is null.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.houapps.jin.jing.R;

import app.ads.NaviHelper;
import app.data.AppData;
import app.dialog.base.BaseDialogFragment;

import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;

public class InstructionsDialog extends BaseDialogFragment implements View.OnClickListener {

    public InstructionsDialog() {
        MyLog.print("InstructionsDialogFragment() called");
        dimAmount = 0.4f;
    }

    @Override
    public void onClick(View view) {
        // Confirm and close do the same two steps, so either way of leaving records that the
        // instructions were seen.
        if (view.getId() == R.id.tvBtnRight) {
            dismiss();
            PreferenceUtil.setBoolean("show_instructions_v2", false);
        } else if (view.getId() == R.id.tvVideoInstru) {
            // Reads serverConfig only when loaded, like onViewCreated.
            if (AppData.serverConfig != null)
                NaviHelper.openWebUrl(getActivity(), AppData.serverConfig.getVideoMainUrlV3(), 1);
        } else if (view.getId() == R.id.ivClose) {
            dismiss();
            PreferenceUtil.setBoolean("show_instructions_v2", false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.d("InstructionsDialogFragment onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_instructions, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.d("InstructionsDialogFragment onStart() called");
        // Leaves the confirm button and close icon as the only ways to dismiss.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView confirmButton = view.findViewById(R.id.tvBtnRight);
        confirmButton.setOnClickListener(this);
        TextView videoInstruction = view.findViewById(R.id.tvVideoInstru);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing is turned
        // back on in the next line.
        videoInstruction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        videoInstruction.getPaint().setAntiAlias(true);//抗锯齿
        videoInstruction.setOnClickListener(this);

        view.findViewById(R.id.ivClose).setOnClickListener(this);

        TextView latestDetailTextView = view.findViewById(R.id.tvCameraLatestDesc);
        // Without loaded server config the label keeps whatever text the layout gives it;
        // otherwise the day value is put into the camera_latest_format string.
        if (AppData.serverConfig != null)
            latestDetailTextView.setText(String.format(getString(R.string.camera_latest_format),
                    AppData.serverConfig.getDayCameraLastest()));
    }
}
