/*
 * Holds the five views of a point row and the three variables that a subclass binds into them: the
 * nullable item and separate click and long-click listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.db.entity.MyPoi;

public abstract class PoiItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout poiLayout;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTimes;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivPointLocation;
    @Nullable
    public MyPoi poi;
    @Nullable
    public View.OnLongClickListener longClickListener;
    @Nullable
    public View.OnClickListener clickListener;
    /**
     * Arguments are stored by matching name, but the image comes first in the parameter list,
     * unlike the field order, so callers must pass it first. The int is the base class's count of
     * observed fields.
     */
    public PoiItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPointLocation, ConstraintLayout poiLayout, TextView tvDesc, TextView tvTimes, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPointLocation = ivPointLocation;
        this.poiLayout = poiLayout;
        this.tvDesc = tvDesc;
        this.tvTimes = tvTimes;
        this.tvTitle = tvTitle;
    }
}
