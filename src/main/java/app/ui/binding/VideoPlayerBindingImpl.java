/*
 * Connects the nine views of the video player layout to their fields and binds no data. Every view
 * except the root is found by id through sViewsWithIds, so only the root's tag is cleared.
 * executeBindings just clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 are filled by id and slot 0 is the root, which gives the nine slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.video_layout, 1);
    sViewsWithIds.put(R.id.img_thumb, 2);
    sViewsWithIds.put(R.id.img_play, 3);
    sViewsWithIds.put(R.id.titleBar, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.ivClose, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.tvBeVipMember, 8);
  }

  public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. It keeps hasPendingBindings true until the next executeBindings
        // pass.
        dirtyFlags = 0x1l;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so any id and value are reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view depends on data, so a pass only clears the flags, which turns hasPendingBindings
    // false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  public long dirtyFlags = 0xffffffffffffffffl;
}
