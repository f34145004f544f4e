/*
 * Concrete binding for dialog_share that locates its views once through mapBindings and keeps a
 * dirty-flag word. The layout has no variables or observed fields, so executeBindings only clears
 * that word.
 */
package me.shaohui.shareutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.shaohui.shareutil.R;

public class DialogShareBindingImpl extends DialogShareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivShareWx, 1);
        sViewsWithIds.put(R.id.tvShareWx, 2);
        sViewsWithIds.put(R.id.ivShareCircle, 3);
        sViewsWithIds.put(R.id.tvShareCircle, 4);
        sViewsWithIds.put(R.id.ivShareCopyLink, 5);
        sViewsWithIds.put(R.id.tvShareCopyLink, 6);
    }

    /**
     * Starts with all bits set; invalidateAll narrows it to 1, executeBindings clears it, and
     * hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags = -1L;

    public DialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: ivShareCircle is registered as 3, so it comes from
        // bindings[3]. A local field count of zero means nothing is observed.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
        this.layoutShare.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag updates are synchronized on this, so a rebind request from another thread sees a
        // consistent value.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
