package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import love.meaningful.chejinjing.bean.RouteMaked;

/**
 * Binds one order of the admin's route-making list (item_admin_make_route). Variables: 3 the
 * order, 4 the item click listener, 6 the page type (1 = handled history). The row and the refund
 * and show-again texts carry the order as their tag.
 */
public class ItemAdminMakeRouteBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout layoutItemRoot;
    @NonNull
    public final TextView tvRouteTitle;
    @NonNull
    public final TextView tvStartPoint;
    @NonNull
    public final TextView tvEndPoint;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvActionRefund;
    @NonNull
    public final TextView tvActionShowAgain;
    @Nullable
    public RouteMaked item;
    @Nullable
    public View.OnClickListener itemClickListener;
    public int type;
    public long mDirtyFlags = -1L;

    public ItemAdminMakeRouteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemAdminMakeRouteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutItemRoot = (ConstraintLayout) bindings[0];
        this.layoutItemRoot.setTag(null);
        this.tvRouteTitle = (TextView) bindings[1];
        this.tvRouteTitle.setTag(null);
        this.tvStartPoint = (TextView) bindings[2];
        this.tvStartPoint.setTag(null);
        this.tvEndPoint = (TextView) bindings[3];
        this.tvEndPoint.setTag(null);
        this.tvRemark = (TextView) bindings[4];
        this.tvRemark.setTag(null);
        this.tvActionRefund = (TextView) bindings[5];
        this.tvActionRefund.setTag(null);
        this.tvActionShowAgain = (TextView) bindings[6];
        this.tvActionShowAgain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 means "everything"; the order is 0x1, the click listener 0x2, the page type 0x4.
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
            setItem((RouteMaked) variable);
        } else if (4 == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        } else if (6 == variableId) {
            setType((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RouteMaked item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setItemClickListener(@Nullable View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setType(int type) {
        this.type = type;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
        RouteMaked item = this.item;
        View.OnClickListener itemClickListener = this.itemClickListener;
        String titleText = null;
        String startText = null;
        String endText = null;
        CharSequence remarkText = null;
        int remarkVisibility = View.GONE;

        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                titleText = item.getAdminMakeRouteText();
                startText = item.getStart();
                endText = item.getEnd();
                remarkText = item.getSpanRemark();
                remarkVisibility = TextUtils.isEmpty(remarkText) ? View.GONE : View.VISIBLE;
            }
            this.layoutItemRoot.setTag(item);
            this.tvActionRefund.setTag(item);
            this.tvActionShowAgain.setTag(item);
            TextViewBindingAdapter.setText(this.tvRouteTitle, titleText);
            TextViewBindingAdapter.setText(this.tvStartPoint, startText);
            TextViewBindingAdapter.setText(this.tvEndPoint, endText);
            TextViewBindingAdapter.setText(this.tvRemark, remarkText);
            this.tvRemark.setVisibility(remarkVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutItemRoot.setOnClickListener(itemClickListener);
            this.tvActionRefund.setOnClickListener(itemClickListener);
            this.tvActionShowAgain.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // a handled order can be moved back to the pending list
            this.tvActionShowAgain.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
