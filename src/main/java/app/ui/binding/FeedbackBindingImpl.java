/*
 * Binds a ReviewDialog as click listener of the back icon and action view; the other views are
 * only looked up. Setting the handler marks bit 0x1, invalidateAll marks 0x2, and executeBindings
 * attaches the listener when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import app.ui.dialog.ReviewDialog;

public class FeedbackBindingImpl extends FeedbackBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id take slots 3 to 10; slots 0 to 2, the root, action view and back
     * icon, are found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 3);
        sViewsWithIds.put(R.id.tvQuote, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.radioOption0, 6);
        sViewsWithIds.put(R.id.radioOptionPaiPai, 7);
        sViewsWithIds.put(R.id.radioOptionGoOk, 8);
        sViewsWithIds.put(R.id.etEditText, 9);
        sViewsWithIds.put(R.id.tvInputCountHint, 10);
    }
    public final ConstraintLayout rootLayout;

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: three tagged views plus eight found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RadioGroup) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Binding tags are cleared on the three tagged views only.
        this.backIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x2 forces the next pass to reattach the listener even when the handler is
     * unchanged.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 7 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setOptionHandler((ReviewDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x1, notifies property 7 and requests a rebind; a null handler
     * removes both listeners on the next pass.
     */
    @Override
    public void setOptionHandler(ReviewDialog OptionHandler) {
        this.optionHandler = OptionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so field changes are ignored.
     */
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
        ReviewDialog optionHandler = this.optionHandler;

        // Mask 0x3 covers a handler change or a full invalidation; the same handler instance
        // serves both views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(optionHandler);
            this.actionView.setOnClickListener(optionHandler);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
