/*
 * Keeps the home screen's tab bar and pager in step with a HomeViewModel. Setting the view model
 * sets a bit in mDirtyFlags and requests a rebind, and so does a change to any of four observables
 * registered from it: unread count, tab index, badge flag and fragment list. executeBindings later
 * takes and clears those bits under the lock and reruns only the view updates whose masks they
 * hit. Observables are re-registered each time they are read, so replacing the view model moves
 * the change callbacks to the new instance's fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import love.meaningful.chejinjing.ui.HomeTabLayout;
import love.meaningful.chejinjing.viewmodel.HomeViewModel;

public class HomeTabBindingImpl extends HomeTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is looked up by id, into slot 3 of the four-slot array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.main_container, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * One bit per input: 0x1 unread count, 0x2 tab index, 0x4 badge flag, 0x8 fragment list, 0x10
     * view model and 0x20 full refresh. 0x40 and 0x80 record which badge branch was taken. The
     * field starts at -1, but the constructor's invalidateAll replaces that with 0x20.
     */
    public long mDirtyFlags = -1L;

    public HomeTabBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }

    public HomeTabBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slots map as 0 root ConstraintLayout, 1 pager, 2 tab bar and 3 container. The 4 is the
        // number of observable fields this binding can register, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[3]
                , (HomeTabLayout) bindings[2]
                , (ViewPager2) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on the root, tab bar and pager only; the id-mapped container keeps its
        // own.
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views start from the null-view-model defaults:
        // unread count 0, tab 0 and a visible tab bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. 0x20 is inside every mask executeBindings checks, so the
            // next pass redoes all updates.
            mDirtyFlags = 0x20L;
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
        // Only variable id 7 is recognised; any other id leaves state untouched and returns false.
        if (7 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Bit 0x10 is part of every branch mask in executeBindings, so a new view model re-reads
        // and re-registers all four observables.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 unread count, 1 tab index, 2
        // badge flag and 3 fragment list. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUnreadCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTabIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeGamesVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFragments((ObservableList<Fragment>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeUnreadCount(ObservableInt ObservableUnreadCount, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTabIndex(ObservableInt ObservableTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGamesVisible(ObservableBoolean ObservableGamesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragments(ObservableList<Fragment> ObservableFragments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the pending bits and zeroes the shared field in one locked step. A change
            // that arrives during this pass then sets fresh bits and triggers a later pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        HomeTabLayout.OnTabSelectedListener viewModelTabListener = null;
        ObservableBoolean badgeVisible = null;
        boolean viewModelUnreadMessageVisible = false;
        ObservableInt unreadCount = null;
        int viewModelUnreadCount = 0;
        int viewModelPagerAdapterGetCount1 = 0;
        int viewModelPagerAdapterGetCount = 0;
        ObservableInt tabIndex = null;
        ObservableList<Fragment> fragments = null;
        int viewModelTabIndex = 0;
        int viewModelUnreadMessageVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is unread count 0x1, view model 0x10 and full refresh 0x20. A missing view
            // model or count gives 0.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.reviewMsgCount
                    unreadCount = (viewModel != null) ? viewModel.reviewMsgCount : null;
                    // Registering slot 0 with the current object, or with null, points change
                    // callbacks at whichever observable the view model now holds.
                    updateRegistration(0, unreadCount);


                    // read viewModel.reviewMsgCount.get()
                    viewModelUnreadCount = (unreadCount != null) ? unreadCount.get() : 0;
            }
            // 0x3a covers both tab index 0x2 and fragment list 0x8, so a change to either re-reads
            // both, as the pager call below needs both values.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        tabIndex = viewModel.tabIndex;
                        // read viewModel.fragments
                        fragments = viewModel.fragments;
                    }
                    updateRegistration(1, tabIndex);
                    updateRegistration(3, fragments);


                    // read viewModel.tabIndex.get()
                    viewModelTabIndex = (tabIndex != null) ? tabIndex.get() : 0;
                    // read viewModel.fragments.size()
                    viewModelPagerAdapterGetCount1 = (fragments != null) ? fragments.size() : 0;


                    // read viewModel.fragments.size() - 1
                    viewModelPagerAdapterGetCount = (viewModelPagerAdapterGetCount1) - (1);
            }
            // 0x34 is badge flag 0x4 plus the view model and full-refresh bits. A null flag counts
            // as false, which leaves the tab bar visible.
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.badgeVisible
                badgeVisible = (viewModel != null) ? viewModel.badgeVisible : null;
                updateRegistration(2, badgeVisible);

                // read viewModel.badgeVisible.get()
                viewModelUnreadMessageVisible = (badgeVisible != null) ? badgeVisible.get() : false;
                if(viewModelUnreadMessageVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // the tab bar is hidden while the flag is set
                viewModelUnreadMessageVisibleViewVISIBLEViewGONE = ((viewModelUnreadMessageVisible) ? (View.GONE) : (View.VISIBLE));
            }
            // The tab listener is read directly rather than through an observable, so it is
            // refreshed only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabListener
                        viewModelTabListener = viewModel.tabListener;
                    }
            }
        }
        // View writes happen only after all reads, and each write's mask lies within the mask of
        // the read that feeds it.
        if ((dirtyFlags & 0x34L) != 0) {

            this.tabLayout.setVisibility(viewModelUnreadMessageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            HomeTabLayout.setCameraMsgUnread(this.tabLayout, viewModelUnreadCount);
        }
        // 0x32 leaves out the fragment bit, so a list change alone does not re-switch the tab bar,
        // though it still reaches the pager below.
        if ((dirtyFlags & 0x32L) != 0) {

            HomeTabLayout.switchTabItem(this.tabLayout, viewModelTabIndex);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            HomeTabLayout.setGamesHomeTabLayout(this.tabLayout, viewModelTabListener);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Passes the list, the selected index and the last index, which is size minus one. For
            // example, three fragments give 2, and an empty or missing list gives -1.
            BindingAdapters.bindFragments(this.viewPager, fragments, null, null, false, viewModelTabIndex, viewModelPagerAdapterGetCount);
        }
    }
}
