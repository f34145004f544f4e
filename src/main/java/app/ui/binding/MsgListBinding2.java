/*
 * Binds a message-list layout to a MsgListVM. setViewModel or setVariable stores the view model
 * and sets a dirty bit. Each observable field read from the view model is registered under a
 * numbered slot, so its changes reach onFieldChange, which sets that slot's bit in mDirtyFlags.
 * Every update to mDirtyFlags is made while holding a lock on this object. requestRebind later
 * runs executeBindings, which takes and clears the bits and recomputes only the groups whose mask
 * overlaps them. It then updates the RecyclerView adapter, the empty-state text, the refresh
 * layout and one click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import love.meaningful.chejinjing.bean.TagCamera;

public class MsgListBinding2 extends MsgListBinding  {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps ids of views that carry no binding expression to their index in the bindings array, so
     * mapBindings puts tvTitle at 5 and layoutAdBanner at 6; the array constructor hands both
     * indices to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutAdBanner, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from bindings[3]; executeBindings gives it an adapter built from the view model's item
     * binding and list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Has the same name as a superclass field and hides it, so inside this class emptyText is
     * bindings[4], which receives the filter text and the count-driven visibility; super.emptyText
     * names the superclass field instead.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * Inflation entry point: mapBindings walks root and fills a 7-element array, indices 0 to 6,
     * with the tagged views and those listed in sViewsWithIds, then the array constructor unpacks
     * it.
     */
    public MsgListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the superclass is the number of observable slots, matching registration ids
     * 0 to 7 in executeBindings; the views at indices 6, 2, 1 and 5 go to superclass fields.
     */
    public MsgListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[6]
            , (love.meaningful.widgets.EasyRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was used only so mapBindings could find the view; clearing it leaves the tag
        // free for other use.
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.emptyText = (TextView) bindings[4];
        this.emptyText.setTag(null);
        // container and refreshLayout are superclass fields filled by the super call, so their
        // lookup tags are cleared only after it returns.
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // The field initializer for mDirtyFlags runs before this body, so invalidateAll replaces
        // its all-ones value with 0x200 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x200 is set, yet every group mask in executeBindings contains 0x200, so one
        // invalidation still refreshes every bound view.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Called outside the lock so scheduling the rebind never runs while this object is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change since the last executeBindings is still unapplied; the read takes
        // the same lock the setters and change handlers use to write the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 7; any other id returns false, telling the caller this layout has
     * no such variable, and a value that is not a MsgListVM makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (7 == variableId) {
                setViewModel((love.meaningful.chejinjing.viewmodel.MsgListVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Null is accepted: executeBindings then falls back to null listeners, false flags and count
     * 0, and registers null in every slot, which drops the old observers.
     */
    public void setViewModel(@Nullable love.meaningful.chejinjing.viewmodel.MsgListVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is part of every group mask, so a new view model recomputes all groups and
            // re-registers all eight slots.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 7 changed, separate from the view rebind
        // requested next.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes; localFieldId is the
     * slot used at registration, 0 to 7, and any other slot returns false so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyWatchFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRefreshState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMoreState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCountValue((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeErrorState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTagList((ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.unreadFilterEnabled. Only fieldId 0, the whole-object change an
     * ObservableBoolean reports when set, marks bit 0x1; other field ids are ignored. Returning
     * true asks for a rebind.
     */
    public final boolean onChangeMyWatchFilter(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.refreshError and maps to bit 0x2 under the same fieldId rule.
     */
    public final boolean onChangeRefreshState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.isLoadingMore and maps to bit 0x4.
     */
    public final boolean onChangeMoreState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.listCount and maps to bit 0x8, which drives the empty text's
     * visibility.
     */
    public final boolean onChangeCountValue(ObservableInt ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.isRefreshing and maps to bit 0x10.
     */
    public final boolean onChangeErrorState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds viewModel.emptyList and maps to bit 0x20.
     */
    public final boolean onChangeEmptyState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds viewModel.loadMoreDone and maps to bit 0x40.
     */
    public final boolean onChangeLoadingState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds viewModel.reviewList; any list change arrives with fieldId 0 here and sets bit
     * 0x80, which reruns setAdapter.
     */
    public final boolean onChangeTagList(ObservableList<TagCamera> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. It reads only the view-model fields whose group mask overlaps the
     * dirty bits, re-registers the observables it reads, and then writes only the views of those
     * groups.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // written lands in mDirtyFlags again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null.
        boolean viewModelRefreshState = false;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        int emptyViewVisibility = 0;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        java.lang.String myWatchFilterToString = null;
        boolean viewModelIMyWatchFilter = false;
        love.meaningful.chejinjing.viewmodel.MsgListVM viewModel = this.viewModel;
        int viewModelGCountValueInt = 0;
        android.view.View.OnClickListener viewModelClickListener = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        boolean viewModelMoreState = false;
        boolean viewModelErrorState = false;
        boolean viewModelEmptyState = false;
        boolean viewModelLoadingState = false;
        androidx.databinding.ObservableBoolean viewModelERefreshState = null;
        androidx.databinding.ObservableBoolean viewModelEMoreState = null;
        androidx.databinding.ObservableBoolean viewModelEErrorState = null;
        androidx.databinding.ObservableBoolean viewModelEEmptyState = null;
        androidx.databinding.ObservableBoolean viewModelELoadingState = null;
        androidx.databinding.ObservableBoolean viewModelEMyWatchFilter = null;
        androidx.databinding.ObservableInt viewModelGCountValue = null;
        ObservableList viewModelETagList = null;

        // 0x3ff covers bits 0 to 9, the eight slots plus the view-model and invalidation bits.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // 0x301 means the filter observable changed, the view model was replaced, or
                // everything was invalidated.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unreadFilterEnabled
                            viewModelEMyWatchFilter = viewModel.unreadFilterEnabled;
                        }
                        // Registering slot 0 with the current object replaces any earlier
                        // registration, and passing null when there is no view model drops it.
                        updateRegistration(0, viewModelEMyWatchFilter);


                        if (viewModelEMyWatchFilter != null) {
                            // read viewModel.myWatchFilter.get()
                            viewModelIMyWatchFilter = viewModelEMyWatchFilter.get();
                        }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(viewModelIMyWatchFilter) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // The first string literal is used when the filter is on, the second when
                        // it is off or the observable is null.
                        myWatchFilterToString = viewModelIMyWatchFilter ? "\u8fd8\u6ca1\u6709\u65b0\u7684\u6d88\u606f\u6570\u636e" : "\u8fd8\u6ca1\u6709\u6d88\u606f\u6570\u636e";
                }

                // 0x376 covers bits 1, 2, 4, 5 and 6 plus 0x300, so a change to any of the five
                // refresh-state booleans also rereads both refresh listeners.
                if ((dirtyFlags & 0x376L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadMoreListener
                            viewModelLoadMoreListener = viewModel.loadMoreListener;
                            // read viewModel.refreshError
                            viewModelERefreshState = viewModel.refreshError;
                            // read viewModel.isLoadingMore
                            viewModelEMoreState = viewModel.isLoadingMore;
                            // read viewModel.isRefreshing
                            viewModelEErrorState = viewModel.isRefreshing;
                            // read viewModel.emptyList
                            viewModelEEmptyState = viewModel.emptyList;
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.refreshListener;
                            // read viewModel.loadMoreDone
                            viewModelELoadingState = viewModel.loadMoreDone;
                        }
                        // Slot numbers must match the cases in onFieldChange: 1 refreshError, 2
                        // isLoadingMore, 4 isRefreshing, 5 emptyList, 6 loadMoreDone.
                        updateRegistration(1, viewModelERefreshState);
                        updateRegistration(2, viewModelEMoreState);
                        updateRegistration(4, viewModelEErrorState);
                        updateRegistration(5, viewModelEEmptyState);
                        updateRegistration(6, viewModelELoadingState);

                        // A null observable is skipped, leaving its value false.
                        if (viewModelERefreshState != null) {
                            viewModelRefreshState = viewModelERefreshState.get();
                        }
                        if (viewModelEMoreState != null) {
                            viewModelMoreState = viewModelEMoreState.get();
                        }
                        if (viewModelEErrorState != null) {
                            viewModelErrorState = viewModelEErrorState.get();
                        }
                        if (viewModelEEmptyState != null) {
                            viewModelEmptyState = viewModelEEmptyState.get();
                        }
                        if (viewModelELoadingState != null) {
                            viewModelLoadingState = viewModelELoadingState.get();
                        }
                }

                // clickListener is a plain field, not observed, so changing it on the view model
                // takes effect only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickListener = viewModel.clickListener;
                        }
                }

                // 0x380 adds the list bit, so both a new list object and a change inside the list
                // reach setAdapter.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.reviewList
                            viewModelETagList = viewModel.reviewList;
                        }
                        updateRegistration(7, viewModelETagList);
                }

                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.listCount
                            viewModelGCountValue = viewModel.listCount;
                        }
                        // Slot 3 watches listCount so a count change recomputes the empty text's
                        // visibility.
                        updateRegistration(3, viewModelGCountValue);


                        if (viewModelGCountValue != null) {
                            // read viewModel.countValue.get()
                            viewModelGCountValueInt = viewModelGCountValue.get();
                        }
                        // A null listCount leaves the count at 0 and shows the empty text; for
                        // example a count of 3 gives GONE and 0 gives VISIBLE.
                        boolean countIsZero = viewModelGCountValueInt == 0;
                    if((dirtyFlags & 0x308L) != 0) {
                        if(countIsZero) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read (viewModel.countValue == 0) ? View.VISIBLE : View.GONE
                        emptyViewVisibility = (countIsZero ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // Hands the RecyclerView the item binding and the observable list; the trailing nulls
            // pass no custom adapter or other options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelETagList, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Written only when the filter group is dirty; the text is set even while the view is
            // hidden by the count rule.
            TextViewBindingAdapter.setText(this.emptyText, myWatchFilterToString);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Visibility follows the count group alone, independent of which text is shown.
            this.emptyText.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x376L) != 0) {

            // Passes, in order, the refresh and load-more listeners and then the current values of
            // isRefreshing, isLoadingMore, refreshError, loadMoreDone and emptyList, as held by
            // the locals; the local names do not follow the fields they hold.
            app.binding.adapters.BindingAdapters.bindRefreshLayout(this.refreshLayout, viewModelRefreshListener, viewModelLoadMoreListener, viewModelErrorState, viewModelMoreState, viewModelRefreshState, viewModelLoadingState, viewModelEmptyState);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Replacing the view model with null clears this click listener (slot 1, tvAllMsg).
            super.emptyText.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myWatchFilter
        flag 1 (0x2L): viewModel.refreshState
        flag 2 (0x4L): viewModel.moreState
        flag 3 (0x8L): viewModel.countValue
        flag 4 (0x10L): viewModel.errorState
        flag 5 (0x20L): viewModel.emptyState
        flag 6 (0x40L): viewModel.loadingState
        flag 7 (0x80L): viewModel.tagList
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.countValue == 0
        flag 11 (0x800L): viewModel.countValue == 0
        flag 12 (0x1000L): viewModel.myWatchFilter
        flag 13 (0x2000L): viewModel.myWatchFilter
    flag mapping end*/
}
