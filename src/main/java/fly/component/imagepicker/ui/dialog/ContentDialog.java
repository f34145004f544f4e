/*
 * A dialog fragment shows a title, a body text, a confirm button and a close control, and reports
 * taps to an OnButtonClickListener. newInstance stores the three strings in the argument bundle,
 * onCreate copies them into fields, and onCreateView inflates the layout and calls bindViews to
 * apply them. The text therefore comes back from the arguments when the fragment is recreated,
 * while the listener is kept only in a field set through setListener.
 */
package fly.component.imagepicker.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.base.BaseDialogFragment;
import fly.component.imagepicker.R;

public class ContentDialog extends BaseDialogFragment implements View.OnClickListener {
    public OnButtonClickListener listener;
    public String title;
    public String confirmText;
    public String content;

    public final void bindViews(View view) {
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView contentTv = view.findViewById(R.id.tv_content);
        Button confirmBtn = view.findViewById(R.id.btn_confirm);
        view.findViewById(R.id.close).setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // A null or empty string leaves the layout's default text in place; title and content
        // views are null-checked, the confirm button is not.
        if (!TextUtils.isEmpty(title) && titleTv != null) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content) && contentTv != null) {
            contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
    }

    public static ContentDialog newInstance(String title, String confirmText, String content) {
        Bundle args = new Bundle();
        // The confirm text is stored under "ok", and onCreate must read it with the same key.
        args.putString("ok", confirmText);
        args.putString("title", title);
        args.putString("content", content);
        ContentDialog dialog = new ContentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Close returns early; neither branch dismisses the dialog, which is left to the
        // listener's callbacks.
        if (v.getId() == R.id.close) {
            if (listener != null) {
                listener.onClose(this);
            }
            return;
        }
        if (v.getId() == R.id.btn_confirm && listener != null) {
            listener.onConfirm(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            confirmText = getArguments().getString("ok");
            title = getArguments().getString("title");
            content = getArguments().getString("content");
        }
        // Theme 0 keeps the default dialog theme while the window title is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.dialog_normal_tip, container, false);
        bindViews(view);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public interface OnButtonClickListener {
        void onClose(ContentDialog contentDialog);

        void onConfirm(ContentDialog contentDialog);
    }
}
