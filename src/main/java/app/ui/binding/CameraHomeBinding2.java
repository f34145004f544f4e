/*
 * Binds a CameraHomeVM to a screen made of a root layout, a header container and a RecyclerView.
 * It pushes the view model's item binding, observable location list and click listener into those
 * views. setViewModel and list-change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and clears them, re-reads only what they cover and writes
 * only the matching views. Bit 0x1 marks the list, 0x2 the view model and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.houapps.jin.jing.R;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.viewmodel.CameraHomeVM;

public class CameraHomeBinding2 extends CameraHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots in the bindings array, so
     * mapBindings places the title, search icon and search text at indices 3, 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.tvGoCameraSearch, 5);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until invalidateAll in
     * the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final RecyclerView cameraList;

    public CameraHomeBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: slots 0 to 2 for the bound root, container and
        // list, and 3 to 5 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CameraHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single updateRegistration(0, ...)
        // in executeBindings; each cast must match the view type in its slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.layoutContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraList = (RecyclerView) bindings[2];
        this.cameraList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 rather than OR-ing is enough, because 0x4 lies inside both the 0x7 and 0x6
        // masks, so a full pass reapplies every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is still set, including the initial -1 before the constructor
        // finishes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (7 == variableId) {
            setViewModel((love.meaningful.chejinjing.viewmodel.CameraHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(love.meaningful.chejinjing.viewmodel.CameraHomeVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; slot 0, the location list,
        // is the only one registered here.
        switch (localFieldId) {
            case 0 :
                return onLocationListChanged((androidx.databinding.ObservableList<love.meaningful.chejinjing.bean.LocationCamera>) object, fieldId);
        }
        return false;
    }
        public final boolean onLocationListChanged(androidx.databinding.ObservableList<LocationCamera> ViewModelLocationList, int fieldId) {
            // Only fieldId 0 marks bit 0x1 and reports a change; any other field id is ignored and
            // returns false.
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
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelCamers = null;
        androidx.databinding.ObservableList<love.meaningful.chejinjing.bean.LocationCamera> viewModelLocationList = null;
        love.meaningful.chejinjing.viewmodel.CameraHomeVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelCamers = viewModel.adapter;
                        // read viewModel.cameraList
                        viewModelLocationList = viewModel.cameraList;
                    }
                    // Runs on every 0x7 pass, so a new view model moves the slot 0 observer to its
                    // list; with a null view model, null is registered for the slot.
                    updateRegistration(0, viewModelLocationList);
        }
        // Example: a list change sets only 0x1, so 0x1 & 0x6 is 0 and the click listener is left
        // alone while the adapter is reset. A new view model sets 0x2, and both blocks run.
        if (((dirtyFlags & 0x6L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelOnClick = viewModel.itemClickListener;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutContent.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the item binding and list to the library's setAdapter for cameraList; the four
            // trailing arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.cameraList, viewModelCamers, viewModelLocationList, null, null, null, null);
        }
    }
}
