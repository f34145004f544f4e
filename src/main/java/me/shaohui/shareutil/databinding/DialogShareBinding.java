/*
 * Declares the typed view holder for the dialog_share layout: seven final references to the share
 * dialog's icons, labels and container, plus static factories. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_share, and every bind overload ends in
 * ViewDataBinding.bind; both cast the result to this type. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package me.shaohui.shareutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.shaohui.shareutil.R;

public abstract class DialogShareBinding extends ViewDataBinding{
    /**
     * Each view field is set once by the constructor from views already located in the inflated
     * layout, so it stays fixed for the life of the binding.
     */
    @NonNull
    public final ImageView ivShareCircle;
    @NonNull
    public final ImageView ivShareCopyLink;
    @NonNull
    public final ImageView ivShareWx;
    @NonNull
    public final ConstraintLayout layoutShare;
    @NonNull
    public final TextView tvShareCircle;
    @NonNull
    public final TextView tvShareCopyLink;
    @NonNull
    public final TextView tvShareWx;

    /**
     * Subclasses pass the views in this exact parameter order; swapping two arguments of the same
     * type would still compile but would bind the wrong view.
     */
    public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivShareCircle, ImageView ivShareCopyLink, ImageView ivShareWx, ConstraintLayout layoutShare, TextView tvShareCircle, TextView tvShareCopyLink, TextView tvShareWx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShareCircle = ivShareCircle;
        this.ivShareCopyLink = ivShareCopyLink;
        this.ivShareWx = ivShareWx;
        this.layoutShare = layoutShare;
        this.tvShareCircle = tvShareCircle;
        this.tvShareCopyLink = tvShareCopyLink;
        this.tvShareWx = tvShareWx;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view stays detached; this matches calling the
        // three-argument form with null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogShareBinding)inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated root detached, so the caller
        // can add it elsewhere, for example as a dialog's content.
        return (DialogShareBinding)inflateInternal(inflater, R.layout.dialog_share, null, false, component);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
    }
}
