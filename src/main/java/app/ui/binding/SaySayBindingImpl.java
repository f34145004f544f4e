/*
 * Binds the list screen to its view model: the refresh layout's state and listeners, the
 * recycler's adapter and scroll position, the no-data label, and the shared click listener and
 * visibility of the contact views. It also shows the FAQ row only when the server config has a FAQ
 * URL. Nine observables, the view model and a full invalidate each own one dirty bit.
 * executeBindings takes and clears the mask, derives extra bits from list type and FAQ state, then
 * updates only the views whose masks are hit.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.houapps.jin.jing.R;

import mapui.ViewAnimations;
import app.data.AppData;
import androidx.databinding.DataBindingComponent;
import love.meaningful.chejinjing.bean.SaySayBean;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.viewmodel.SaySayViewModel;
import app.binding.adapters.BindingAdapters;

public class SaySayBindingImpl extends SaySayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two views lack binding expressions: the title bar takes slot 7, and the view with id
     * layoutAdBanner fills slot 8, which becomes flContent.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.layoutAdBanner, 8);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvSaySay;
    public final TextView tvNoData;

    public SaySayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the six tagged views at 1 to 6, and the two id-mapped views
        // at 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SaySayBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 9 is the number of observed fields, local ids 0 to 8 in onFieldChange; slots 1 to 4
        // supply tvCallUs, tvWeChat, kvFaq and refreshLayout.
        super(bindingComponent, root, 9
                , (android.widget.FrameLayout) bindings[8]
                , (love.meaningful.widgets.EasyRefreshLayout) bindings[4]
                , (love.meaningful.widgets.TopTitleBar) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (love.meaningful.KeyValueLayout) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rvSaySay and tvNoData are held only in this class, not in the base class, and come from
        // slots 5 and 6.
        this.rvSaySay = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.rvSaySay.setTag(null);
        this.tvNoData = (android.widget.TextView) bindings[6];
        this.tvNoData.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvCallUs.setTag(null);
        this.tvWeChat.setTag(null);
        this.kvFaq.setTag(null);
        setRootTag(root);
        // Sets only bit 0x400 and requests the first pass; every mask tested against the raw flags
        // in executeBindings includes 0x400, so that pass updates every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7, the id that setViewModel notifies, sets the view model; other ids return
        // false.
        if (7 == variableId) {
            setViewModel((love.meaningful.chejinjing.viewmodel.SaySayViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(love.meaningful.chejinjing.viewmodel.SaySayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every view-model mask, so a new view model rebinds every view the
            // view model drives, but not the FAQ row, which only 0x400 covers.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id names the observable that changed and matches the ids passed to
        // updateRegistration; for example, id 7 is listType and sets bit 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelNoMoreData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSaySayList((androidx.databinding.ObservableList) object, fieldId);
            case 6 :
                return onChangeViewModelRefreshDone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelListType((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelLoadMoreDone((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only for fieldId 0 and then returns true to ask for a
     * rebind; any other field id is ignored.
     */
    public final boolean onChangeViewModelLoadingMore(androidx.databinding.ObservableBoolean ViewModelLoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItemCount(androidx.databinding.ObservableInt ViewModelItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNoMoreData(androidx.databinding.ObservableBoolean ViewModelNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedIndex(androidx.databinding.ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSaySayList(androidx.databinding.ObservableList<SaySayBean> ViewModelSaySayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRefreshDone(androidx.databinding.ObservableBoolean ViewModelRefreshDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListType(androidx.databinding.ObservableInt ViewModelListType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadMoreDone(androidx.databinding.ObservableBoolean ViewModelLoadMoreDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock keeps any change flagged mid-pass for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs during it.
        SaySayViewModel viewModel = mViewModel;
        int kvFaqVisibility = 0;
        if ((dirtyFlags & 0x400L) != 0) {
            ServerConfig serverConfig = AppData.serverConfig;
            // read AppData.serverConfig.faqUrl
            boolean faqUrlEmpty = TextUtils.isEmpty(serverConfig != null ? serverConfig.getFaqUrl() : null);
            dirtyFlags |= faqUrlEmpty ? 0x4000L : 0x2000L;
            kvFaqVisibility = faqUrlEmpty ? View.GONE : View.VISIBLE;
        }
        boolean viewModelNoMoreDataGet = false;
        boolean viewModelLoadMoreDoneGet = false;
        boolean viewModelRefreshingGet = false;
        boolean viewModelLoadingMoreGet = false;
        boolean viewModelRefreshDoneGet = false;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        androidx.databinding.ObservableList viewModelSaySayList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        View.OnClickListener viewModelClickListener = null;
        int viewModelSelectedIndexGet = 0;
        boolean viewModelListTypeOne = false;
        int tvCallUsVisibility = 0;

        // 0x7ff covers all eleven primary bits, so this block runs on any change; the nested masks
        // below narrow which values are read.
        if ((dirtyFlags & 0x7ffL) != 0) {
                // 0x74d is loadingMore, refreshing, noMoreData, refreshDone and loadMoreDone plus
                // the view model and invalidate bits.
                if ((dirtyFlags & 0x74dL) != 0) {
                        ObservableBoolean viewModelLoadingMore = null;
                        ObservableBoolean viewModelRefreshing = null;
                        ObservableBoolean viewModelNoMoreData = null;
                        ObservableBoolean viewModelRefreshDone = null;
                        ObservableBoolean viewModelLoadMoreDone = null;
                        if (viewModel != null) {
                            viewModelRefreshListener = viewModel.refreshListener;
                            viewModelLoadingMore = viewModel.loadingMore;
                            viewModelRefreshing = viewModel.refreshing;
                            viewModelNoMoreData = viewModel.noMoreData;
                            viewModelLoadMoreListener = viewModel.loadMoreListener;
                            viewModelRefreshDone = viewModel.refreshDone;
                            viewModelLoadMoreDone = viewModel.loadMoreDone;
                        }
                        // Re-registering moves each listener to the current view model's
                        // observables, or drops it when the view model is null, which leaves all
                        // five values false.
                        updateRegistration(0, viewModelLoadingMore);
                        updateRegistration(2, viewModelRefreshing);
                        updateRegistration(3, viewModelNoMoreData);
                        updateRegistration(6, viewModelRefreshDone);
                        updateRegistration(8, viewModelLoadMoreDone);
                        if (viewModelLoadingMore != null) {
                            viewModelLoadingMoreGet = viewModelLoadingMore.get();
                        }
                        if (viewModelRefreshing != null) {
                            viewModelRefreshingGet = viewModelRefreshing.get();
                        }
                        if (viewModelNoMoreData != null) {
                            viewModelNoMoreDataGet = viewModelNoMoreData.get();
                        }
                        if (viewModelRefreshDone != null) {
                            viewModelRefreshDoneGet = viewModelRefreshDone.get();
                        }
                        if (viewModelLoadMoreDone != null) {
                            viewModelLoadMoreDoneGet = viewModelLoadMoreDone.get();
                        }
                }
                // Selected index, view model or invalidate; with a null view model the index stays
                // 0 and 0 is passed to scrollTo.
                if ((dirtyFlags & 0x610L) != 0) {
                        ObservableInt viewModelSelectedIndex = null;
                        if (viewModel != null) {
                            // read viewModel.selectedIndex
                            viewModelSelectedIndex = viewModel.selectedIndex;
                        }
                        updateRegistration(4, viewModelSelectedIndex);
                        if (viewModelSelectedIndex != null) {
                            // read viewModel.selectedIndex.get()
                            viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.saySayList
                            viewModelSaySayList = viewModel.saySayList;
                            // read viewModel.itemBinder
                            viewModelItemBinding = viewModel.itemBinder;
                        }
                        // Registering the list lets its changes reach onFieldChange under local id
                        // 5, which sets bit 0x20 and so resets the adapter below.
                        updateRegistration(5, viewModelSaySayList);
                }
                // Read only on a view-model change or a full invalidate, because the listener is a
                // plain field and no change to it is tracked here.
                if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelClickListener = viewModel.itemClickListener;
                }
                // 0x682 covers listType, itemCount, view model and invalidate, because the no-data
                // label depends on both list type and item count.
                if ((dirtyFlags & 0x682L) != 0) {
                        ObservableInt viewModelListType = null;
                        if (viewModel != null) {
                            // read viewModel.listType
                            viewModelListType = viewModel.listType;
                        }
                        updateRegistration(7, viewModelListType);
                        int viewModelListTypeGet = 0;
                        if (viewModelListType != null) {
                            // read viewModel.listType.get()
                            viewModelListTypeGet = viewModelListType.get();
                        }
                        // read viewModel.listType.get() == 1
                        viewModelListTypeOne = viewModelListTypeGet == 1;
                        // Bit 0x10000 marks list type 1 and is what lets the item count be read
                        // below; list type 0 sets 0x8000 instead.
                        dirtyFlags |= viewModelListTypeOne ? 0x10000L : 0x8000L;
                        // Skipped when only the item count changed, so tvCallUs visibility is
                        // recomputed only on list type, view model or invalidate changes.
                        if ((dirtyFlags & 0x680L) != 0) {
                            // read viewModel.listType.get() == 0
                            boolean viewModelListTypeZero = viewModelListTypeGet == 0;
                            dirtyFlags |= viewModelListTypeZero ? 0x1000L : 0x800L;
                            // For example, list type 0 shows tvCallUs, while 1 or any other value
                            // hides it.
                            tvCallUsVisibility = viewModelListTypeZero ? View.VISIBLE : View.GONE;
                        }
                }
        }
        // no data hint is shown only when listType is 1 and itemCount is 0
        boolean showNoData = false;
        // The item count is read and registered only on passes where list type is 1, so count
        // changes are observed only once such a pass has run.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableInt viewModelItemCount = null;
            if (viewModel != null) {
                // read viewModel.itemCount
                viewModelItemCount = viewModel.itemCount;
            }
            updateRegistration(1, viewModelItemCount);
            // read viewModel.itemCount.get() == 0
            showNoData = (viewModelItemCount != null ? viewModelItemCount.get() : 0) == 0;
        }
        int tvNoDataVisibility = 0;
        if ((dirtyFlags & 0x682L) != 0) {
            // Clears the result whenever list type is not 1, so list type 0 with a count of 0
            // still hides tvNoData.
            if (!viewModelListTypeOne) {
                showNoData = false;
            }
            dirtyFlags |= showNoData ? 0x40000L : 0x20000L;
            // For example, list type 1 with count 0 gives VISIBLE, and list type 1 with count 3
            // gives GONE.
            tvNoDataVisibility = showNoData ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Runs on selected-index changes and on full rebinds, so setting a new view model
            // scrolls to its index again.
            ViewAnimations.scrollTo(this.rvSaySay, viewModelSelectedIndexGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Binds the item layout mapping and the list together, and passes null for the
            // remaining adapter arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvSaySay, viewModelItemBinding, viewModelSaySayList, null, null, null, null);
        }
        // Shares the 0x682 mask with the computation above, so the visibility applied here was
        // always computed in this same pass.
        if ((dirtyFlags & 0x682L) != 0) {
            this.tvNoData.setVisibility(tvNoDataVisibility);
        }
        if ((dirtyFlags & 0x74dL) != 0) {
            // A change to any one refresh-state boolean re-applies all five values and both
            // listeners, because they go in one call.
            BindingAdapters.bindRefreshLayout(this.refreshLayout, viewModelRefreshListener, viewModelLoadMoreListener,
                    viewModelRefreshingGet, viewModelLoadingMoreGet, viewModelRefreshDoneGet,
                    viewModelLoadMoreDoneGet, viewModelNoMoreDataGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The same listener is installed on all three views, and a null view model clears it
            // from each.
            this.tvCallUs.setOnClickListener(viewModelClickListener);
            this.tvWeChat.setOnClickListener(viewModelClickListener);
            this.kvFaq.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.tvCallUs.setVisibility(tvCallUsVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Changed only on a full invalidate, so a server config loaded later shows the FAQ row
            // only after invalidateAll.
            this.kvFaq.setVisibility(kvFaqVisibility);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingMore
        flag 1 (0x2L): viewModel.itemCount
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): viewModel.noMoreData
        flag 4 (0x10L): viewModel.selectedIndex
        flag 5 (0x20L): viewModel.saySayList
        flag 6 (0x40L): viewModel.refreshDone
        flag 7 (0x80L): viewModel.listType
        flag 8 (0x100L): viewModel.loadMoreDone
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.listType.get() == 0 is false
        flag 12 (0x1000L): viewModel.listType.get() == 0 is true
        flag 13 (0x2000L): faqUrl is not empty
        flag 14 (0x4000L): faqUrl is empty
        flag 15 (0x8000L): viewModel.listType.get() == 1 is false
        flag 16 (0x10000L): viewModel.listType.get() == 1 is true
        flag 17 (0x20000L): no data hint hidden
        flag 18 (0x40000L): no data hint shown
    flag mapping end*/
}
