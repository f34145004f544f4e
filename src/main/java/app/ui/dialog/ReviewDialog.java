/*
 * Review input dialog whose setters only store the hint, starting text, length limit and reply
 * target. render() applies them to the bound views in onViewCreated, so the setters may be called
 * before the dialog is shown. A reply target hides the option group and shows what is being
 * replied to. While the input holds text, the dialog cannot be cancelled. Submitting passes the
 * trimmed text, the chosen option, whether the text changed, and the reply fields to the
 * ReviewSubmitListener.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;
import app.ui.binding.FeedbackBinding;

public class ReviewDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives the trimmed text; an option of 1, -1 or 0; a flag that is true when the text
     * differs from the starting text; and the reply and reply id as set, which may be null.
     */
    public interface ReviewSubmitListener {
        void onSubmit(String text,int option,boolean trimmed,String replyContent,String replyUuid);
    }

    public FeedbackBinding binding;

    public ReviewSubmitListener submitListener;
    public CharSequence hint;
    public String text;
    public CharSequence mOriginalText;
    public int maxLength;
    public String reply;
    public String replyId;

    public ReviewDialog() {
        super();
        contentHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        dimAmount = 0.6f;
    }

    public ReviewDialog setSubmitListener(ReviewSubmitListener submitListener){
        this.submitListener = submitListener;
        return this;
    }

    public ReviewDialog setReply(String reply, String replyId){
        this.reply=reply;
        this.replyId=replyId;
        return this;
    }

    public ReviewDialog setInput(CharSequence hint, String initialText, int maxWords){
        this.hint = hint;
        this.text = initialText;
        this.maxLength = maxWords;
        return this;
    }

    /**
     * Needs binding, so it can run only after onCreateView; it is called from onViewCreated.
     */
    public final void render(){
        if(TextUtils.isEmpty(reply)) {
            binding.countHint.setVisibility(View.GONE);
            binding.optionGroup.setVisibility(View.VISIBLE);
        }
        else{
            binding.countHint.setVisibility(View.VISIBLE);
            binding.countHint.setText("回复："+reply);
            binding.optionGroup.setVisibility(View.GONE);
        }

        binding.inputEdit.setHint(hint);
        // A null starting text becomes empty; any non-empty one is shown with the cursor at its
        // end and makes the dialog non-cancellable from the start.
        mOriginalText = text==null ? "":text;
        if (!TextUtils.isEmpty(mOriginalText)) {
            binding.inputEdit.setText(mOriginalText);
            binding.inputEdit.setSelection(mOriginalText.length());
            setCancelable( false);
        }

        // Both branches tie cancellation to the text: the dialog is cancellable only while the
        // field is empty, so typing a character blocks back-press dismissal and deleting
        // everything allows it again.
        if(maxLength<=0){
            binding.quoteText.setVisibility(View.GONE);
            binding.inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence cs, int start, int count, int after) {
                    int len = cs.length();
                    setCancelable( len == 0);
                }

                @Override
                public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        else{
            binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            binding.quoteText.setVisibility(View.VISIBLE);
            // With maxLength 100 and a starting text of 12 characters, the counter shows "12/100",
            // and the filter stops input at 100.
            binding.quoteText.setText(mOriginalText.length() + "/" + maxLength);
            binding.inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    int len = charSequence.length();
                    binding.quoteText.setText(len+ "/" + maxLength);
                    setCancelable( len == 0);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tvOk){
            // optionGoOk (没拍) gives 1, optionPaiPai (拍了) gives -1, neither gives 0, as the
            // camera tags count them.
            int option = binding.optionGoOk.isChecked() ? 1 : binding.optionPaiPai.isChecked() ? -1 : 0;

            if(submitListener!=null){
                String inputTxt = binding.inputEdit.getText().toString().trim();

                // The change flag compares the trimmed input with the untrimmed starting text:
                // starting "hi" with input "hi " gives false. The dialog stays open after submit,
                // since in this handler only ivClose dismisses.
                submitListener.onSubmit(inputTxt,option,!inputTxt.equals(mOriginalText==null ? "" : mOriginalText),reply,replyId);
            }
        }
        else if(id == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_camera_review, null, false);
        binding.setOptionHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        render();
    }
}
