/*
 * Abstract binding for one route row. Its icons, badge, texts and root layout are final views; a
 * RouteMaked value and three listeners sit in mutable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.RouteMaked;

public abstract class RouteItemBinding extends ViewDataBinding {
    /**
     * The constructor sets neither the two click listeners, the long-click listener nor the route,
     * so all four stay null until they are assigned.
     */
    public View.OnClickListener clickListener;
    public View.OnClickListener longClickListener;
    public View.OnLongClickListener itemLongClickListener;
    public final ConstraintLayout clRoot;
    public final ImageView ivArrow;
    public final ImageView ivBadge;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    public RouteMaked route;
    public final TextView tvDesc;
    public final TextView tvStatus;
    public final TextView tvSubTitle;
    public final TextView tvTag;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * Views are matched by argument order: ivIcon and ivArrow come before clRoot, the text views
     * follow, and ivBadge and ivMore come last.
     */
    public RouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon, ImageView ivArrow,ConstraintLayout clRoot, TextView tvTitle, TextView tvSubTitle
            , TextView tvTime, TextView tvStatus, TextView tvDesc, TextView tvTag, ImageView ivBadge
            , ImageView ivMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTime = tvTime;
        this.tvStatus = tvStatus;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.ivBadge = ivBadge;
        this.ivMore = ivMore;
    }

}
