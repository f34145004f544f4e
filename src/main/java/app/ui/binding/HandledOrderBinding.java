/*
 * Binds an order list screen to an AdminMakeRouteModel: a recycler of routes, an empty-state text,
 * a pull-to-refresh layout and a title bar. Eight observables from the model are registered as
 * local fields 0 to 7; a change to one sets bit 1<<id in dirtyFlags, setViewModel sets 256 and
 * invalidateAll sets 512. executeBindings takes and clears that word under the lock, then tests
 * masks that combine these bits to choose which model values to reread and which views to update.
 * mModel, refreshLayout and titleBar come from the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.viewmodel.AdminMakeRouteModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

public class HandledOrderBinding extends AdminMakeRouteBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    /**
     * Shared between the observable callbacks and executeBindings, so every read and write of it
     * happens inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HandledOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 title bar, 2 refresh layout, 3 recycler, 4 empty text; with no id
        // table the views are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy then zero under the lock, so a change arriving while views are updated sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AdminMakeRouteModel viewModel = mModel;
        String emptyTextStr = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding adapter = null;
        androidx.databinding.ObservableList routeList = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener refreshListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener = null;
        View.OnClickListener titleBarListener = null;
        ObservableBoolean refreshFinished = null;
        ObservableBoolean loadingMore = null;
        ObservableInt routeCount = null;
        ObservableBoolean refreshing = null;
        ObservableBoolean hasMore = null;
        ObservableInt status = null;
        ObservableBoolean loadingMoreFinished = null;
        boolean refreshFinishedGet = false;
        boolean loadingMoreGet = false;
        boolean refreshingGet = false;
        boolean hasMoreGet = false;
        boolean loadingMoreFinishedGet = false;
        int statusGet = 0;
        boolean statusGet1 = false;
        int routeCountGet = 0;
        boolean hasRoutes = false;
        boolean noRoutes = false;
        int recyclerVisibility = 0;
        int emptyTextVisibility = 0;
        // 1023 covers bits 0 to 9, every observable and invalidation bit; bits 10 and above are
        // only set inside this method.
        if ((dirtyFlags & 1023) != 0) {
            // 768 is 256 | 512: the title bar listener is reread only when the model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 768) != 0) {
                if (viewModel != null) {
                    titleBarListener = viewModel.topRightClickListener;
                }
            }
            // 832 adds bit 64, so the adapter and list are rebound when the model is replaced, on
            // invalidation, or when the routes list reports a change.
            if ((dirtyFlags & 832) != 0) {
                if (viewModel != null) {
                    adapter = viewModel.adapter;
                    routeList = viewModel.routes;
                }
                // Registering under local id 6 makes list changes reach onFieldChange; a null
                // list, as when there is no model, drops the earlier registration.
                updateRegistration(6, routeList);
            }
            // 955 is 512|256|128|32|16|8|2|1: every refresh-state observable plus pageType,
            // leaving out route count (4) and the list (64); all are reread together because
            // bindRefreshLayout takes every value in one call.
            if ((dirtyFlags & 955) != 0) {
                if (viewModel != null) {
                    refreshFinished = viewModel.refreshFinished;
                    loadingMore = viewModel.loadingMore;
                    refreshing = viewModel.refreshing;
                    hasMore = viewModel.hasMore;
                    refreshListener = viewModel.refreshListener;
                    loadingMoreFinished = viewModel.loadMoreFinished;
                    status = viewModel.pageType;
                }
                updateRegistration(0, refreshFinished);
                updateRegistration(1, loadingMore);
                updateRegistration(3, refreshing);
                updateRegistration(4, hasMore);
                updateRegistration(5, loadingMoreFinished);
                updateRegistration(7, status);


                // Each observable is null when there is no model; the defaults then stay false or
                // 0, so pageType reads as 0 and not 1.
                if (refreshFinished != null) {
                    refreshFinishedGet = refreshFinished.get();
                }
                if (loadingMore != null) {
                    loadingMoreGet = loadingMore.get();
                }
                if (refreshing != null) {
                    refreshingGet = refreshing.get();
                }
                if (hasMore != null) {
                    hasMoreGet = hasMore.get();
                }
                if (loadingMoreFinished != null) {
                    loadingMoreFinishedGet = loadingMoreFinished.get();
                }
                if (status != null) {
                    statusGet = status.get();
                }
                // Page type 1 picks the 8192 branch, which later fetches the model's load-more
                // listener; any other value sets 4096 instead.
                statusGet1 = (statusGet == 1);
                if ((dirtyFlags & 955) != 0) {
                    if (statusGet1) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                if ((dirtyFlags & 896) != 0) {
                    if (statusGet1) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                // 896 is 512|256|128, so the empty-state text changes only with the model,
                // invalidation or pageType: type 1 gives the first string, anything else the
                // second.
                if ((dirtyFlags & 896) != 0) {
                    if (statusGet1) {
                        emptyTextStr = "没有数据";
                    } else {
                        emptyTextStr = "没有未处理订单";
                    }
                }
            }
            // 772 is 512|256|4: visibility follows routeCount alone, not the list's size.
            if ((dirtyFlags & 772) != 0) {

                if (viewModel != null) {
                    routeCount = viewModel.routeCount;
                }
                updateRegistration(2, routeCount);


                if (routeCount != null) {
                    routeCountGet = routeCount.get();
                }

                // Example: count 3 shows the recycler and hides the text, 0 does the reverse, and
                // a negative count makes both false so both views end up GONE.
                hasRoutes = (routeCountGet > 0);
                noRoutes = (routeCountGet == 0);
                if ((dirtyFlags & 772) != 0) {
                    if (hasRoutes) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if ((dirtyFlags & 772) != 0) {
                    if (noRoutes) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                recyclerVisibility = hasRoutes ? View.VISIBLE : View.GONE;
                emptyTextVisibility = noRoutes ? View.VISIBLE : View.GONE;
            }
        }

        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        // This bit is set only in the pageType branch above, so the model's listener field is read
        // only for page type 1.
        if ((dirtyFlags & 8192) != 0) {
            if (viewModel != null) {
                viewModelLoadMoreListener = viewModel.loadMoreListener;
            }
        }
        // the load-more listener is only bound when the page type is 1
        if ((dirtyFlags & 955) != 0) {
            loadMoreListener = statusGet1 ? viewModelLoadMoreListener : null;
        }
        if ((dirtyFlags & 772) != 0) {
            recyclerView.setVisibility(recyclerVisibility);
            emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 832) != 0) {

            // The ItemBinding and the routes list go to the bindingcollectionadapter helper; the
            // remaining four arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(recyclerView, adapter, routeList, null, null, null, null);
        }
        if ((dirtyFlags & 896) != 0) {

            TextViewBindingAdapter.setText(emptyText, emptyTextStr);
        }
        if ((dirtyFlags & 955) != 0) {

            // Runs whenever any refresh-state bit or pageType is dirty, always with all seven
            // values, so each flag is current even if only one changed.
            BindingAdapters.bindRefreshLayout(this.refreshLayout, refreshListener, loadMoreListener, refreshingGet, loadingMoreGet, refreshFinishedGet, loadingMoreFinishedGet, hasMoreGet);
        }

        if ((dirtyFlags & 768) != 0) {
            // The title text is fixed; only the top-right click listener comes from the model, and
            // it is null when there is no model.
            TopTitleBar.setTopTitleBar(titleBar, "已处理订单", titleBarListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 256 and requests a rebind; the new model's observables are registered on the next
     * executeBindings, replacing the earlier ones in the same local slots.
     */
    public void setViewModel(AdminMakeRouteModel viewModel) {
        this.mModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 512 rather than OR-ing it in; 512 is contained in every mask, so the next
            // pass rereads and rebinds everything.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id decides the bit; for example id 0 is the model's refreshFinished, handled
        // by onListEmptyChanged, which sets bit 1.
        switch (localFieldId) {
            case 0:
                return onListEmptyChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onHasDataChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onEmptyChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onRouteChanged((androidx.databinding.ObservableList) object, fieldId);
            case 7:
                return onStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((AdminMakeRouteModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public HandledOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local observable slots, matching ids 0 to 7 used with
        // updateRegistration.
        super(bindingComponent, root, 8
                , (EasyRefreshLayout) bindings[2]
                , (TopTitleBar) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.emptyText = (TextView) bindings[4];
        this.emptyText.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public final boolean onListEmptyChanged(ObservableBoolean listEmpty, int i) {
        // fieldId 0 means the whole observable changed, which is what ObservableBoolean.set
        // reports; any other id returns false, so no rebind is scheduled.
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(ObservableBoolean loading, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountChanged(ObservableInt count, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRefreshingChanged(ObservableBoolean refreshing, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasDataChanged(ObservableBoolean hasData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEmptyChanged(ObservableBoolean listEmpty, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableList changes also arrive with fieldId 0, so an add, remove or replace in routes
     * sets bit 64.
     */
    public final boolean onRouteChanged(androidx.databinding.ObservableList<RouteMaked> route, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(ObservableInt status, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
}
