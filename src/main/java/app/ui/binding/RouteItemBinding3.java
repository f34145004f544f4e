/*
 * Holds the eleven views of a route row and the two variables that a subclass binds into them: a
 * nullable route item and a click listener. The views are fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.RspRoutes;

public abstract class RouteItemBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivTypeMain;
    @NonNull
    public final ImageView ivTypeEnd;
    @NonNull
    public final ImageView ivTypeStart;
    /**
     * Only the view reference is kept; nothing declared here binds into it.
     */
    @NonNull
    public final ConstraintLayout layoutExtra;
    @NonNull
    public final ConstraintLayout routeLayout;
    @NonNull
    public final TextView tvWayPoints;
    @NonNull
    public final TextView tvEndText;
    @NonNull
    public final TextView tvTimes;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvStartText;
    @NonNull
    public final TextView tvRouteNote;
    @Nullable
    public RspRoutes route;
    @Nullable
    public View.OnClickListener clickListener;
    /**
     * Parameters are stored by position: poiLayout becomes routeLayout and tvDesc becomes
     * tvWayPoints, while the rest keep their names. The int goes to the base class as its count of
     * observed fields.
     */
    public RouteItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivTypeMain, ImageView ivTypeEnd, ImageView ivTypeStart
            , ConstraintLayout layoutExtra
            , ConstraintLayout poiLayout, TextView tvDesc, TextView tvEndText, TextView tvTimes, TextView tvCollect, TextView tvStartText, TextView tvRouteNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTypeMain = ivTypeMain;
        this.ivTypeEnd = ivTypeEnd;
        this.ivTypeStart = ivTypeStart;
        this.layoutExtra = layoutExtra;
        this.routeLayout = poiLayout;
        this.tvWayPoints = tvDesc;
        this.tvEndText = tvEndText;
        this.tvTimes = tvTimes;
        this.tvCollect = tvCollect;
        this.tvStartText = tvStartText;
        this.tvRouteNote = tvRouteNote;
    }
}
