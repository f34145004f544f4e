/*
 * Binds a tab item layout that has no data expressions: its views are found by id and handed to
 * the base class, and a single dirty bit tracks pending work. invalidateAll sets that bit and
 * requests a rebind, and executeBindings only clears it, so no view is written from data here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

public class HomeTabItemBinding extends HomeTabItemBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are views found by id; slot 0 is the root layout, which is why mapBindings
        // is asked for 4 slots.
        sViewsWithIds.put(R.id.ivItemHomeTabIcon, 1);
        sViewsWithIds.put(R.id.tvItemTabTitle, 2);
        sViewsWithIds.put(R.id.vRedPoint, 3);
    }
    public  long mDirtyFlags = -1L;

    public HomeTabItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomeTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the root layout's tag, then setRootTag stores this binding on the root and
        // invalidateAll schedules the first pass.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
