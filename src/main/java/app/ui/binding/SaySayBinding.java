/*
 * Abstract binding for a list screen with a refresh layout, title bar, two contact text views, a
 * key-value row and a content frame, plus a mutable view model field that a subclass sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.meaningful.KeyValueLayout;
import love.meaningful.chejinjing.viewmodel.SaySayViewModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

public abstract class SaySayBinding extends ViewDataBinding {
    public SaySayViewModel mViewModel;
    public final FrameLayout flContent;
    public final EasyRefreshLayout refreshLayout;
    public final TopTitleBar titleBar;
    public final TextView tvCallUs;
    public final TextView tvWeChat;
    public final KeyValueLayout kvFaq;
    /**
     * Views are bound by argument position, so a subclass must supply them in exactly this order;
     * the view model is not a constructor argument.
     */
    public SaySayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flContent, EasyRefreshLayout refreshLayout, TopTitleBar titleBar
            , TextView tvCallUs, TextView tvWeChat, KeyValueLayout kvFaq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvCallUs = tvCallUs;
        this.tvWeChat = tvWeChat;
        this.kvFaq = kvFaq;
    }

}
