/*
 * Binds a LaunchPageViewModel to a layout: its launchTag and observable welcomeText feed the text
 * of actionView, and its clickListener goes to agreeView and contentView. welcomeText is watched
 * through observable slot 0, so a set on that field marks bit 0x1 and rebinds only the text, while
 * setting the view model (0x2) or invalidating (0x4) also refreshes the listeners. Each text pass
 * re-registers slot 0, so after the view model is replaced its new field is the one followed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import love.meaningful.chejinjing.viewmodel.LaunchPageViewModel;

public class LaunchPageBindingImpl extends LaunchPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 6 are found by resource id; slots 0 to 3 through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvReadAgreement, 6);
    }
    public final ConstraintLayout rootLayout;

    public LaunchPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LaunchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves observable slot 0 for viewModel.welcomeText.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        this.agreeView.setTag(null);
        this.contentView.setTag(null);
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((LaunchPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LaunchPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change an ObservableField reports on set, marks the text
     * dirty; returning true makes the base class schedule a rebind.
     */
    public final boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // These stay null when the view model is absent or its part is not dirty in this pass.
        String viewModelTitleGet = null;
        View.OnClickListener viewModelClickListener = null;
        String viewModelAppName = null;
        LaunchPageViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is read only for bits 0x6, so a title-only pass (0x1) leaves it
                // null but also never applies it.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                    }
                }

                if (viewModel != null) {
                    // read viewModel.launchTag
                    viewModelAppName = viewModel.launchTag;
                    // read viewModel.welcomeText
                    viewModelTitle = viewModel.welcomeText;
                }
                // Points observable slot 0 at the current welcomeText and drops the previous one;
                // with no view model it is null and nothing is observed.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits rewrites this text; bindText receives null as its second
            // argument, then launchTag and the title's current value.
            BindingAdapters.bindText(this.actionView, null, viewModelAppName, viewModelTitleGet);
        }
        // Example: flags 0x1 give 0x1 & 0x6 = 0, so listeners are left alone; flags 0x2 or 0x4
        // attach the same listener to both views, null removing it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.agreeView.setOnClickListener(viewModelClickListener);
            this.contentView.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
