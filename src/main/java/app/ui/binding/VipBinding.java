package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.VipViewModel;
import love.meaningful.widgets.TopTitleBar;

/**
 * Holds the VIP page's views: the VIP state line, the three price choices (layoutItem1 is choice
 * 0, layoutItem2 choice 3, layoutItem3 choice 2), the benefits and the pay button.
 */
public abstract class VipBinding extends ViewDataBinding {
    public final ImageView ivArrowMakeRoute;
    public final ImageView vipIcon;
    public final ConstraintLayout btnVipHelp;
    public final ConstraintLayout layoutVipTip;
    public final ConstraintLayout layoutItem1;
    public final ConstraintLayout layoutItem2;
    public final ConstraintLayout layoutItem3;
    public final TopTitleBar titleBar;
    public final TextView tvEnjoy1;
    public final TextView tvEnjoy2;
    public final TextView tvEnjoy3;
    public final TextView tvEnjoy4;
    public final TextView tvEnjoy5;
    public final TextView tvEnjoy6;
    public final TextView tvEnjoyAppend1;
    public final TextView tvEnjoyAppend2;
    public final TextView tvEnjoyAppend3;
    public final TextView tvEnjoyAppend4;
    public final TextView tvBindWxHint;
    public final TextView tvVipTip;
    public final TextView tvVipButton;
    public final TextView tvFeeOption0;
    public final TextView tvFeeOption3;
    public final TextView tvFeeOption2;
    public final TextView tvFeeShow;
    public final TextView tvTimeOption0;
    public final TextView tvTimeOption3;
    public final TextView tvTimeOption2;

    public VipViewModel viewModel;

    public VipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrowMakeRoute, ImageView vipIcon, ConstraintLayout btnVipHelp,
            ConstraintLayout layoutVipTip, ConstraintLayout layoutItem1, ConstraintLayout layoutItem2,
            ConstraintLayout layoutItem3, TopTitleBar titleBar, TextView tvEnjoy1, TextView tvEnjoy2,
            TextView tvEnjoy3, TextView tvEnjoy4, TextView tvEnjoy5, TextView tvEnjoy6,
            TextView tvEnjoyAppend1, TextView tvEnjoyAppend2, TextView tvEnjoyAppend3,
            TextView tvEnjoyAppend4, TextView tvBindWxHint, TextView tvVipTip, TextView tvVipButton,
            TextView tvFeeOption0, TextView tvFeeOption3, TextView tvFeeOption2, TextView tvFeeShow,
            TextView tvTimeOption0, TextView tvTimeOption3, TextView tvTimeOption2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowMakeRoute = ivArrowMakeRoute;
        this.vipIcon = vipIcon;
        this.btnVipHelp = btnVipHelp;
        this.layoutVipTip = layoutVipTip;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutItem3 = layoutItem3;
        this.titleBar = titleBar;
        this.tvEnjoy1 = tvEnjoy1;
        this.tvEnjoy2 = tvEnjoy2;
        this.tvEnjoy3 = tvEnjoy3;
        this.tvEnjoy4 = tvEnjoy4;
        this.tvEnjoy5 = tvEnjoy5;
        this.tvEnjoy6 = tvEnjoy6;
        this.tvEnjoyAppend1 = tvEnjoyAppend1;
        this.tvEnjoyAppend2 = tvEnjoyAppend2;
        this.tvEnjoyAppend3 = tvEnjoyAppend3;
        this.tvEnjoyAppend4 = tvEnjoyAppend4;
        this.tvBindWxHint = tvBindWxHint;
        this.tvVipTip = tvVipTip;
        this.tvVipButton = tvVipButton;
        this.tvFeeOption0 = tvFeeOption0;
        this.tvFeeOption3 = tvFeeOption3;
        this.tvFeeOption2 = tvFeeOption2;
        this.tvFeeShow = tvFeeShow;
        this.tvTimeOption0 = tvTimeOption0;
        this.tvTimeOption3 = tvTimeOption3;
        this.tvTimeOption2 = tvTimeOption2;
    }

    public abstract void setViewModel(VipViewModel viewModel);
}
