/*
 * Binds one route row from a RouteBean and a click listener. setRoute and setClickListener store
 * the value, set bits 0x1 and 0x2 and request a rebind, while invalidateAll sets 0x8 as a full
 * refresh. executeBindings takes and clears the flags. When 0x1 or 0x8 is set, it derives texts,
 * visibilities, the checked state and the background colour from the route. When 0x2 or 0x8 is
 * set, it attaches the listener to the row root. setVariable routes ids 3, 1 and 5 to the route,
 * listener and long-click setters, and the long-click setter keeps nothing.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.houapps.jin.jing.R;

import love.meaningful.chejinjing.bean.RouteExt;
import love.meaningful.chejinjing.db.entity.RouteBean;

public class RouteItemBinding4 extends RouteItemBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slots 10 to 12 are found by id, slots 1 to 9 by binding tag, and slot 0 is the root, which
    // gives the thirteen slots passed to mapBindings.
    sViewsWithIds.put(R.id.ivTypePointStart, 10);
    sViewsWithIds.put(R.id.ivTypePointEnd, 11);
    sViewsWithIds.put(R.id.layoutExtra, 12);
  }

  public long mDirtyFlags = -1L;

  public RouteItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public RouteItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order; for example the end
    // marker in slot 11 comes before the start marker in slot 10.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Only tag-found views are cleared; the two marker images and layoutExtra were found by id and
    // keep their tags.
    this.checkBox.setTag(null);
    this.ivStatus.setTag(null);
    this.layoutCollect.setTag(null);
    this.layoutRoot.setTag(null);
    this.tvEndText.setTag(null);
    this.tvPay.setTag(null);
    this.tvStartText.setTag(null);
    this.tvTimes.setTag(null);
    this.tvTitle.setTag(null);
    this.tvWayPoints.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Id 1 matches the setVariable branch that calls this setter, just as id 3 matches setRoute.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setRoute(@Nullable RouteBean route) {
    this.route = route;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in both the route mask 0x9 and the listener mask 0xa, so a full refresh rebinds
      // everything.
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
          // Unknown ids return false so the caller can tell the variable was not taken.
          variableSet = false;
      }
    return variableSet;
  }

  
  /**
   * setVariable accepts a long-click listener for id 5, but it is neither stored nor applied to
   * any view.
   */
  public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
      //not support
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RouteBean route = this.route;
    View.OnClickListener clickListener = this.clickListener;
    String routeWayPointsText = null;
    String routeEndText = null;
    String routeTitle = null;
    String routeStartText = null;
    String tvTimesText = null;
    boolean routeDirectionIs1 = false;
    int layoutRootBackgroundColor = 0;
    int wayPointsVisibility = 0;
    int tvTimesVisibility = 0;
    int tvTitleVisibility = 0;
    int layoutCollectVisibility = 0;
    int tvPayVisibility = 0;
    // 0x9 covers a route change (0x1) or a full refresh (0x8).
    if ((dirtyFlags & 0x9L) != 0) {
        int routeCollect = 0;
        int routeTimes = 0;
        int routeDirection = 0;
        int routePosition = 0;
        RouteExt routeExtBean = null;

        // A null route leaves the counts, direction, position and pay at 0 and all texts null, so
        // every optional view is hidden, the checkbox is unchecked and the background is white.
        if (route != null) {
            routeCollect = route.getCollect();
            routeTimes = route.getTimes();
            routeEndText = route.getEndText();
            routeWayPointsText = route.getWayPointsText();
            routeTitle = route.getTitle();
            routeStartText = route.getStartText();
            routeDirection = route.getDirection();
            routeExtBean = route.getRouteExtBean();
            routePosition = route.getPosition();
        }

        // Only a collect value of exactly 1 shows the collect mark; 0, 2 or any other value hides
        // it.
        boolean routeCollectIs1 = routeCollect == 1;
        boolean routeTimesAbove0 = routeTimes > 0;
        // read @string/times_format with route.times
        Resources resources = tvTimes.getResources();
        // The times text is built even for 0, but tvTimes is then hidden; with times 3 it formats
        // times_format with 3 and shows it.
        tvTimesText = resources.getString(R.string.times_format, routeTimes);
        boolean wayPointsEmpty = TextUtils.isEmpty(routeWayPointsText);
        boolean titleEmpty = TextUtils.isEmpty(routeTitle);
        routeDirectionIs1 = routeDirection == 1;
        // A position above 0, for example 2, picks bg_white_top_color for the row background; 0 or
        // a negative value gives white.
        boolean routePositionAbove0 = routePosition > 0;
        if((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= routeCollectIs1 ? 0x200L : 0x100L;
        }
        if((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= routeTimesAbove0 ? 0x20L : 0x10L;
        }
        if((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= wayPointsEmpty ? 0x80L : 0x40L;
        }
        if((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= titleEmpty ? 0x800L : 0x400L;
        }
        if((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= routePositionAbove0 ? 0x2000L : 0x1000L;
        }

        // read route.routeExtBean.pay
        int routeExtPay = routeExtBean != null ? routeExtBean.getPay() : 0;
        layoutCollectVisibility = routeCollectIs1 ? View.VISIBLE : View.GONE;
        tvTimesVisibility = routeTimesAbove0 ? View.VISIBLE : View.GONE;
        // An empty or null waypoint text hides both tvWayPoints and ivStatus, which share this
        // visibility.
        wayPointsVisibility = wayPointsEmpty ? View.GONE : View.VISIBLE;
        tvTitleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        // read position > 0 ? @color/bg_white_top_color : @color/white
        layoutRootBackgroundColor = routePositionAbove0 ? getColorFromResource(layoutRoot, R.color.bg_white_top_color) : getColorFromResource(layoutRoot, R.color.white);
        // Only a pay value of exactly 1 shows tvPay.
        boolean routeExtPayIs1 = routeExtPay == 1;
        if((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= routeExtPayIs1 ? 0x8000L : 0x4000L;
        }
        tvPayVisibility = routeExtPayIs1 ? View.VISIBLE : View.GONE;
    }
    // 0xa covers a listener change (0x2) or a full refresh (0x8).
    long clickListenerDirty = dirtyFlags & 0xaL;
    if ((dirtyFlags & 0x9L) != 0) {

        // A direction of 1 checks the box; 0 or any other value unchecks it.
        CompoundButtonBindingAdapter.setChecked(this.checkBox, routeDirectionIs1);
        this.ivStatus.setVisibility(wayPointsVisibility);
        ViewBindingAdapter.setBackground(this.layoutRoot, Converters.convertColorToDrawable(layoutRootBackgroundColor));
        // The row root carries its RouteBean as a tag, so a handler given the root view can read
        // the route back with getTag().
        this.layoutRoot.setTag(route);
        TextViewBindingAdapter.setText(this.tvEndText, routeEndText);
        this.tvPay.setVisibility(tvPayVisibility);
        TextViewBindingAdapter.setText(this.tvTimes, tvTimesText);
        this.tvTimes.setVisibility(tvTimesVisibility);
        TextViewBindingAdapter.setText(this.tvTitle, routeTitle);
        this.tvTitle.setVisibility(tvTitleVisibility);
        this.layoutCollect.setVisibility(layoutCollectVisibility);
        TextViewBindingAdapter.setText(this.tvStartText, routeStartText);
        TextViewBindingAdapter.setText(this.tvWayPoints, routeWayPointsText);
        this.tvWayPoints.setVisibility(wayPointsVisibility);
    }
    // A null listener removes the root's earlier one.
    if (clickListenerDirty != 0) {

        this.layoutRoot.setOnClickListener(clickListener);
    }
  }
}
