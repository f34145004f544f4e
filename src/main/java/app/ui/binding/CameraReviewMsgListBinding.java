/*
 * Binds a CameraReviewMsgListVM to a list screen: a RecyclerView of TagCamera items, an
 * empty-state TextView, and a refresh layout inherited from the superclass. Each observable the
 * model exposes is registered under a local id from 0 to 7. A change calls the matching
 * onField…Changed method, which ORs one bit into mDirtyFlags, and requestRebind later runs
 * executeBindings. That method takes and clears the flags under the object lock, then reads and
 * pushes only the values whose bits are set. setViewModel and invalidateAll set 0x100 and 0x200,
 * which every mask includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import love.meaningful.chejinjing.bean.TagCamera;
import love.meaningful.chejinjing.viewmodel.CameraReviewMsgListVM;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

/**
 * Bit layout of mDirtyFlags: 0x1 unreadMode, 0x2 refreshFinished, 0x4 loadingMore, 0x8 listCount,
 * 0x10 refreshing, 0x20 loadMoreFinished, 0x40 noMoreData, 0x80 reviewItems, 0x100 a new view
 * model, and 0x200 full invalidation. For local id n the bit is 1 << n.
 */
public class CameraReviewMsgListBinding extends AbstractCameraReviewBinding {

    public static final IncludedLayouts sIncludes;
    /**
     * Views with an id get a fixed slot here: titleBar goes to slot 4 and layoutAdBanner to slot 5
     * of the six-slot array that mapBindings builds. The other slots are filled from layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout layoutRoot;
    public final RecyclerView mboundView1;
    public final TextView mboundView2;
    // holds all changed variables
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.layoutAdBanner, 5);
    }

    public CameraReviewMsgListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CameraReviewMsgListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves observer slots 0 to 7, matching the ids passed to updateRegistration.
        // Slots 5, 1 and 4 of the array go to the superclass in that parameter order.
        super(bindingComponent, root, 8
                , (FrameLayout) bindings[5]
                , (EasyRefreshLayout) bindings[1]
                , (TopTitleBar) bindings[4]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view. Views found
        // through sViewsWithIds (slots 4 and 5) had no such marker, so they are not cleared.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with only the full-invalidation bit and schedules the first
        // executeBindings, so every view gets an initial value.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when noMoreData (slot 6) reports a change. Only fieldId 0,
     * which a plain set on an observable field sends, marks bit 0x40 and returns true. Any other
     * id returns false, and no rebind is requested.
     */
    public final boolean onFieldSixChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for loadMoreFinished: slot 5, bit 0x20.
     */
    public final boolean onFieldFiveChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for refreshFinished: slot 1, bit 0x2.
     */
    public final boolean onFieldOneChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for unreadMode: slot 0, bit 0x1.
     */
    public final boolean onFieldZeroChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for reviewItems (slot 7). List mutations arrive with fieldId 0 and set 0x80, which
     * makes executeBindings hand the list and item binding to the RecyclerView again.
     */
    public final boolean onTagListChanged(ObservableList<TagCamera> tagObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmptyMsgReadMode = null;
        ObservableBoolean viewModelRefreshFinished = null;
        boolean viewModelRefreshFinishedGet = false;
        ObservableBoolean viewModelLoadingMore = null;
        boolean viewModelLoadingMoreGet = false;
        ObservableBoolean viewModelRefreshing = null;
        boolean viewModelRefreshingGet = false;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        ObservableBoolean viewModelLoadMoreFinished = null;
        boolean viewModelLoadMoreFinishedGet = false;
        ObservableBoolean viewModelUnreadMode = null;
        OnRefreshListener viewModelRefreshListener = null;
        ObservableBoolean viewModelNoMoreData = null;
        boolean viewModelNoMoreDataGet = false;
        ObservableList<TagCamera> viewModelReviewItems = null;
        int viewModelListCountGetValue = 0;
        boolean viewModelListCountGetValueBoolean = false;
        boolean viewModelUnreadModeGet = false;
        int viewModelEmptyViewVisibilityViewGoneViewVisible = 0;
        ItemBinding viewModelAdapter = null;
        ObservableInt viewModelListCount = null;
        CameraReviewMsgListVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // The message text depends on unreadMode, a new model or full invalidation: 0x1 |
            // 0x100 | 0x200 = 0x301.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unreadMode
                    viewModelUnreadMode = viewModel.unreadMode;
                }
                // Re-points observer slot 0 at the current unreadMode object. Passing null when
                // there is no model drops the old listener, so a replaced model stops triggering
                // rebinds.
                updateRegistration(0, viewModelUnreadMode);


                // With no model or no unreadMode, the flag stays false and the text falls back to
                // the second of the two fixed messages below.
                if (viewModelUnreadMode != null) {
                    // read viewModel.unreadMode.get()
                    viewModelUnreadModeGet = viewModelUnreadMode.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModelUnreadModeGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.unreadMode.get() ? "\u8fd8\u6ca1\u6709\u65b0\u7684\u6d88\u606f\u6570\u636e" : "\u8fd8\u6ca1\u6709\u6d88\u606f\u6570\u636e"
                viewModelEmptyMsgReadMode = ((viewModelUnreadModeGet) ? ("\u8fd8\u6ca1\u6709\u65b0\u7684\u6d88\u606f\u6570\u636e") : ("\u8fd8\u6ca1\u6709\u6d88\u606f\u6570\u636e"));
            }

