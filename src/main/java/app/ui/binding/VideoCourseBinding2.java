/*
 * Binds a video-course screen to a VideoCourseViewModel passed as variable 7. Six observable
 * fields are registered as slots 0 to 5, and each slot's change sets its own bit in mDirtyFlags
 * through onFieldChange. A new view model sets 0x40 and invalidateAll sets 0x80. executeBindings
 * takes and clears the bits under a lock and re-reads three groups: refresh state for the refresh
 * layout, the click listener for five views, and the item binding and list for the RecyclerView.
 * Each group is recomputed only when its mask overlaps the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import love.meaningful.chejinjing.bean.VideoCourse;

public class VideoCourseBinding2 extends VideoCourseBinding  {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Places views without binding expressions at fixed indices: layoutButtons at 8 and
     * tvHelperTip at 9, both handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutButtons, 8);
        sViewsWithIds.put(R.id.tvHelperTip, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from bindings[6]; executeBindings gives it the adapter built from the view model's
     * item binding and course list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * mapBindings fills a 10-element array, indices 0 to 9.
     */
    public VideoCourseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the number of observable slots, matching registration ids
     * 0 to 5 in executeBindings.
     */
    public VideoCourseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (love.meaningful.widgets.EasyRefreshLayout) bindings[5]
            , (love.meaningful.widgets.TopTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the lookup tags mapBindings used, on superclass and local views alike, once the
        // super call has filled the inherited fields.
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleBar.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body, so invalidateAll replaces its
        // all-ones value with 0x80 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask (0xff, 0xdf, 0xc0, 0xe0), so it refreshes all groups.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 7 is accepted; other ids return false, and a value of another type makes the
            // cast throw ClassCastException.
            if (7 == variableId) {
                setViewModel((love.meaningful.chejinjing.viewmodel.VideoCourseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable love.meaningful.chejinjing.viewmodel.VideoCourseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every group mask, so a new or null view model rereads all fields and
            // re-registers all six slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot: 0 refreshFailed, 1 isLoadingMore, 2 isRefreshing, 3
     * noMoreData, 4 loadMoreDone, 5 courseList; other values return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMoreState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeErrorState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCourseList((ObservableList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRefreshState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object change sent when the value is set, marks bit 0x1;
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMoreState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change inside the course list arrives with fieldId 0 and sets 0x20, which reruns
     * setAdapter but not the refresh-layout group.
     */
    public final boolean onChangeCourseList(ObservableList<VideoCourse> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshState = false;
        boolean viewModelErrorState = false;
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean viewModelMoreState = false;
        boolean viewModelEmptyState = false;
        boolean viewModelLoadingState = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        androidx.databinding.ObservableBoolean viewModelE_loadingState = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        androidx.databinding.ObservableBoolean viewModelE_moreState = null;
        ObservableList viewModelE_courseList = null;
        love.meaningful.chejinjing.viewmodel.VideoCourseViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelE_refreshState = null;
        androidx.databinding.ObservableBoolean viewModelE_errorState = null;
        androidx.databinding.ObservableBoolean viewModelE_emptyState = null;

        // 0xff means at least one of the eight bits is set.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xdf is every bit except the list bit 0x20, so list edits leave the refresh layout
            // alone.
            if ((dirtyFlags & 0xdfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoadMoreListener
                    viewModelLoadMoreListener = viewModel.onLoadMoreListener;
                    // read viewModel.refreshFailed
                    viewModelE_refreshState = viewModel.refreshFailed;
                    // read viewModel.isLoadingMore
                    viewModelE_moreState = viewModel.isLoadingMore;
                    // read viewModel.isRefreshing
                    viewModelE_errorState = viewModel.isRefreshing;
                    // read viewModel.noMoreData
                    viewModelE_emptyState = viewModel.noMoreData;
                    // read viewModel.onRefreshListener
                    viewModelRefreshListener = viewModel.onRefreshListener;
                    // read viewModel.loadMoreDone
                    viewModelE_loadingState = viewModel.loadMoreDone;
                }
                // Slot numbers must match the cases in onFieldChange; registering null for a
                // missing view model drops the earlier observer.
                updateRegistration(0, viewModelE_refreshState);
                updateRegistration(1, viewModelE_moreState);
                updateRegistration(2, viewModelE_errorState);
                updateRegistration(3, viewModelE_emptyState);
                updateRegistration(4, viewModelE_loadingState);

                // A null observable is skipped, so its value stays false.
                if (viewModelE_refreshState != null) {
                    viewModelRefreshState = viewModelE_refreshState.get();
                }
                if (viewModelE_moreState != null) {
                    viewModelMoreState = viewModelE_moreState.get();
                }
                if (viewModelE_errorState != null) {
                    viewModelErrorState = viewModelE_errorState.get();
                }
                if (viewModelE_emptyState != null) {
                    viewModelEmptyState = viewModelE_emptyState.get();
                }
                if (viewModelE_loadingState != null) {
                    viewModelLoadingState = viewModelE_loadingState.get();
                }
            }
            // clickListener is a plain field read only on a new view model or invalidation, so
            // later changes to it are not seen until then.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
            }
            // 0xe0 means the list changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelItemBinding = viewModel.adapter;
                    // read viewModel.courseList
                    viewModelE_courseList = viewModel.courseList;
                }
                // Slot 5 watches the list itself so that insertions and removals trigger this
                // group.
                updateRegistration(5, viewModelE_courseList);
            }
        }
    // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // The same listener, or null, is set on contentLayout, the title bar and the three
            // text views together.
            this.contentLayout.setOnClickListener(viewModelClickListener);
                    // Hands the title bar null as its first value and the click listener as its
                    // second.
                    love.meaningful.widgets.TopTitleBar.setTopTitleBar(this.titleBar, null, viewModelClickListener);
            this.firstText.setOnClickListener(viewModelClickListener);
            this.secondText.setOnClickListener(viewModelClickListener);
            this.thirdText.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The trailing nulls pass no custom adapter or other options to the RecyclerView
            // binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelE_courseList, null, null, null, null);
        }
        if ((dirtyFlags & 0xdfL) != 0) {

            // Passes the two listeners, then the values of isRefreshing, isLoadingMore,
            // refreshFailed, loadMoreDone and noMoreData in that order, as held by the locals,
            // whose names do not follow the fields.
            app.binding.adapters.BindingAdapters.bindRefreshLayout(this.refreshLayout, viewModelRefreshListener, viewModelLoadMoreListener, viewModelErrorState, viewModelMoreState, viewModelRefreshState, viewModelLoadingState, viewModelEmptyState);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshFailed
        flag 1 (0x2L): viewModel.isLoadingMore
        flag 2 (0x4L): viewModel.isRefreshing
        flag 3 (0x8L): viewModel.noMoreData
        flag 4 (0x10L): viewModel.loadMoreDone
        flag 5 (0x20L): viewModel.courseList
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
