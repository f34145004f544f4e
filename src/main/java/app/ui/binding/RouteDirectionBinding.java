/*
 * Binds a route direction layout that has no data expressions: fourteen views found by id fill
 * slots 1 to 14, the root ConstraintLayout in slot 0 is kept as mRoot, and the rest are handed to
 * RouteDirectionBaseBinding. One dirty bit tracks pending work; invalidateAll sets it and requests
 * a rebind, and executeBindings clears it without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

public class RouteDirectionBinding extends RouteDirectionBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvKeyInOut, 1);
        sViewsWithIds.put(R.id.tvGoOut, 2);
        sViewsWithIds.put(R.id.tvGetInto, 3);
        sViewsWithIds.put(R.id.tvKeyDirection, 4);
        sViewsWithIds.put(R.id.ivCenter, 5);
        sViewsWithIds.put(R.id.tvDirection1, 6);
        sViewsWithIds.put(R.id.tvDirection2, 7);
        sViewsWithIds.put(R.id.tvDirection3, 8);
        sViewsWithIds.put(R.id.tvDirection4, 9);
        sViewsWithIds.put(R.id.tvDirection5, 10);
        sViewsWithIds.put(R.id.tvDirection6, 11);
        sViewsWithIds.put(R.id.tvDirection7, 12);
        sViewsWithIds.put(R.id.tvDirection8, 13);
        sViewsWithIds.put(R.id.tvUploadRoute, 14);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    public  long mDirtyFlags = -1L;

    public RouteDirectionBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public RouteDirectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the image in slot 5 (ivCenter) first, then the eight direction texts
        // from slots 6 to 13, then slots 3, 2, 4, 1 and 14; the order must match its parameter
        // list, since every text argument has the same type and a swap would compile but bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, stores this binding on the root with setRootTag, and starts dirty
        // so hasPendingBindings is true until the first pass.
        this.mRoot.setTag(null);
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
        // Accepts any variable id and reports it as set, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps the flag consistent when the two run
        // on different threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
