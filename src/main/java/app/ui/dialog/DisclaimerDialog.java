/*
 * Shows a disclaimer dialog that the user must answer with its confirm or cancel button, since it
 * turns off cancelling in onStart. It also offers an agree tick that starts ticked. onViewCreated
 * looks up the views into public fields and routes their clicks to onClick, which dismisses,
 * notifies the listener on confirm, or flips the tick. showAcknowledgeOnly rewrites those same
 * views, so it works only after onViewCreated has filled them.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;
import app.dialog.listener.DialogClickListener;

public class DisclaimerDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView showOnceText;
    public TextView confirmButton;
    public TextView cancelButton;
    public DialogClickListener listener;
    /**
     * Starts true, so isAgreed reports agreement unless the user unticks it.
     */
    public boolean checked = true;
    public ImageView checkIcon;

    public DisclaimerDialog() {
        dimAmount = 0.3f;
    }

    public boolean isAgreed() {
        return checked;
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the view fields set by onViewCreated; called earlier, cancelButton is still null. It
     * leaves only the confirm button, with acknowledge text and a note that agreement is required.
     */
    public void showAcknowledgeOnly() {
        cancelButton.setVisibility(View.GONE);
        confirmButton.setText("我知道了");
        showOnceText.setText("使用导航服务您需要同意免责声明");
    }


    @Override
    public void onClick(View view) {
        // Confirm dismisses first and then calls onRightClick; cancel only dismisses and tells the
        // listener nothing.
        if (view.getId() == R.id.tvBtnRight) {
            dismiss();
            if (listener != null)
                listener.onRightClick();
        } else if (view.getId() == R.id.tvBtnLeft) {
            dismiss();
        } else if (view.getId() == R.id.ivAgreeChecked || view.getId() == R.id.tvNoShowAgain) {
            checked = !checked;
            if (checked)
                checkIcon.setImageResource(R.drawable.checked_checked);
            else
                checkIcon.setImageResource(R.drawable.checked_default);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout's own shape shows over the dim.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_disclaimer, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With this, back presses and outside taps do nothing; only the two buttons close the
        // dialog.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = view.findViewById(R.id.tvBtnRight);
        confirmButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.tvBtnLeft);
        cancelButton.setOnClickListener(this);

        showOnceText = view.findViewById(R.id.tvShowOnlyOnce);

        checkIcon = view.findViewById(R.id.ivAgreeChecked);
        checkIcon.setOnClickListener(this::onClick);

        // The label and the icon share one toggle, so a tap on either flips checked once.
        view.findViewById(R.id.tvNoShowAgain).setOnClickListener(this::onClick);
    }
}
