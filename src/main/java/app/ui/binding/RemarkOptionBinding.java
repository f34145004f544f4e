/*
 * Binds a dialog object, used as a click listener, to a layout of three radio buttons and text
 * views. bindViewModel, called directly or through setVariable with id 7, stores the dialog, sets
 * bit 0x1 in dirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * then installs that same listener on the three radio buttons and the two title texts. Reads and
 * writes of dirtyFlags are serialized with synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import app.ui.dialog.RouteDirectionDialog;

public class RemarkOptionBinding extends RadioInputBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These six views carry no binding expressions, so they are located by view id. Each id is
        // mapped to the array slot, 6 to 11, where mapBindings stores the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHintContent, 6);
        sViewsWithIds.put(R.id.tvTxtOptionDireciton, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.etRemark, 9);
        sViewsWithIds.put(R.id.vLine, 10);
        sViewsWithIds.put(R.id.lineSplitV, 11);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RemarkOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 5 are the views found by binding tag, and 6 to 11 are
        // the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public RemarkOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the five tagged views have their binding markers cleared; the
        // id-mapped views carry none.
        this.rootLayout.setTag(null);
        this.rbFirst.setTag(null);
        this.rbSecond.setTag(null);
        this.rbThird.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run even before a dialog is bound, in which case the
        // listeners installed are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 7 is the only accepted variable. A non-null object of another type under that id fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            bindViewModel((RouteDirectionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindViewModel(@Nullable RouteDirectionDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id, 7, that setVariable accepts, so observers of this binding see the
        // change under that id.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot-and-clear under the lock, so a dialog set during this pass gets its own later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RouteDirectionDialog viewModel = this.viewModel;
        // Either bit means the dialog may have changed, so all five listeners are reassigned
        // together. A null dialog clears them, and those views then have no click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // The dialog is passed as a View.OnClickListener, so one onClick receives taps from
            // all five views, with the clicked View as its argument.
            this.rbFirst.setOnClickListener(viewModel);
            this.rbSecond.setOnClickListener(viewModel);
            this.rbThird.setOnClickListener(viewModel);
            this.tvTitle.setOnClickListener(viewModel);
            this.tvSubtitle.setOnClickListener(viewModel);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
