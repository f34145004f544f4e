/*
 * Keeps final references to the views of one row layout: an ImageView, a ConstraintLayout
 * container, four TextViews and a divider. It also has two mutable slots, a MyPoiInfo and a
 * View.OnClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.MyPoiInfo;

public abstract class AbstractPoiInfoBinding extends ViewDataBinding {

    // fields
    public final TextView tvPoiSnippet;
    // variables
    public MyPoiInfo poiInfo;
    // methods
    public AbstractPoiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivRouteTo
            , ConstraintLayout layoutPoiItem
            , TextView tvPoiSnippet
            , TextView tvPoiDistance
            , TextView tvRouteTo
            , TextView tvPoiTitle
            , View viewDivider
    ) {
        // Only the view references are set here. poiInfo and clickHandler stay null until
        // something assigns them, so any code reading them must handle null.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRouteTo = ivRouteTo;
        this.layoutPoiItem = layoutPoiItem;
        this.tvPoiSnippet = tvPoiSnippet;
        this.tvPoiDistance = tvPoiDistance;
        this.tvRouteTo = tvRouteTo;
        this.tvPoiTitle = tvPoiTitle;
        this.viewDivider = viewDivider;
    }

    public final ImageView ivRouteTo;
    public final ConstraintLayout layoutPoiItem;
    public final TextView tvPoiDistance;
    public final TextView tvRouteTo;
    public final TextView tvPoiTitle;
    public final View viewDivider;
    // variable values
    public View.OnClickListener clickHandler;
}
