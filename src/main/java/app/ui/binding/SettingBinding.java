/*
 * Abstract data-binding holder for a layout bound to a SettingViewModel. A subclass locates
 * twenty-three views: five images, a frame, five KeyValueLayout rows, two constraint layouts, a
 * title bar, three text views and six dividers. The constructor stores each in a final field,
 * while the binding component, root view and observable-field count go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.KeyValueLayout;
import love.meaningful.chejinjing.viewmodel.SettingViewModel;
import love.meaningful.widgets.TopTitleBar;

public abstract class SettingBinding extends ViewDataBinding {

    @Nullable
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FrameLayout layoutFrame;

    @NonNull
    public final KeyValueLayout itemFirst;

    @NonNull
    public final KeyValueLayout itemSecond;

    @NonNull
    public final KeyValueLayout itemThird;

    @NonNull
    public final KeyValueLayout itemFourth;

    @NonNull
    public final KeyValueLayout itemFifth;

    @NonNull
    public final ConstraintLayout layoutTop;

    @Nullable
    public final ConstraintLayout layoutBottom;

    @Nullable
    public final TopTitleBar titleBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @Nullable
    public final TextView tvHint;

    @Nullable
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final View dividerThird;

    @NonNull
    public final View dividerFourth;

    @NonNull
    public final View dividerFifth;

    @Nullable
    public final View dividerSixth;
    /**
     * The only non-final field. It starts null and may be replaced after construction, unlike the
     * views.
     */
    @Nullable
    public SettingViewModel viewModel;

    /**
     * Arguments are positional, and the five ImageViews, five KeyValueLayouts, three TextViews and
     * six divider Views each share a type. Swapping two of them at a call site still compiles and
     * stores the views in the wrong fields.
     */
    public SettingBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivBack
        , ImageView ivShare
        , ImageView ivAvatar
        , ImageView ivArrow
        , ImageView ivIcon
        , FrameLayout layoutFrame
        , KeyValueLayout itemFirst
        , KeyValueLayout itemSecond
        , KeyValueLayout itemThird
        , KeyValueLayout itemFourth
        , KeyValueLayout itemFifth
        , ConstraintLayout layoutTop
        , ConstraintLayout layoutBottom
        , TopTitleBar titleBar
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvHint
        , View dividerFirst
        , View dividerSecond
        , View dividerThird
        , View dividerFourth
        , View dividerFifth
        , View dividerSixth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivAvatar = ivAvatar;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.layoutFrame = layoutFrame;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.itemFifth = itemFifth;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvHint = tvHint;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.dividerSixth = dividerSixth;
    }

}
