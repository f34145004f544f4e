/*
 * General confirm dialog. Callers fill a title, a message and one or two button labels through
 * chained setters, and button clicks go to a DialogClickListener. The views are looked up in
 * onViewCreated, so the setters that touch them work only after the view exists. The left button
 * dismisses the dialog before notifying; the right one dismisses only when setButtons asked for
 * it.
 */
package app.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;
import app.dialog.listener.DialogClickListener;

public class CommonDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public TextView leftButton;
    public TextView rightButton;
    public View dividerLine;
    public View topBackground;
    public DialogClickListener listener;
    /**
     * Set by setButtons; false keeps the dialog open after the right button is pressed, leaving
     * the listener to close it.
     */
    public boolean dismissOnConfirm;


    public CommonDialog() {
        super();
        dimAmount = 0.3f;
    }

    public CommonDialog hideTopBackground() {
        this.topBackground.setVisibility(View.GONE);
        return this;
    }

    /**
     * An empty or null left label hides both the left button and the divider, leaving a single
     * right button.
     */
    public CommonDialog setButtons(String left, String right, boolean dismissOnConfirm) {
        if (TextUtils.isEmpty(left)) {
            leftButton.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(left);
        }
        rightButton.setText(right);
        this.dismissOnConfirm = dismissOnConfirm;
        return this;
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing false blocks dismissal by back press through DialogFragment.setCancelable.
     */
    public CommonDialog setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        return this;
    }

    public CommonDialog setTitleAndMessage(String title, CharSequence message) {
        // An empty title hides the title view; the message is set either way.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        return this;
    }

    /**
     * Makes link spans in the message respond to taps, with a transparent highlight so a tapped
     * link is not tinted.
     */
    public CommonDialog enableLinkMovement() {
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBtnLeft) {
            dismiss();
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (id == R.id.tvBtnRight) {
            if (dismissOnConfirm) {
                dismiss();
            }
            if (listener != null) {
                listener.onRightClick();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero colour is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.tvTitle);
        messageView = view.findViewById(R.id.tvMessage);
        leftButton = view.findViewById(R.id.tvBtnLeft);
        rightButton = view.findViewById(R.id.tvBtnRight);
        // Only these two buttons get the click handler; the title, message, divider and top
        // background are kept for the setters.
        leftButton.setOnClickListener(this::onClick);
        rightButton.setOnClickListener(this::onClick);

        topBackground = view.findViewById(R.id.vBgTopDialog);
        dividerLine = view.findViewById(R.id.lineSplitV);
    }
}