            // 0x376 groups the five refresh-layout booleans (0x2, 0x4, 0x10, 0x20, 0x40) with
            // 0x100 and 0x200. A change to listCount or unreadMode leaves the refresh layout
            // untouched. The two listeners are read plainly, not observed, so swapping one on the
            // same model takes effect only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x376L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.loadMoreListener;
                    // read viewModel.refreshFinished
                    viewModelRefreshFinished = viewModel.refreshFinished;
                    // read viewModel.loadingMore
                    viewModelLoadingMore = viewModel.loadingMore;
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                    // read viewModel.loadMoreFinished
                    viewModelLoadMoreFinished = viewModel.loadMoreFinished;
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                    // read viewModel.noMoreData
                    viewModelNoMoreData = viewModel.noMoreData;
                }
                // Slots 1, 2, 4, 5 and 6 are re-pointed together, because any one of their bits
                // reruns this whole block. Slot 3 is handled with listCount below.
                updateRegistration(1, viewModelRefreshFinished);
                updateRegistration(2, viewModelLoadingMore);
                updateRegistration(4, viewModelRefreshing);
                updateRegistration(5, viewModelLoadMoreFinished);
                updateRegistration(6, viewModelNoMoreData);


                // Each null observable reads as false, so a missing model binds the refresh layout
                // with every state flag off.
                if (viewModelRefreshFinished != null) {
                    // read viewModel.refreshFinished.get()
                    viewModelRefreshFinishedGet = viewModelRefreshFinished.get();
                }
                if (viewModelLoadingMore != null) {
                    // read viewModel.loadingMore.get()
                    viewModelLoadingMoreGet = viewModelLoadingMore.get();
                }
                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
                if (viewModelLoadMoreFinished != null) {
                    // read viewModel.loadMoreFinished.get()
                    viewModelLoadMoreFinishedGet = viewModelLoadMoreFinished.get();
                }
                if (viewModelNoMoreData != null) {
                    // read viewModel.noMoreData.get()
                    viewModelNoMoreDataGet = viewModelNoMoreData.get();
                }
            }
            // 0x380 means the list changed, there is a new model, or a full invalidation happened.
            // The adapter field itself is read plainly and not observed.
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.reviewItems
                    viewModelReviewItems = viewModel.reviewItems;
                }
                updateRegistration(7, viewModelReviewItems);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listCount
                    viewModelListCount = viewModel.listCount;
                }
                updateRegistration(3, viewModelListCount);


                // Example: listCount set from 3 to 0 sets 0x8. This block reads 0, the comparison
                // is true, and mboundView2 becomes VISIBLE. The 0x376 and 0x380 blocks are
                // skipped. A null model or null listCount also reads as 0, so the empty message
                // shows.
                if (viewModelListCount != null) {
                    // read viewModel.listCount.get()
                    viewModelListCountGetValue = viewModelListCount.get();
                }


                // read viewModel.listCount.get() == 0
                viewModelListCountGetValueBoolean = (viewModelListCountGetValue) == (0);
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelListCountGetValueBoolean) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.listCount.get() == 0 ? View.VISIBLE : View.GONE
                viewModelEmptyViewVisibilityViewGoneViewVisible = ((viewModelListCountGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // Supplies the item binding and the list to mboundView1. The four trailing nulls pass
            // no optional adapter settings.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelAdapter, viewModelReviewItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Text is refreshed only under 0x301 and visibility only under 0x308. An unread-mode
            // change and a count change therefore each touch only their own property of
            // mboundView2.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelEmptyMsgReadMode);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView2.setVisibility(viewModelEmptyViewVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x376L) != 0) {

            // Both listeners and all five flags are passed in one call, so the refresh layout
            // always receives a full, consistent set, even when only one flag changed.
            BindingAdapters.bindRefreshLayout(this.refreshLayout, viewModelRefreshListener, viewModelLoadMoreListener, viewModelRefreshingGet, viewModelLoadingMoreGet, viewModelRefreshFinishedGet, viewModelLoadMoreFinishedGet, viewModelNoMoreDataGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for refreshing: slot 4, bit 0x10.
     */
    public final boolean onFieldFourChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for loadingMore: slot 2, bit 0x4.
     */
    public final boolean onFieldTwoChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * listCount is an ObservableInt: slot 3, bit 0x8.
     */
    public final boolean onFieldThreeChanged(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before raising 0x100. The scheduled executeBindings then reads the new
     * model's fields and moves every observer slot onto its observables. notifyPropertyChanged(7)
     * tells this binding's own listeners that variable 7 changed.
     */
    public void setViewModel(CameraReviewMsgListVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: 0x200 alone selects every block, so older bits add nothing.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. The cast in each case must
        // match the type registered in that slot; for example, slot 3 holds the ObservableInt
        // listCount.
        switch (localFieldId) {
            case 0:
                return onFieldZeroChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onFieldOneChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onFieldTwoChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onFieldThreeChanged((ObservableInt) object, fieldId);
            case 4:
                return onFieldFourChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onFieldFiveChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onFieldSixChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onTagListChanged((ObservableList<TagCamera>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((CameraReviewMsgListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
