/*
 * Binds the views of a screen with a friend list, a text input and a refresh layout to an
 * InviteFriendViewModel through Android data binding. Setting the view model, or a set() on any of
 * the eight observables registered from it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks overlap them. Each pass re-registers listeners on the view model's current observables in
 * fixed slots 0–7, so later changes come back through onFieldChange with that slot number. Text
 * typed into etContent flows back into viewModel.friendId through editTextWatcher, which the full
 * pass installs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.houapps.jin.jing.R;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.binding.adapters.BindingAdapters;
import app.data.AppData;
import love.meaningful.chejinjing.bean.FriendInvited;
import love.meaningful.chejinjing.viewmodel.InviteFriendViewModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityInviteFriendBinding extends InviteFriendBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views that have an id but no binding expression, mapped to their indices 10–14 in the
    // bindings array; the ten bound views take indices 0–9.
    sViewsWithIds.put(R.id.titleBar, 10);
    sViewsWithIds.put(R.id.ivCloseInviteMe, 11);
    sViewsWithIds.put(R.id.layoutInviteFriend, 12);
    sViewsWithIds.put(R.id.layoutTagPlate1, 13);
    sViewsWithIds.put(R.id.vTag2, 14);
  }

  // views
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvInvited;

  @NonNull
  public final TextView tvEmptyHint2;

  /**
   * Bit layout: bits 0–7 (0x1–0x80) are the observable slots, 0x100 is the viewModel variable and
   * 0x200 is a full pass. The starting value -1L marks every bit dirty until the constructor's
   * invalidateAll replaces it with 0x200.
   */
  public long mDirtyFlags = -1L;

  // Inverse Binding Event Handlers
  public InverseBindingListener editTextWatcher = new InverseBindingListener() {
    // Runs on each text change in etContent once the full pass has attached this listener. It
    // copies the current text into viewModel.friendId and does nothing while the view model or
    // that field is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.friendIdInput.get()
      String viewModelFriendIdInputGet = TextViewBindingAdapter.getTextString(etContent);
      // viewModel.friendIdInput.set(text)
      InviteFriendViewModel viewModel = ActivityInviteFriendBinding.this.viewModel;
      // viewModel.friendIdInput != null
      boolean viewModelFriendIdInputJavaLangObjectNull = false;
      // viewModel.friendIdInput
      ObservableField<String> viewModelFriendIdInput = null;
      // viewModel
      if (viewModel != null) {
        // viewModel.friendId
        viewModelFriendIdInput = viewModel.friendId;
        viewModelFriendIdInputJavaLangObjectNull = (viewModelFriendIdInput) != (null);
      }
      if (viewModelFriendIdInputJavaLangObjectNull) {
        // This set() also reaches this binding through slot 6 when friendId is registered there.
        // That marks 0x40, so the next pass writes the same string back to etContent.
        viewModelFriendIdInput.set(viewModelFriendIdInputGet);
      }
    }
  };

  public ActivityInviteFriendBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots: the ten bound views at indices 0–9 plus the five id-only views from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityInviteFriendBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the number of observable slots (0–7) that updateRegistration and onFieldChange index.
    super(bindingComponent, root, 8
        , (EditText) bindings[2]
        , (ImageView) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[12]
        , (FrameLayout) bindings[13]
        , (EasyRefreshLayout) bindings[7]
        , (TopTitleBar) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (View) bindings[14]
        );
    // mapBindings found the bound views by their layout tags. Now that references are held, those
    // tags are cleared to null.
    this.etContent.setTag(null);
    this.layoutInvite.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.rvInvited = (RecyclerView) bindings[8];
    this.rvInvited.setTag(null);
    this.tvEmptyHint2 = (TextView) bindings[9];
    this.tvEmptyHint2.setTag(null);
    this.refreshLayout.setTag(null);
    this.tvSubmit.setTag(null);
    this.tvInviteBtn.setTag(null);
    this.tvEmptyHint.setTag(null);
    this.tvVipTip.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Schedules the first pass as a full pass, which sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. The single 0x200 bit falls inside every mask in
      // executeBindings, so every view is set; any pending slot bits are folded into that full
      // pass.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any change until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 7 is this layout's id for the viewModel variable. Any other id is reported as not handled by
    // returning false, and nothing changes.
    if (7 == variableId) {
      setViewModel((InviteFriendViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable InviteFriendViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x100 is in every mask in executeBindings except the full-pass-only block. A new view
      // model therefore re-reads and re-registers all of its fields, and re-applies the click
      // listeners.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 holds
    // isLoadingMore, 1 isRefreshing, 2 noMoreData, 3 friendList, 4 refreshFinished, 5
    // whoInviteMeVisibility, 6 friendId and 7 loadMoreFinished; the handler names below do not
    // follow this mapping.
    switch (localFieldId) {
      case 0 :
        return onChangeIsVip((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeIsSubmit((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeIsLoading((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeInvitedList((ObservableList<FriendInvited>) object, fieldId);
      case 4 :
        return onChangeIsEnable((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeVipDays((ObservableInt) object, fieldId);
      case 6 :
        return onChangeInputText((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeIsShowing((ObservableBoolean) object, fieldId);
    }
    // An unknown slot marks nothing dirty, and returning false means no rebind is requested.
    return false;
  }
  /**
   * Each handler ORs in bit 1 << slot, for example slot 0 gives 0x1 and slot 7 gives 0x80. It does
   * so only for fieldId 0, the whole-object change id, and returning true makes the base class
   * request a rebind.
   */
  public final boolean onChangeIsVip(ObservableBoolean IsVip, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIsSubmit(ObservableBoolean IsSubmit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeInvitedList(ObservableList<FriendInvited> InvitedList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIsEnable(ObservableBoolean IsEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVipDays(ObservableInt VipDays, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeInputText(ObservableField<String> InputText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIsShowing(ObservableBoolean IsShowing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    InviteFriendViewModel viewModel = this.viewModel;
    // viewModel.whoInviteMeVisibility.get()
    int viewModelWhoInviteMeVisibilityGet;
    // viewModel.friendIdInput.get()
    String viewModelFriendIdInputGet2;
    // viewModel.refreshError.get()
    boolean viewModelRefreshErrorGet;
    // viewModel.friendList
    ObservableList<FriendInvited> viewModelFriendList;
    // viewModel.itemBinding
    ItemBinding viewModelItemBinding;
    // viewModel.isRefreshing.get()
    boolean viewModelIsRefreshingGet;
    // viewModel.isLoadingMore.get()
    boolean viewModelIsLoadingMoreGet;
    // viewModel.noMoreData.get()
    boolean viewModelNoMoreDataGet;
    // viewModel.loadMoreListener
    OnLoadMoreListener viewModelLoadMoreListener;
    // viewModel.friendList.size() == 0 ? View.VISIBLE : View.GONE
    int viewModelFriendListSizeEquals0ViewVISIBLEViewGONE;
    // viewModel.refreshListener
    OnRefreshListener viewModelRefreshListener;
    // viewModel.loadMoreDone.get()
    boolean viewModelLoadMoreDoneGet;
    // viewModel.clickListener
    View.OnClickListener viewModelClickListener;

    // 0x3ff covers bits 0–9, and every later mask is a subset of it. With none of these bits set,
    // all values keep their defaults and no view is touched.
    if ((dirtyFlags & 0x3ffL) != 0) {
      // 0x397 covers slots 0, 1, 2, 4 and 7 plus 0x100 and 0x200. A change to any one
      // refresh-related flag re-reads all seven arguments for bindRefreshLayout, because they are
      // applied together.
      if ((dirtyFlags & 0x397L) != 0) {
        ObservableBoolean viewModelIsLoadingMore;
        ObservableBoolean viewModelIsRefreshing;
        ObservableBoolean viewModelNoMoreData;
        ObservableBoolean viewModelRefreshError;
        ObservableBoolean viewModelLoadMoreDone;
        // A null view model yields all nulls here, which also unregisters these slots below.
        if (viewModel != null) {
          // read viewModel.loadMoreListener
          viewModelLoadMoreListener = viewModel.loadMoreListener;
          // read viewModel.isLoadingMore
          viewModelIsLoadingMore = viewModel.isLoadingMore;
          // read viewModel.isRefreshing
          viewModelIsRefreshing = viewModel.isRefreshing;
          // read viewModel.noMoreData
          viewModelNoMoreData = viewModel.noMoreData;
          // read viewModel.refreshListener
          viewModelRefreshListener = viewModel.refreshListener;
          // read viewModel.refreshFinished
          viewModelRefreshError = viewModel.refreshFinished;
          // read viewModel.loadMoreFinished
          viewModelLoadMoreDone = viewModel.loadMoreFinished;
        } else {
          viewModelLoadMoreDone = null;
          viewModelLoadMoreListener = null;
          viewModelIsLoadingMore = null;
          viewModelRefreshError = null;
          viewModelIsRefreshing = null;
          viewModelNoMoreData = null;
          viewModelRefreshListener = null;
        }
        // updateRegistration moves each slot's listener to the current observable, or drops it
        // when the observable is null. After that, fields of a replaced view model no longer
        // trigger rebinds.
        updateRegistration(0, viewModelIsLoadingMore);
        updateRegistration(1, viewModelIsRefreshing);
        updateRegistration(2, viewModelNoMoreData);
        updateRegistration(4, viewModelRefreshError);
        updateRegistration(7, viewModelLoadMoreDone);

        // read viewModel.isLoadingMore.get()
        viewModelIsLoadingMoreGet = (viewModelIsLoadingMore != null) ? viewModelIsLoadingMore.get() : false;
        // read viewModel.isRefreshing.get()
        viewModelIsRefreshingGet = (viewModelIsRefreshing != null) ? viewModelIsRefreshing.get() : false;
        // read viewModel.noMoreData.get()
        viewModelNoMoreDataGet = (viewModelNoMoreData != null) ? viewModelNoMoreData.get() : false;
        // read viewModel.refreshError.get()
        viewModelRefreshErrorGet = (viewModelRefreshError != null) ? viewModelRefreshError.get() : false;
        // read viewModel.loadMoreDone.get()
        viewModelLoadMoreDoneGet = (viewModelLoadMoreDone != null) ? viewModelLoadMoreDone.get() : false;
      } else {
        viewModelLoadMoreDoneGet = false;
        viewModelIsLoadingMoreGet = false;
        viewModelLoadMoreListener = null;
        viewModelIsRefreshingGet = false;
        viewModelRefreshErrorGet = false;
        viewModelNoMoreDataGet = false;
        viewModelRefreshListener = null;
      }
      // 0x308 covers the friendList slot 3, a new view model or a full pass.
      long friendListDirtyFlags = dirtyFlags & 0x308L;
      if (friendListDirtyFlags != 0) {
        if (viewModel != null) {
          // read viewModel.friendList
          viewModelFriendList = viewModel.friendList;
          // read viewModel.itemBinding
          viewModelItemBinding = viewModel.itemBinding;
        } else {
          viewModelFriendList = null;
          viewModelItemBinding = null;
        }
        // Registering the list means adding items to it or removing them marks bit 3 and refreshes
        // the adapter and the empty hint.
        updateRegistration(3, viewModelFriendList);

        // read viewModel.friendList.size() == 0
        boolean viewModelFriendListSizeEquals0 =
            ((viewModelFriendList != null) ? viewModelFriendList.size() : 0) == 0;
        if (friendListDirtyFlags != 0) {
          if (viewModelFriendListSizeEquals0) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        viewModelFriendListSizeEquals0ViewVISIBLEViewGONE =
            viewModelFriendListSizeEquals0 ? View.VISIBLE : View.GONE;
      } else {
        viewModelFriendListSizeEquals0ViewVISIBLEViewGONE = 0;
        viewModelFriendList = null;
        viewModelItemBinding = null;
      }
      // clickListener is a plain field with no observable, so it is read only when the view model
      // changes or on a full pass.
      if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
        // read viewModel.clickListener
        viewModelClickListener = viewModel.clickListener;
      } else {
        viewModelClickListener = null;
      }
      // 0x320 covers slot 5 (whoInviteMeVisibility), a new view model or a full pass. The
      // ObservableInt's value is used directly as the visibility constant.
      if ((dirtyFlags & 0x320L) != 0) {
        ObservableInt viewModelWhoInviteMeVisibility;
        if (viewModel != null) {
          // read viewModel.whoInviteMeVisibility
          viewModelWhoInviteMeVisibility = viewModel.whoInviteMeVisibility;
        } else {
          viewModelWhoInviteMeVisibility = null;
        }
        updateRegistration(5, viewModelWhoInviteMeVisibility);
        // read viewModel.whoInviteMeVisibility.get()
        viewModelWhoInviteMeVisibilityGet = (viewModelWhoInviteMeVisibility != null) ? viewModelWhoInviteMeVisibility.get() : 0;
      } else {
        viewModelWhoInviteMeVisibilityGet = 0;
      }
      // 0x340 covers slot 6 (friendId), a new view model or a full pass.
      if ((dirtyFlags & 0x340L) != 0) {
        ObservableField<String> viewModelFriendIdInput;
        if (viewModel != null) {
          // read viewModel.friendId
          viewModelFriendIdInput = viewModel.friendId;
        } else {
          viewModelFriendIdInput = null;
        }
        updateRegistration(6, viewModelFriendIdInput);
        // read viewModel.friendIdInput.get()
        viewModelFriendIdInputGet2 = (viewModelFriendIdInput != null) ? viewModelFriendIdInput.get() : null;
      } else {
        viewModelFriendIdInputGet2 = null;
      }
    } else {
      viewModelFriendIdInputGet2 = null;
      viewModelWhoInviteMeVisibilityGet = 0;
      viewModelFriendListSizeEquals0ViewVISIBLEViewGONE = 0;
      viewModelRefreshListener = null;
      viewModelLoadMoreListener = null;
      viewModelIsRefreshingGet = false;
      viewModelIsLoadingMoreGet = false;
      viewModelRefreshErrorGet = false;
      viewModelLoadMoreDoneGet = false;
      viewModelNoMoreDataGet = false;
      viewModelClickListener = null;
      viewModelItemBinding = null;
      viewModelFriendList = null;
    }
    if ((dirtyFlags & 0x340L) != 0) {
      // TextViewBindingAdapter.setText returns early when the text is unchanged. Text echoed back
      // from editTextWatcher therefore does not reset etContent or its cursor.
      TextViewBindingAdapter.setText(this.etContent, viewModelFriendIdInputGet2);
    }
    if ((dirtyFlags & 0x200L) != 0) {
      // Full-pass-only work: the text watcher, underline and tip text are set once per
      // invalidateAll. AppData.getInviteVipMonth() is read only here and no slot observes it, so a
      // later change shows only after the next full pass.
      TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, editTextWatcher);
      BindingAdapters.setUnderline(this.tvSubmit, true);
      TextView tvVipTip = this.tvVipTip;
      TextViewBindingAdapter.setText(tvVipTip,
          tvVipTip.getResources().getString(R.string.invite_friend_gain_vip_format, AppData.getInviteVipMonth()));
    }
    if ((dirtyFlags & 0x320L) != 0) {
      // With no view model the value is 0, which equals View.VISIBLE, so layoutInvite shows.
      this.layoutInvite.setVisibility(viewModelWhoInviteMeVisibilityGet);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      // The item binding and the list are passed together. Both are null when the view model is
      // null, and only rvInvited and tvEmptyHint2 depend on bit 3.
      BindingRecyclerViewAdapters.setAdapter(this.rvInvited, viewModelItemBinding, viewModelFriendList, null, null, null, null);
      this.tvEmptyHint2.setVisibility(viewModelFriendListSizeEquals0ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x397L) != 0) {
      // Passes two listeners and five flags in one call; with no view model these are nulls and
      // falses.
      BindingAdapters.bindRefreshLayout(this.refreshLayout, viewModelRefreshListener, viewModelLoadMoreListener, viewModelIsRefreshingGet, viewModelIsLoadingMoreGet, viewModelRefreshErrorGet, viewModelLoadMoreDoneGet, viewModelNoMoreDataGet);
    }
    if ((dirtyFlags & 0x300L) != 0) {
      // The same listener serves all three views, and a null listener removes their click
      // handling.
      this.tvSubmit.setOnClickListener(viewModelClickListener);
      this.tvInviteBtn.setOnClickListener(viewModelClickListener);
      this.tvEmptyHint.setOnClickListener(viewModelClickListener);
    }
  }
}
