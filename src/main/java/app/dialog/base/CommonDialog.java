/*
 * A two-button message dialog built on the dialog_common layout. Dialog runs onCreate on the first
 * show() or create(); onCreate sets the layout and fills the view fields through bindViews. Until
 * then those fields are null, so setTextsFull, enableMessageLinks, setRightCountdownText and
 * clickRightButton must come after it. Taps on the two buttons go to onClick, which may dismiss
 * the dialog and then forwards the tap to the DialogClickListener.
 */
package app.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dialog.listener.DialogClickListener;

import love.meaningful.impl.R;
import love.meaningful.impl.utils.SpannableUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {


    public TextView titleView;
    public TextView messageView;
    public TextView leftButton;
    public TextView rightButton;
    public DialogClickListener listener;
    public boolean dismissOnRight;
    /**
     * 点击左按钮是否关闭弹窗
     */
    public boolean dismissOnLeft = true;
    public View splitLine;
    public View bottomLine;
    public View topBgView;

    public CommonDialog(Activity activity) {
        this(activity, R.style.CustomDialog);
    }

    public CommonDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    public CommonDialog hideTopBg() {
        if (topBgView == null) {
            // The view is looked up lazily, so this works only once the content view has been set.
            topBgView = findViewById(R.id.vBgTopDialog);
        }
        topBgView.setVisibility(View.GONE);
        return this;
    }

    public final void bindViews() {
        titleView = findViewById(R.id.tvTitle);
        messageView = findViewById(R.id.tvMessage);
        leftButton = findViewById(R.id.tvBtnLeft);
        splitLine = findViewById(R.id.lineSplitV);
        rightButton = findViewById(R.id.tvBtnRight);
        bottomLine = findViewById(R.id.vLine);
    }

    public void clickRightButton() {
        // Runs onClick with the right button's id, as a real tap would, provided setTextsFull has
        // already attached the click listener.
        rightButton.performClick();
    }

    public CommonDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog setRightCountdownText(CharSequence text, int seconds) {
        SpannableUtils builder = new SpannableUtils();
        // For example, seconds 5 and text OK render as a smaller gray "(5秒后) " prefix followed by
        // OK; nothing here schedules updates, so each new second needs another call.
        builder.append("(" + seconds + "秒后) ").setForegroundColor(ContextCompat.getColor(getContext(), R.color.white_gray)).setFontSize(12, true);
        builder.append(text);
        rightButton.setText(builder.create());
        return this;
    }

    public CommonDialog enableMessageLinks() {
        // Lets ClickableSpan ranges in the message, such as ColorLinkSpan, react to taps; the
        // transparent highlight hides the background that would otherwise appear on a tap.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        return this;
    }

    /**
     * 设置文字
     *
     * @param title             标题
     * @param message           正文
     * @param cancelText        取消按钮
     * @param confirmText       确定按钮
     * @return 当前
     */
    public CommonDialog setTexts(CharSequence title, CharSequence message, String cancelText, String confirmText) {
        // The dialog is not cancelable by the back key or by an outside touch, and the right
        // button closes it.
        return setTextsCancelable(title, message, cancelText, confirmText, false, true);
    }

    /**
     * 设置文本，以及设置返回键和页面点击是否可关闭
     * <p>设置 按钮点击后是否自动关闭</p>
     *
     * @param title             标题
     * @param message           正文
     * @param cancelText        取消按钮
     * @param confirmText       确定按钮
     * @param cancelable        返回键和页面点击是否可关闭
     * @param dismissOnRight    点击确定 是否自动关闭弹窗
     * @return 当前对象
     */
    public CommonDialog setTextsCancelable(CharSequence title, CharSequence message, String cancelText, String confirmText, boolean cancelable, boolean dismissOnRight) {
        return setTextsFull(title, message, cancelText, confirmText, cancelable, dismissOnRight, false);
    }

    public CommonDialog setTextsFull(CharSequence title, CharSequence message, String leftText, String rightText, boolean cancelable, boolean dismissOnRight, boolean centerMessage) {

        // An empty or null title hides the title view; a non-empty one only sets the text and
        // leaves visibility as it is.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // When this is false, the message keeps the layout's own gravity.
        if (centerMessage) {
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        messageView.setText(message);
        // Without left text the dialog shows only the right button, so the vertical split line and
        // the bottom line are hidden as well; the hidden left button gets no click listener.
        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        } else {
            leftButton.setText(leftText);
            leftButton.setOnClickListener(this);
        }
        rightButton.setText(rightText);
        rightButton.setOnClickListener(this);
        // The same flag governs both the back key and taps outside the window.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        this.dismissOnRight = dismissOnRight;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBtnLeft) {
            // The dialog is dismissed before the listener runs, so the listener's code always runs
            // after the dialog has closed.
            if (dismissOnLeft) {
                dismiss();
            }
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (id == R.id.tvBtnRight) {
            if (dismissOnRight) {
                dismiss();
            }
            if (listener != null) {
                listener.onRightClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        bindViews();
    }

    @Override
    public void show() {
        super.show();
        //令对话框越大
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Widens the shown window to the full screen width; its height follows the content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

}
