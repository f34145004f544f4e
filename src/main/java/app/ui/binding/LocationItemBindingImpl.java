/*
 * Fills one location row with a name text, a date text built from the creation time, the row's tag
 * and its click listener. The two setters mark separate dirty bits and request a rebind.
 * executeBindings copies and clears those bits and updates only the views whose inputs changed, so
 * swapping the listener does not reformat the date.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.impl.utils.CommonUtil;

public class LocationItemBindingImpl extends LocationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. mapBindings fills three slots: 0 the row layout, 1 the name
        // text and 2 the date text.
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 click listener, 0x2 location and 0x4 full refresh. The constructor replaces the
     * initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    // variables
    public LocationItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }
    public LocationItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The local field count is zero because nothing here is registered as an observable, and
        // onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.locationLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Ids 1 and 3 are accepted; any other id returns false without touching state.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setLocation((LocationCamera) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLocation(@Nullable LocationCamera Location) {
        this.location = Location;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        View.OnClickListener clickListener = this.clickListener;
        LocationCamera location = this.location;
        String name = null;
        long createMillis = 0;
        String date = null;

        // 0x6 is location 0x2 or full refresh 0x4. With a null location the name stays null and
        // the date is formatted from 0.
        if ((dirtyFlags & 0x6L) != 0) {


                if (location != null) {
                    // read location.name
                    name = location.getName();
                    // read location.createMillis
                    createMillis = location.getCreateMillis();
                }


                // read CommonUtil.convertLongToStrDate(location.createMillis, "yyyy-MM-dd")
                date = CommonUtil.convertLongToStrDate(createMillis, "yyyy-MM-dd");
        }
        // 0x5 is listener 0x1 or full refresh. A null listener is passed straight to
        // setOnClickListener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.locationLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The row tag is set to the item, or cleared when the item is null, under the same
            // condition as the two texts.
            this.locationLayout.setTag((location));
            TextViewBindingAdapter.setText(this.tvDate, date);
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
}
