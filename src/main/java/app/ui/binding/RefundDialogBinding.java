/*
 * Binds the refund dialog layout: eight views found by id fill slots 1 to 8 and are passed to the
 * InputFormBinding constructor in that class's parameter order, while the root ConstraintLayout in
 * slot 0 is kept here as mRoot. setVariable forwards variable id 7 to setViewModel and refuses
 * other ids, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import app.ui.dialog.RefundDialog;

public class RefundDialogBinding extends InputFormBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.etRefundDesc, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.radioButton1, 5);
        sViewsWithIds.put(R.id.radioButton2, 6);
        sViewsWithIds.put(R.id.radioButton3, 7);
        sViewsWithIds.put(R.id.tvConfirmRefund, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    public  long mDirtyFlags = -1L;

    public RefundDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RefundDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers: the EditText in slot
        // 3 comes first and the title text in slot 1 comes last; swapping two entries of the same
        // type would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending state is any non-zero value, so 0x2 is enough for hasPendingBindings to
                // report true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((RefundDialog) variable);
        }
        else {
            // Returning false tells the caller this binding does not take the variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RefundDialog viewModel) {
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
