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

import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.impl.utils.CommonUtil;

/**
 * Binds one row of the user's route-making orders (item_help_make_route). Variables: 3 the order,
 * 1 the click listener (state and urgent texts), 5 the long-click listener (the whole row). The
 * clickable views carry the order as their tag.
 */
public class ItemHelpMakeRouteBinding extends RouteMakedItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 and 10 hold the two icons that take no bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRouteIcon, 9);
        sViewsWithIds.put(R.id.ivRouteTo, 10);
    }
    public long mDirtyFlags = -1L;

    public ItemHelpMakeRouteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemHelpMakeRouteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.distanceText.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 means "everything"; the route is 0x1, the click listener 0x2, the long-click
     * listener 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setRoute((RouteMaked) variable);
        } else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (5 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRoute(@Nullable RouteMaked route) {
        this.route = route;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLongClickListener(@Nullable View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteMaked route = this.route;
        View.OnClickListener clickListener = this.clickListener;
        View.OnLongClickListener longClickListener = this.longClickListener;
        String startText = null;
        String endText = null;
        CharSequence remarkText = null;
        String dateText = null;
        CharSequence stateText = null;
        int stateColor = 0;
        int remarkVisibility = View.GONE;
        int dateVisibility = View.GONE;
        int urgentBtnVisibility = View.GONE;
        int goAndBackVisibility = View.GONE;
        int urgentVisibility = View.GONE;

        if ((dirtyFlags & 0x9L) != 0) {
            if (route != null) {
                startText = route.getStart();
                endText = route.getEnd();
                remarkText = route.getSpanRemark();
                // createUts is in seconds
                dateText = CommonUtil.convertLongToStrDate(route.getCreateUts() * 1000L, "yyyy-MM-dd HH:mm");
                stateText = route.getMakeRouteStateText();
                stateColor = route.getMakeRouteStateColor();
                remarkVisibility = TextUtils.isEmpty(remarkText) ? View.GONE : View.VISIBLE;
                dateVisibility = route.isShowDatetime() ? View.VISIBLE : View.GONE;
                urgentBtnVisibility = route.isShowUrgentBtn() ? View.VISIBLE : View.GONE;
                goAndBackVisibility = route.getGoAndBack() == 2 ? View.VISIBLE : View.GONE;
                urgentVisibility = route.getUrgent() > 0 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The row and the two clickable texts carry the order, so one listener tells the rows
            // apart.
            this.container.setTag(route);
            TextViewBindingAdapter.setText(this.titleText, startText);
            TextViewBindingAdapter.setText(this.distanceText, endText);
            TextViewBindingAdapter.setText(this.tagText, remarkText);
            this.tagText.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.timeText, dateText);
            this.timeText.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.statusText, stateText);
            if (route != null) {
                this.statusText.setTextColor(stateColor);
            }
            this.statusText.setTag(route);
            this.priceText.setTag(route);
            this.priceText.setVisibility(urgentBtnVisibility);
            this.leftImage.setVisibility(goAndBackVisibility);
            this.rightImage.setVisibility(urgentVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.statusText.setOnClickListener(clickListener);
            this.priceText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setOnLongClickListener(longClickListener);
        }
    }
}
