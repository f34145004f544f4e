package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.BindWeixinDialog;

/**
 * Holds the bind-WeChat dialog's views: the WeChat user's avatar and nickname, the hint and the
 * two buttons. Its variable is the dialog that handles the clicks.
 */
public abstract class DialogBindWeixinBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final LinearLayout userInfoLayout;
    public final View splitLine;
    public final TextView leftButton;
    public final TextView rightButton;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView nicknameText;
    public final View bottomLine;

    public DialogBindWeixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar, LinearLayout userInfoLayout, View splitLine, TextView leftButton,
            TextView rightButton, TextView hintText, TextView titleText, TextView nicknameText,
            View bottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.userInfoLayout = userInfoLayout;
        this.splitLine = splitLine;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.hintText = hintText;
        this.titleText = titleText;
        this.nicknameText = nicknameText;
        this.bottomLine = bottomLine;
    }

    public void setHandler(BindWeixinDialog handler) {
        bindItem(handler);
    }

    public abstract void bindItem(BindWeixinDialog item);
}
