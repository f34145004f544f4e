/*
 * Text-entry dialog whose views come from a data-binding layout inflated in onCreate. Callers
 * chain setters to fill the title, hint, starting text and length limit. When the OK view is
 * clicked, the result goes to a ResultListener. The entered text is trimmed and compared with the
 * starting text, so the listener learns whether anything changed. The window is made full width
 * after show(), and the dialog cannot be cancelled by a back press or an outside tap.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.dialog.listener.ResultListener;
import app.ui.binding.InputBarBinding;

public class EditDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until onCreate runs, so every setter that touches a view must be called after the
     * dialog has been created, for example after show().
     */
    public InputBarBinding mBinding;

    public ResultListener listener;
    /**
     * Starting text kept for the change check in onClick; setInput turns a null text into an empty
     * string.
     */
    public CharSequence mOriginalText;

    public EditDialog(Activity cx){
        this(cx, R.style.CustomDialog);
    }

    public EditDialog(Activity cx, int theme) {
        super(cx, theme);
    }

    public EditDialog setTitle(String title) {
        mBinding.cancelText.setText(title);
        return this;
    }

    public EditDialog setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public EditDialog setMaxLines(int maxLines) {
        mBinding.inputField.setLines(maxLines);
        return this;
    }

    /**
     * With maxWords 20 and text "abc", input is capped at 20 characters and the counter shows
     * "3/20", updated on each edit; a maxWords of 0 or less sets no cap and hides the counter.
     */
    public EditDialog setInput(CharSequence hint, String text, int maxWords) {
        mBinding.inputField.setHint(hint);
        if (text == null) {
            text = "";
        }
        mOriginalText = text;
        if (!TextUtils.isEmpty(mOriginalText)) {
            mBinding.inputField.setText(mOriginalText);
            // Puts the cursor after the preset text so typing appends to it.
            mBinding.inputField.setSelection(mOriginalText.length());
        }
        if (maxWords <= 0) {
            mBinding.confirmText.setVisibility(View.GONE);
        } else {
            mBinding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWords)});
            mBinding.confirmText.setVisibility(View.VISIBLE);
            mBinding.confirmText.setText(mOriginalText.length() + "/" + maxWords);
            mBinding.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinding.confirmText.setText(charSequence.length() + "/" + maxWords);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }
        return this;
    }

    public EditDialog setTitleAndInput(String title, CharSequence hint, String text, int maxWords) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.hintText.setVisibility(View.VISIBLE);
            mBinding.hintText.setText(title);
        } else {
            mBinding.hintText.setVisibility(View.GONE);
        }
        setInput(hint, text, maxWords);
        return this;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvOk) {
            if (listener != null) {
                String text = mBinding.inputField.getText().toString().trim();
                // The second argument is true only when the trimmed input differs from the
                // starting text: starting "abc" with input " abc " gives false.
                listener.onResult(text, !text.equals(mOriginalText == null ? "" : mOriginalText));
            }
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_edit, null, false);
        setContentView(mBinding.getRoot());
        mBinding.cancelText.setOnClickListener(this);
        mBinding.clearIcon.setOnClickListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show() so the window exists; the dialog then
        // spans the full width and wraps its content height.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);
    }
}
