/*
 * Fills one route row from an RspRoutes item. It sets the start, end and waypoint texts, a summary
 * from AdminViewModel.describeRoute, a times text and several visibilities, plus the row tag and
 * click listener. setRoute and setClickListener mark separate dirty bits. executeBindings copies
 * and clears them, reads the inner RouteBean once, derives texts and visibilities, then writes
 * only what changed. setLongClickListener accepts its variable id but stores nothing.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import love.meaningful.chejinjing.bean.RspRoutes;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.viewmodel.AdminViewModel;

public class RouteItemBindingImpl extends RouteItemBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are looked up by id into slots 8 to 10; they get no tag reset and no bound
        // values below.
        sViewsWithIds.put(R.id.ivTypePointStart, 8);
        sViewsWithIds.put(R.id.ivTypePointEnd, 9);
        sViewsWithIds.put(R.id.layoutExtra, 10);
    }
    /**
     * Bits are 0x2 route, 0x4 click listener and 0x8 full refresh, while 0x10 to 0x200 record
     * branch results. No setter here sets 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    // variables
    public RouteItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , sIncludes, sViewsWithIds));
    }
    public RouteItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot mapping is 1 main icon, 9 end icon, 8 start icon, 10 extra layout, 0 row, 5
        // waypoint summary, 4 end text, 7 times, 6 collect, 2 start text and 3 route note.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.ivTypeMain.setTag(null);
        this.routeLayout.setTag(null);
        this.tvWayPoints.setTag(null);
        this.tvEndText.setTag(null);
        this.tvTimes.setTag(null);
        this.tvCollect.setTag(null);
        this.tvStartText.setTag(null);
        this.tvRouteNote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 returns true even though its setter does nothing, so callers see it as handled.
        if (5 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        }
        else if (3 == variableId) {
            setRoute((RspRoutes) variable);
        }
        else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Has no body: the listener is neither kept nor applied to any view, and no dirty bit is set.
     */
    public void setLongClickListener(@Nullable View.OnLongClickListener LongClickListener) {
    }
    public void setRoute(@Nullable RspRoutes Route) {
        this.route = Route;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RspRoutes route = this.route;
        View.OnClickListener clickListener = this.clickListener;
        RouteBean route1 = null;
        String wayPointsText = null;
        boolean wayPointsEmity = false;
        int RouteTimes = 0;
        boolean RouteTimesVisible = false;
        String RouteEndText = null;
        String RouteStartText = null;
        int RouteCollect = 0;
        boolean RouteCollectVisible = false;
        String describe = null;
        int wayPointsEmityViewGONEViewVISIBLE = 0;
        String RouteTimes1 = null;
        int routeTimesVisibleViewVISIBLEViewGONE = 0;
        int collectVisibleViewVISIBLEViewGONE = 0;

        // 0xa is route 0x2 or full refresh 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                if (route != null) {
                    // read route.route
                    route1 = route.getRoute();
                }
                // read AdminViewModel.describeRoute(route)
                describe = AdminViewModel.describeRoute(route);


                // A missing inner bean leaves the texts null and times and collect at 0. That
                // hides the times view, the collect view, the main icon and the route note.
                if (route1 != null) {
                    // read route.getWayPointsText()
                    wayPointsText = route1.getWayPointsText();
                    // read route.times
                    RouteTimes = route1.getTimes();
                    // read route.endText
                    RouteEndText = route1.getEndText();
                    // read route.collect
                    RouteCollect = route1.getCollect();
                    // read route.startText
                    RouteStartText = route1.getStartText();
                }

                // read android.text.TextUtils.isEmpty(route.getWayPointsText())
                wayPointsEmity = TextUtils.isEmpty(wayPointsText);
                // read @string/times_format
                RouteTimes1 = tvTimes.getResources().getString(R.string.times_format, Integer.valueOf(RouteTimes));
                // read route.times > 0
                RouteTimesVisible = (RouteTimes) > (0);
                // read route.collect == 1
                RouteCollectVisible = (RouteCollect) == (1);

                // Example: empty waypoint text gives GONE for both the main icon and the route
                // note. Times 3 shows the formatted times, while 0 hides it. Only a collect value
                // of exactly 1 shows the collect view, so 2 hides it.
                if(wayPointsEmity) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(RouteTimesVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(RouteCollectVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read routeTimesVisible ? View.VISIBLE : View.GONE
                routeTimesVisibleViewVISIBLEViewGONE = ((RouteTimesVisible) ? (View.VISIBLE) : (View.GONE));
                // read isCollectVisible ? View.VISIBLE : View.GONE
                collectVisibleViewVISIBLEViewGONE = ((RouteCollectVisible) ? (View.VISIBLE) : (View.GONE));
                // read android.text.TextUtils.isEmpty(route.getWayPointsText()) ? View.GONE : View.VISIBLE
                wayPointsEmityViewGONEViewVISIBLE = ((wayPointsEmity) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The main icon follows the same waypoint-emptiness check as the route note.
            this.ivTypeMain.setVisibility(wayPointsEmityViewGONEViewVISIBLE);
            this.routeLayout.setTag((route));
            // tvWayPoints gets the describeRoute summary, while the raw waypoint text goes to
            // tvRouteNote.
            TextViewBindingAdapter.setText(this.tvWayPoints, describe);
            TextViewBindingAdapter.setText(this.tvEndText, RouteEndText);
            TextViewBindingAdapter.setText(this.tvTimes, RouteTimes1);
            this.tvTimes.setVisibility(routeTimesVisibleViewVISIBLEViewGONE);
            this.tvCollect.setVisibility(collectVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvStartText, RouteStartText);
            TextViewBindingAdapter.setText(this.tvRouteNote, wayPointsText);
            this.tvRouteNote.setVisibility(wayPointsEmityViewGONEViewVISIBLE);
        }
        // 0xc is click listener 0x4 or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.routeLayout.setOnClickListener(clickListener);
        }
    }
}
