/*
 * Binds a HomeFirstVM to a layout of tab TextViews. The model's click listener goes on the first
 * four tabs, its hasRoute flag shows or hides tvTab4, and tvTab4 is underlined through
 * BindingAdapters. hasRoute is the only observed value (slot 0). Its changes, setViewModel and
 * invalidateAll set bits 0x1, 0x2 and 0x4 in mDirtyFlags, and executeBindings applies only the
 * parts those bits select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import love.meaningful.chejinjing.viewmodel.HomeFirstVM;

public class HomeFirstBinding extends AbstractHomeFirstBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout layoutRoot;
    // holds all changed variables
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is filled from the view with id tvTitle and passed to the superclass as tvTab5.
        // Slots 1 to 4 come from layout tags.
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    public HomeFirstBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HomeFirstBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observer slot, which is used for hasRoute.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // tvTab5 was found by id rather than by tag, so it has no tag to clear.
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        this.tvTab3.setTag(null);
        this.tvTab4.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * hasRoute changes arrive here through onFieldChange slot 0. fieldId 0 marks 0x1 and requests
     * a rebind; any other id is ignored.
     */
    public final boolean onVisibilityChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 marks a new model. The later executeBindings re-reads clickListener and re-points slot 0
     * at the new hasRoute.
     */
    public void setViewModel(HomeFirstVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibilityGet = false;
        android.view.View.OnClickListener viewModelClickListener = null;
        love.meaningful.chejinjing.viewmodel.HomeFirstVM viewModel = this.viewModel;
        int viewModelVisibilityViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelVisibility = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // clickListener is read plainly, not observed, so only a new model or a full
            // invalidation (0x2 | 0x4) reapplies it.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
            }
            // hasRoute is read whenever the outer mask 0x7 matches, so any of the three bits
            // refreshes tvTab4's visibility.
            if (viewModel != null) {
                // read viewModel.hasRoute
                viewModelVisibility = viewModel.hasRoute;
            }
            updateRegistration(0, viewModelVisibility);


            // Example: hasRoute set to false marks 0x1. Here the value is false, so tvTab4 becomes
            // GONE. Because 0x1 lies outside 0x6 and 0x4, the listeners and the underline are left
            // as they were. A null model or null hasRoute also yields GONE.
            if (viewModelVisibility != null) {
                // read viewModel.visibility.get()
                viewModelVisibilityGet = viewModelVisibility.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelVisibilityGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.visibility.get() ? View.VISIBLE : View.GONE
            viewModelVisibilityViewVisibleViewGone = ((viewModelVisibilityGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener object, possibly null, is set on all four tabs; tvTab5 gets none.
            this.tvTab1.setOnClickListener(viewModelClickListener);
            this.tvTab2.setOnClickListener(viewModelClickListener);
            this.tvTab3.setOnClickListener(viewModelClickListener);
            this.tvTab4.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvTab4.setVisibility(viewModelVisibilityViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The underline is applied only on full invalidation (0x4), which the constructor
            // triggers, and not on setViewModel.
            BindingAdapters.setUnderline(this.tvTab4, true);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((HomeFirstVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
