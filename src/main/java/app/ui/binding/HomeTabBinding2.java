/*
 * Concrete binding for the four-tab bar that maps a root ConstraintLayout and four tab views by
 * position and clears their layout tags. On the first executeBindings it stamps each tab with a
 * fixed string tag. Its only dirty bit, 0x2, is set by invalidateAll during construction.
 * setVariable routes id 7 to bindViewModel, which keeps nothing, so the tags are written again
 * only after another invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeTabBinding2 extends HomeTabBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No id table is used, because all five views are located through their binding tags, so
    // mapBindings receives null here.
    sViewsWithIds = null;
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public HomeTabBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the tabs at 1 to 4, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public HomeTabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (love.meaningful.chejinjing.ui.HomeTabItemView) bindings[1]
        , (love.meaningful.chejinjing.ui.HomeTabItemView) bindings[2]
        , (love.meaningful.chejinjing.ui.HomeTabItemView) bindings[3]
        , (love.meaningful.chejinjing.ui.HomeTabItemView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clearing the tags that mapBindings used to find the views leaves them free for the string
    // tags that executeBindings sets.
    this.tabCameras.setTag(null);
    this.tabHome.setTag(null);
    this.tabMine.setTag(null);
    this.tabMsg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the bit executeBindings tests; 0x1 is never set in this class.
      mDirtyFlags = 0x2L;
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
      // 7 is the view-model id; any other id returns false so the caller knows the variable was
      // not taken.
      if (7 == variableId) {
         bindViewModel((love.meaningful.chejinjing.viewmodel.ItemHomeTabVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void bindViewModel(@Nullable love.meaningful.chejinjing.viewmodel.ItemHomeTabVM ViewModel) {
      //not support
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs on the pass after construction or invalidateAll and gives each tab a tag naming its
    // page.
    if ((dirtyFlags & 0x2L) != 0) {

            this.tabHome.setTag("home_pager_home");
            this.tabCameras.setTag("home_pager_cameras");
            this.tabMsg.setTag("home_pager_msg");
            this.tabMine.setTag("home_pager_mine");
    }
  }
}
