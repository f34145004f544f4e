/*
 * Holds the three views of a location row and the two nullable variables that a subclass binds
 * into them: the location item and a click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.LocationCamera;

public abstract class LocationItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout locationLayout;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @Nullable
    public LocationCamera location;
    @Nullable
    public View.OnClickListener clickListener;
    /**
     * Views are stored by position: poiLayout becomes locationLayout, tvDesc becomes tvDate and
     * tvTitle becomes tvName. The int goes to the base class.
     */
    public LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout poiLayout, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationLayout = poiLayout;
        this.tvDate = tvDesc;
        this.tvName = tvTitle;
    }
}
