/*
 * Keeps final references to the sixteen views of a poster layout (five ImageViews, two
 * ConstraintLayouts and nine TextViews), plus a SharePosterViewModel slot. SharePosterBinding
 * below supplies each view from a fixed slot of its bindings array. It sets viewModel in
 * setViewModel and then reads the model's texts, bitmap and click listeners into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.SharePosterViewModel;

public abstract class AbstractSharePosterBinding extends ViewDataBinding {

    // fields
    public final ImageView ivPoster;
    /**
     * Two fields are declared ahead of the constructor and the rest after it. The order has no
     * effect, since every final field gets its single assignment in the constructor.
     */
    public final ConstraintLayout layoutPosterImage;
    // variables
    public SharePosterViewModel viewModel;
    // methods
    public AbstractSharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , ImageView ivPoster
            , ImageView ivActionLeft
            , ImageView ivActionCenter
            , ImageView ivActionRight
            , ConstraintLayout layoutPosterImage
            , ConstraintLayout layoutShare
            , TextView tvTitle
            , TextView tvSubtitle
            , TextView tvKeyAppName
            , TextView tvKeyDesc1
            , TextView tvKeySlogan
            , TextView tvRecommend
            , TextView tvLabelLeft
            , TextView tvLabelCenter
            , TextView tvLabelRight
    ) {
        // Parameter order matters. SharePosterBinding passes sixteen cast array slots by position,
        // so inserting or reordering a parameter would attach views to the wrong fields, or throw
        // ClassCastException where the types differ.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivPoster = ivPoster;
        this.ivActionLeft = ivActionLeft;
        this.ivActionCenter = ivActionCenter;
        this.ivActionRight = ivActionRight;
        this.layoutPosterImage = layoutPosterImage;
        this.layoutShare = layoutShare;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvKeyAppName = tvKeyAppName;
        this.tvKeyDesc1 = tvKeyDesc1;
        this.tvKeySlogan = tvKeySlogan;
        this.tvRecommend = tvRecommend;
        this.tvLabelLeft = tvLabelLeft;
        this.tvLabelCenter = tvLabelCenter;
        this.tvLabelRight = tvLabelRight;
    }

    public final ImageView ivIcon;
    public final ImageView ivActionLeft;
    public final ImageView ivActionCenter;
    public final ImageView ivActionRight;
    public final ConstraintLayout layoutShare;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvKeyAppName;
    public final TextView tvKeyDesc1;
    public final TextView tvKeySlogan;
    public final TextView tvRecommend;
    public final TextView tvLabelLeft;
    public final TextView tvLabelCenter;
    public final TextView tvLabelRight;
}
