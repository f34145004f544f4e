/*
 * Binds one route row to a RouteBean plus a click and a long-click listener, supplied as variables
 * 3, 1 and 5. There are no observable fields, so only the three setters mark dirty bits (0x1
 * route, 0x2 click, 0x4 long click), and invalidateAll sets 0x8. executeBindings snapshots and
 * clears those bits. When 0x1 or 0x8 is set it derives texts, visibilities and a background color
 * from the route. Each listener is applied only when its own bit or 0x8 is set. The long-click
 * listener goes through one reused OnLongClickWrapper held in longClickWrapper.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;

public class RouteItemBinding2 extends RouteItemBindingBase   {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Places views that carry no binding expression at fixed array indices: ivTypePointStart at 9,
     * ivTypePointEnd at 10, layoutExtra at 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivTypePointStart, 9);
        sViewsWithIds.put(R.id.ivTypePointEnd, 10);
        sViewsWithIds.put(R.id.layoutExtra, 11);
    }
    // listeners
    public OnLongClickWrapper longClickWrapper;

    /**
     * mapBindings fills a 12-element array, indices 0 to 11, which the array constructor hands to
     * the superclass.
     */
    public RouteItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the superclass means no observable slots, so onFieldChange has nothing to
     * handle.
     */
    public RouteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags mapBindings relied on; rowLayout's tag is later reused to hold
        // the bound route.
        this.imageLeft.setTag(null);
        this.rowLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.distanceText.setTag(null);
        this.addressText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body, so invalidateAll replaces the
        // all-ones value with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks, 0x9, 0xa and 0xc, so one invalidation rewrites the
                // route views and both listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recognizes ids 3, 1 and 5; any other id returns false, and a value of the wrong type makes
     * its cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setRoute((love.meaningful.chejinjing.db.entity.RouteBean) variable);
            }
            else if (1 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (5 == variableId) {
                setLongClickListener((android.view.View.OnLongClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x2 is read by the 0xa branch, so the row's click listener is replaced on the next pass;
     * null removes it.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * A null route is allowed: every derived value then falls back to its default, hiding most of
     * the row.
     */
    public void setRoute(@Nullable love.meaningful.chejinjing.db.entity.RouteBean route) {
        this.route = route;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is read by the 0xc branches, which rebuild the wrapper delegate and reattach it.
     */
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Nothing is ever registered, so there is no field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setter call made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String routeEndText = null;
        java.lang.String routeTimesTvTimesResourcesGetStringRStringTimesFormatVMrouteTimes = null;
        // The listeners and route are read from their fields once, so the whole pass uses one
        // consistent set of values.
        android.view.View.OnLongClickListener longClickListener = this.longClickListener;
        int routePosition = 0;
        int routeDefaultCollectViewGoneViewVisible = 0;
        java.lang.String routeWayPoints = null;
        love.meaningful.chejinjing.db.entity.RouteBean route = this.route;
        int routePayVisibility = 0;
        int colorDefaultColor = 0;
        java.lang.String routeTitle = null;
        int routeTitleVisibility = 0;
        int routeTimesVisibility = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String startText = null;
        int routeDefaultWaypointsVisibilityViewGoneViewVisible = 0;
        int routeTimes = 0;
        love.meaningful.chejinjing.bean.RouteExt routeDefaultRouteExt = null;
        int routeCollect = 0;
        OnLongClickWrapper longClickListenerAndroidViewViewOnLongClickListener = null;

        // 0x9 means a new route or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null route, collect, times, position and pay stay 0 and the strings stay
                // null.
                if (route != null) {
                    // read route.collect
                    routeCollect = route.getCollect();
                    // read route.times
                    routeTimes = route.getTimes();
                    // read route.endText
                    routeEndText = route.getEndText();
                    // read route.wayPointsText
                    routeWayPoints = route.getWayPointsText();
                    // read route.title
                    routeTitle = route.getTitle();
                    // read route.startText
                    startText = route.getStartText();
                    // read route.routeExtBean
                    routeDefaultRouteExt = route.getRouteExtBean();
                    // read route.position
                    routePosition = route.getPosition();
                }


                // Only a value of exactly 1 counts as collected; for example 0 or 2 hides
                // priceText.
                boolean isCollected = routeCollect == 1;
                // Zero or negative counts hide distanceText; for example times 3 shows it.
                boolean hasTimes = routeTimes > 0;
                // read @string/times_format
                routeTimesTvTimesResourcesGetStringRStringTimesFormatVMrouteTimes = distanceText.getResources().getString(R.string.times_format, routeTimes);
                // TextUtils.isEmpty treats both null and the empty string as empty, which hides
                // the view.
                boolean wayPointsEmpty = TextUtils.isEmpty(routeWayPoints);
                boolean titleEmpty = TextUtils.isEmpty(routeTitle);
                // Any position above 0 picks bg_white_top_color; 0 or below picks white.
                boolean isTopPosition = routePosition > 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(isCollected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(hasTimes) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(wayPointsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(isTopPosition) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                int routePay = 0;
                // A null extension bean leaves pay at 0, so timeText is hidden.
                if (routeDefaultRouteExt != null) {
                    // read route.routeExtBean.pay
                    routePay = routeDefaultRouteExt.getPay();
                }
                // read (route.collect == 1) ? View.VISIBLE : View.GONE
                routeDefaultCollectViewGoneViewVisible = isCollected ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read (route.times > 0) ? View.VISIBLE : View.GONE
                routeTimesVisibility = hasTimes ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read android.text.TextUtils.isEmpty(route.wayPointsText) ? View.GONE : View.VISIBLE
                routeDefaultWaypointsVisibilityViewGoneViewVisible = wayPointsEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read android.text.TextUtils.isEmpty(route.title) ? View.GONE : View.VISIBLE
                routeTitleVisibility = titleEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, route.position > 0 ? R.color.bg_white_top_color : R.color.white)
                colorDefaultColor = ViewDataBinding.getColorFromResource(this.rowLayout, isTopPosition ? R.color.bg_white_top_color : R.color.white);
                // Only pay exactly 1 shows timeText; for example pay 2 hides it.
                boolean isPaid = routePay == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(isPaid) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read (route.routeExtBean.pay == 1) ? View.VISIBLE : View.GONE
                routePayVisibility = isPaid ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Runs only when the long-click bit or invalidation is set and a listener exists;
        // otherwise the local stays null and null is what reaches the row.
        if ((dirtyFlags & 0xcL) != 0 && longClickListener != null) {

                // One wrapper is kept per binding and reused across passes; only its delegate
                // changes.
                OnLongClickWrapper wrapper = this.longClickWrapper;
                if (wrapper == null) {
                    wrapper = new OnLongClickWrapper();
                    this.longClickWrapper = wrapper;
                }
                // setListener returns the wrapper itself here because the listener was checked
                // non-null.
                longClickListenerAndroidViewViewOnLongClickListener = wrapper.setListener(longClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // imageLeft and statusText share the waypoint visibility, so both hide together when
            // the waypoint text is empty.
            this.imageLeft.setVisibility(routeDefaultWaypointsVisibilityViewGoneViewVisible);
            // The color int is turned into a drawable before being set as the row background.
            ViewBindingAdapter.setBackground(this.rowLayout, Converters.convertColorToDrawable(colorDefaultColor));
            // Stores the current route, or null, as the row's tag on every route rebind.
            this.rowLayout.setTag(route);
            TextViewBindingAdapter.setText(this.nameText, routeEndText);
            // timeText's visibility follows the pay flag, not the time fields.
            this.timeText.setVisibility(routePayVisibility);
            TextViewBindingAdapter.setText(this.distanceText, routeTimesTvTimesResourcesGetStringRStringTimesFormatVMrouteTimes);
            this.distanceText.setVisibility(routeTimesVisibility);
            TextViewBindingAdapter.setText(this.addressText, routeTitle);
            this.addressText.setVisibility(routeTitleVisibility);
            this.priceText.setVisibility(routeDefaultCollectViewGoneViewVisible);
            // tagText shows the start text and nameText the end text.
            TextViewBindingAdapter.setText(this.tagText, startText);
            TextViewBindingAdapter.setText(this.statusText, routeWayPoints);
            this.statusText.setVisibility(routeDefaultWaypointsVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Applied on click or invalidation bits only; a null listener removes the row's click
            // handling.
            this.rowLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setLongClickListener(this.rowLayout, longClickListenerAndroidViewViewOnLongClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnLongClickWrapper implements android.view.View.OnLongClickListener{
        /**
         * Delegate that onLongClick forwards to; setListener swaps it while the wrapper object
         * stays the same.
         */
        public android.view.View.OnLongClickListener listener;

        /**
         * Returns this for a non-null listener and null otherwise, so callers get null instead of
         * a wrapper with nothing to call.
         */
        public OnLongClickWrapper setListener(android.view.View.OnLongClickListener listener) {
            this.listener = listener;
            return listener == null? null : this;
        }

        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Forwards the view and returns the delegate's result, which tells the platform
            // whether the long click was consumed.
            return this.listener.onLongClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): route
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): longClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): route.times > 0
        flag 5 (0x20L): route.times > 0
        flag 6 (0x40L): android.text.TextUtils.isEmpty(route.wayPointsText)
        flag 7 (0x80L): android.text.TextUtils.isEmpty(route.wayPointsText)
        flag 8 (0x100L): route.collect == 1
        flag 9 (0x200L): route.collect == 1
        flag 10 (0x400L): android.text.TextUtils.isEmpty(route.title)
        flag 11 (0x800L): android.text.TextUtils.isEmpty(route.title)
        flag 12 (0x1000L): route.position > 0
        flag 13 (0x2000L): route.position > 0
        flag 14 (0x4000L): route.routeExtBean.pay == 1
        flag 15 (0x8000L): route.routeExtBean.pay == 1
    flag mapping end*/
}
