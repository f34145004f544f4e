/*
 * Abstract binding for a row layout that keeps twelve views in final fields: three image views,
 * two ConstraintLayouts and seven text views. A subclass constructor passes all of them in once.
 * Three nullable variables, a RouteBean and a click listener and a long-click listener, are plain
 * fields left for a subclass to fill and bind. Nothing here reads those variables or touches the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.db.entity.RouteBean;

public abstract class RouteItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView statusText;
    // variables
    @Nullable
    public RouteBean route;
    /**
     * The listener fields have no setter here, so they stay null until assigned.
     */
    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public View.OnLongClickListener longClickListener;

    /**
     * Each view argument is stored as it is, in the field of the same name; the local field count
     * goes unchanged to ViewDataBinding.
     */
    public RouteItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLeft
        , ImageView imageRight
        , ImageView imageBadge
        , ConstraintLayout itemLayout
        , ConstraintLayout rowLayout
        , TextView nameText
        , TextView timeText
        , TextView distanceText
        , TextView addressText
        , TextView priceText
        , TextView tagText
        , TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageBadge = imageBadge;
        this.itemLayout = itemLayout;
        this.rowLayout = rowLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.statusText = statusText;
    }
}
