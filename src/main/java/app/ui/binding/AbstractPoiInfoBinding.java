package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.MyPoiInfo;

/**
 * Base binding for one POI item row; poiInfo and clickHandler are the variables its subclass
 * binds.
 */
public abstract class AbstractPoiInfoBinding extends ViewDataBinding {

    // fields
    public final TextView tvPoiName;
    // variables
    public MyPoiInfo poiInfo;
    // methods
    public AbstractPoiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivPoiIcon
            , ConstraintLayout layoutPoiItem
            , TextView tvPoiName
            , TextView tvPoiAddress
            , TextView tvPoiDistance
            , TextView tvPoiTag
            , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPoiIcon = ivPoiIcon;
        this.layoutPoiItem = layoutPoiItem;
        this.tvPoiName = tvPoiName;
        this.tvPoiAddress = tvPoiAddress;
        this.tvPoiDistance = tvPoiDistance;
        this.tvPoiTag = tvPoiTag;
        this.viewDivider = viewDivider;
    }

    public final ImageView ivPoiIcon;
    public final ConstraintLayout layoutPoiItem;
    public final TextView tvPoiAddress;
    public final TextView tvPoiDistance;
    public final TextView tvPoiTag;
    public final View viewDivider;
    // variable values
    public View.OnClickListener clickHandler;
}
