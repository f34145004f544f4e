/*
 * Shows a reusable confirm dialog with optional title, description, optional left button, right
 * button and an optional tick row. A caller stores the texts with setContent before showing.
 * onViewCreated finds the views and calls applyTitle, applyButtons and applyCheckedLabel to push
 * the texts into them. Clicks go to onClick, which dismisses, calls the listener's onRightClick
 * for the right button, or flips checked. The cancelable flag, false unless the one-argument
 * constructor sets it, is applied in onStart.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

public class PlusCheckedDialog extends BaseDialogFragment implements View.OnClickListener {

    public String title;
    public CharSequence desc;
    public String leftText;
    public String rightText;
    public String checkedText;
    public boolean checked = false;

    public TextView titleView;
    public TextView descView;
    public TextView leftButton;
    public TextView rightButton;
    public DialogClickListener listener;
    public ImageView checkIcon;
    public TextView checkedLabel;
    /**
     * Read only in onStart; the no-argument constructor keeps it false, so such dialogs close only
     * through their buttons.
     */
    public boolean cancelable = false;

    public PlusCheckedDialog() {
        dimAmount = 0.3f;
    }

    public PlusCheckedDialog(boolean cancelable) {
        this.cancelable = cancelable;
        dimAmount = 0.3f;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the values; nothing appears until the apply methods run, which onViewCreated
     * does. An empty checkedLabel hides the tick row and an empty leftText hides the left button.
     */
    public void setContent(String title, CharSequence desc, String checkedLabel, String leftText, String rightText) {
        this.title = title;
        this.desc = desc;
        this.checkedText = checkedLabel;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Needs the button views from onViewCreated. For example, leftText "" hides the left button,
     * and "Cancel" sets it VISIBLE again with that text. The right button always takes rightText
     * as given, even null.
     */
    public PlusCheckedDialog applyButtons() {
        if (TextUtils.isEmpty(leftText))
            leftButton.setVisibility(View.GONE);
        else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
        }
        rightButton.setText(rightText);
        return this;
    }

    /**
     * An empty or null title hides the title view. The description is set in every case, so null
     * desc gives an empty text.
     */
    public PlusCheckedDialog applyTitle() {
        if (TextUtils.isEmpty(title))
            titleView.setVisibility(View.GONE);
        else
            titleView.setText(title);
        descView.setText(desc);
        return this;
    }

    /**
     * An empty label hides both the icon and the text, so the tick row disappears and checked
     * stays at its initial value.
     */
    public PlusCheckedDialog applyCheckedLabel() {
        if (TextUtils.isEmpty(checkedText)) {
            checkIcon.setVisibility(View.GONE);
            checkedLabel.setVisibility(View.GONE);
        } else {
            checkedLabel.setText(checkedText);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // The right button dismisses before calling onRightClick; the left one only dismisses,
        // with no callback.
        if (view.getId() == R.id.tvBtnRight) {
            dismiss();
            if (listener != null)
                listener.onRightClick();
        } else if (view.getId() == R.id.tvBtnLeft) {
            dismiss();
        } else if (view.getId() == R.id.ivChecked || view.getId() == R.id.tvChecked) {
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
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_plus_checked, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied here rather than in the constructor so it uses the flag chosen when the dialog
        // was built.
        setCancelable(cancelable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.tvTitle);
        descView = view.findViewById(R.id.tvDesc);
        checkedLabel = view.findViewById(R.id.tvChecked);
        leftButton = view.findViewById(R.id.tvBtnLeft);
        rightButton = view.findViewById(R.id.tvBtnRight);
        leftButton.setOnClickListener(this::onClick);
        rightButton.setOnClickListener(this::onClick);
        checkIcon = view.findViewById(R.id.ivChecked);
        checkIcon.setOnClickListener(this::onClick);
        view.findViewById(R.id.tvChecked).setOnClickListener(this::onClick);
        // These run last because they need every view field looked up above. For example,
        // setContent("Tip", desc, "", "", "OK") shows the title, hides the left button and the
        // tick row, and labels the right button OK.
        applyTitle();
        applyButtons();
        applyCheckedLabel();
    }

}
