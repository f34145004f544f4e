/*
 * Abstract data-binding holder for an item layout bound to a MyPoiInfo. It stores a root
 * ConstraintLayout and a name TextView that a subclass hands in, and exposes two settable slots, a
 * click listener and the item, both null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.MyPoiInfo;

public abstract class PoiItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @Nullable
    public final TextView tvName;
    @Nullable
    public android.view.View.OnClickListener clickListener;
    @Nullable
    public MyPoiInfo poiInfo;

    public PoiItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout layoutRoot
        , TextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvName = tvName;
    }

}
