/*
 * Binds a route-deletion list screen to a RouteDeleteListVM. setVm stores the model and sets bit
 * 0x20 in dirtyFlags, while invalidateAll sets 0x40. Five observable fields of the model are
 * registered in slots 0 to 4, and each sets its own bit, 0x1 to 0x10, when it notifies.
 * executeBindings snapshots and clears the bits, then re-reads and re-registers only the fields
 * whose own bit, the model bit or the full bit is set. It updates just the views that depend on
 * them. All dirtyFlags access is synchronized on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

public class RouteDeleteListBinding2 extends RouteDeleteListBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because all six views are found through binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView routeList;

    public RouteDeleteListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, one per view including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RouteDeleteListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching ids 0 to 4 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[2]
            , (love.meaningful.widgets.TopTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // checkBox is already set by the parent constructor from the array, so its marker can be
        // cleared here.
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.routeList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.routeList.setTag(null);
        this.titleBar.setTag(null);
        this.tvSelectCount.setTag(null);
        setRootTag(root);
        // Bit 0x40 makes the first pass cover every group of views, whether or not a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every mask in executeBindings (0x61, 0x62, 0x60, 0x68, 0x64,
                // 0x70), so a full invalidation refreshes everything.
                dirtyFlags = 0x40L;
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
     * Only id 7 is accepted; others return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((love.meaningful.chejinjing.viewmodel.RouteDeleteListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: the next pass registers null in all five slots, which drops the old
     * listeners, and views fall back to unchecked, GONE, 0 and null values.
     */
    public void setVm(@Nullable love.meaningful.chejinjing.viewmodel.RouteDeleteListVM vm) {
        this.viewModel = vm;
        synchronized(this) {
            // Bit 0x20 is in every mask, so swapping the model re-reads every field from it and
            // re-registers every observable slot.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot id given to updateRegistration. Returning true tells the framework to
     * schedule a rebind, while an unknown slot returns false and nothing happens.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAllSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDeleteBatchCounter((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmEmptyState((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmRoutes((androidx.databinding.ObservableArrayList<love.meaningful.chejinjing.db.entity.RouteBean>) object, fieldId);
            case 4 :
                return onChangeVmSelectedCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id sent when the value is set. Other ids are ignored
     * and return false. Bit 0x1 reruns the checkbox block.
     */
    public final boolean onChangeVmAllSelected(androidx.databinding.ObservableBoolean VmAllSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the setFixedSize call, since mask 0x62 is otherwise unused.
     */
    public final boolean onChangeVmDeleteBatchCounter(androidx.databinding.ObservableInt VmDeleteBatchCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the scrollTo call on the list.
     */
    public final boolean onChangeVmEmptyState(androidx.databinding.ObservableInt VmEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the adapter block, which also re-reads itemBinding.
     */
    public final boolean onChangeVmRoutes(androidx.databinding.ObservableArrayList<love.meaningful.chejinjing.db.entity.RouteBean> VmRoutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the count text and its visibility.
     */
    public final boolean onChangeVmSelectedCount(androidx.databinding.ObservableInt VmSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        love.meaningful.chejinjing.viewmodel.RouteDeleteListVM vm = this.viewModel;
        int vmAllSelectedVisibility = 0;
        int vmDeleteBatchCounterGet = 0;
        android.view.View.OnClickListener vmItemClickListener = null;
        int vmEmptyStateGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemBinding = null;
        androidx.databinding.ObservableArrayList<love.meaningful.chejinjing.db.entity.RouteBean> vmRoutes = null;
        int vmSelectedCountVisibility = 0;
        java.lang.String countSelectedText = null;
        boolean vmAllSelectedGet = false;

        // 0x7f is the union of all seven bits. When none is set, every later block is skipped as
        // well.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: toggling allSelected alone leaves flags at 0x1. Then 0x1 & 0x61 is
            // non-zero, so this block runs, while the 0x62, 0x60, 0x68, 0x64 and 0x70 blocks are
            // skipped and their views are left as they are.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableBoolean vmAllSelected = null;
                if (vm != null) {
                    // read vm.allSelected
                    vmAllSelected = vm.allSelected;
                }
                // Registering on each pass keeps the listener on the current model's observable,
                // and passing null drops the previous one when the model is gone.
                updateRegistration(0, vmAllSelected);

                if (vmAllSelected != null) {
                    // read vm.allSelected.get()
                    vmAllSelectedGet = vmAllSelected.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (vmAllSelectedGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read vm.allSelected.get() ? View.VISIBLE : View.GONE
                vmAllSelectedVisibility = vmAllSelectedGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableInt vmDeleteBatchCounter = null;
                if (vm != null) {
                    // read vm.deleteBatchCounter
                    vmDeleteBatchCounter = vm.deleteBatchCounter;
                }
                updateRegistration(1, vmDeleteBatchCounter);

                if (vmDeleteBatchCounter != null) {
                    // read vm.deleteBatchCounter.get()
                    vmDeleteBatchCounterGet = vmDeleteBatchCounter.get();
                }
            }

            // itemClickListener is a plain field, not an observable, so its mask 0x60 reacts only
            // to a model swap or full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {
                if (vm != null) {
                    // read vm.itemClickListener
                    vmItemClickListener = vm.itemClickListener;
                }
            }

            // itemBinding and routes are read together, but only routes is registered, in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                    // read vm.routes
                    vmRoutes = vm.routes;
                }
                updateRegistration(3, vmRoutes);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableInt vmEmptyState = null;
                if (vm != null) {
                    // read vm.emptyState
                    vmEmptyState = vm.emptyState;
                }
                updateRegistration(2, vmEmptyState);

                if (vmEmptyState != null) {
                    // read vm.emptyState.get()
                    vmEmptyStateGet = vmEmptyState.get();
                }
            }

            // Example: selectedCount 3 gives count text formatted with 3 and VISIBLE. A count of 0
            // still formats the text with 0 but hides it with GONE.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableInt vmSelectedCount = null;
                if (vm != null) {
                    // read vm.selectedCount
                    vmSelectedCount = vm.selectedCount;
                }
                updateRegistration(4, vmSelectedCount);

                int vmSelectedCountGet = 0;
                if (vmSelectedCount != null) {
                    // read vm.selectedCount.get()
                    vmSelectedCountGet = vmSelectedCount.get();
                }
                // read (vm.selectedCount.get()) > (0)
                boolean vmSelectedCountGetInt0 = vmSelectedCountGet > 0;
                // read R.string.count_selected_format with vm.selectedCount.get()
                countSelectedText = this.countText.getResources().getString(R.string.count_selected_format, vmSelectedCountGet);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (vmSelectedCountGetInt0) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read (vm.selectedCount.get()) > (0) ? View.VISIBLE : View.GONE
                vmSelectedCountVisibility = vmSelectedCountGetInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The checkbox follows allSelected, and tvSelectCount is shown only while it is true.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, vmAllSelectedGet);
            this.tvSelectCount.setVisibility(vmAllSelectedVisibility);
        }
        // One listener goes to the checkbox, the title bar and tvSelectCount, so clicks from all
        // three reach the same handler, which receives the clicked View. The title bar also gets a
        // fixed title string.
        if ((dirtyFlags & 0x60L) != 0) {
            this.checkBox.setOnClickListener(vmItemClickListener);
            love.meaningful.widgets.TopTitleBar.setTopTitleBar(titleBar, "删除", vmItemClickListener);
            this.tvSelectCount.setOnClickListener(vmItemClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countSelectedText);
            this.countText.setVisibility(vmSelectedCountVisibility);
        }
        // Passes the raw deleteBatchCounter value, 0 when the model or the field is null.
        if ((dirtyFlags & 0x62L) != 0) {
            app.binding.adapters.BindingAdapters.setFixedSize(this.routeList, vmDeleteBatchCounterGet);
        }
        // Passes the raw emptyState value, 0 when the model or the field is null.
        if ((dirtyFlags & 0x64L) != 0) {
            mapui.ViewAnimations.scrollTo(this.routeList, vmEmptyStateGet);
        }
        // Runs when the routes list notifies or the model is replaced, so the adapter always gets
        // the current list together with its item binding.
        if ((dirtyFlags & 0x68L) != 0) {
            // The four trailing nulls are passed as-is to setAdapter along with the item binding and
            // routes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.routeList, vmItemBinding, vmRoutes, null, null, null, null);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
