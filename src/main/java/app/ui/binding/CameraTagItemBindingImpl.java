/*
 * Binds a TagCamera and a click listener to the six views of a camera tag row. Each setter stores
 * its value, sets a bit in dirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits under the lock and writes only the views whose bit, or the invalidate-all bit,
 * is set. The constructor maps the six tagged views into slots 0 to 5, clears their tags and
 * invalidates everything, so the first pass fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import love.meaningful.impl.utils.CommonUtil;

public class CameraTagItemBindingImpl extends CameraTagItemBinding {
  /**
   * Both are null: there are no included layouts and no views found by id, so mapBindings finds
   * all six views through their binding tags.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CameraTagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CameraTagItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing observable is registered, which is why onFieldChange
    // returns false. The slots map as 0 root, 1 cameraNameText, 5 timeText, 2 actionButton, 3
    // quoteText and 4 replyText, following the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the tags that mapBindings used frees the tag slot. executeBindings later stores the
    // TagCamera there on rootLayout and actionButton.
    this.rootLayout.setTag(null);
    this.cameraNameText.setTag(null);
    this.timeText.setTag(null);
    this.actionButton.setTag(null);
    this.quoteText.setTag(null);
    this.replyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced rather than ORed. Bit 2 alone is enough because both masks in
        // executeBindings, 0x5 and 0x6, contain it.
        dirtyFlags = 0x4l;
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
   * Ids 3 and 1 are the two variables this binding accepts; any other id returns false. A value of
   * the wrong type throws ClassCastException at the cast, while null passes through.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setTagCamera((love.meaningful.chejinjing.bean.TagCamera) variable);
    }
    else if (1 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTagCamera(@Nullable love.meaningful.chejinjing.bean.TagCamera TagCamera) {
    this.mTagCamera = TagCamera;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    // Observers of the binding itself hear about id 3 at once. The views change only when the
    // scheduled executeBindings pass runs.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed in one locked step. A setter that runs while the views are
    // being written therefore sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String timesoLongMulCommonUtilGetMeaningfulTimeTagCameraCreateUtsCastsLong1000L = null;
    java.lang.CharSequence tagCameraReplyContent = null;
    love.meaningful.chejinjing.bean.TagCamera tagCamera = mTagCamera;
    android.view.View.OnClickListener clickListener = mClickListener;
    long tagCameraCreateUtsCastsLong1000L = 0L;
    java.lang.CharSequence tagCameraQuoteContent = null;
    java.lang.CharSequence tagCameraCameraName = null;

    // 0x5 is bit 0 (tagCamera) or bit 2 (invalidate all). createUts is multiplied by 1000L before
    // formatting: a createUts of 90 reaches getMeaningfulTime as 90000. The long literal keeps the
    // product in long arithmetic.
    if ((dirtyFlags & 0x5l) != 0) {

                // With a null TagCamera the locals keep their defaults. The three texts become
                // null and createUts stays 0, so the views are emptied and getMeaningfulTime is
                // still called with 0.
                if (tagCamera != null) {
                    // read tagCamera.createUts
                    tagCameraCreateUtsCastsLong1000L = tagCamera.getCreateUts();
                    // read tagCamera.quoteContent
                    tagCameraQuoteContent = tagCamera.getQuoteContent();
                    // read tagCamera.replyContent
                    tagCameraReplyContent = tagCamera.getReplyContent();
                    // read tagCamera.cameraName
                    tagCameraCameraName = tagCamera.getCameraName();
                }

                // read CommonUtil.getMeaningfulTime((tagCamera.createUts) * (1000L))
                timesoLongMulCommonUtilGetMeaningfulTimeTagCameraCreateUtsCastsLong1000L = CommonUtil.getMeaningfulTime((tagCameraCreateUtsCastsLong1000L) * (1000L));
    }
    // 0x6 is bit 1 (clickListener) or bit 2. The same listener goes to the whole row and to
    // actionButton, and a null listener clears both.
    if ((dirtyFlags & 0x6l) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
        this.actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5l) != 0) {
        // The row and the action button both carry the TagCamera as their tag, so a click handler
        // can read the item back from the View it is given.
        this.rootLayout.setTag(tagCamera);
        TextViewBindingAdapter.setText(this.cameraNameText, tagCameraCameraName);
        TextViewBindingAdapter.setText(this.timeText, timesoLongMulCommonUtilGetMeaningfulTimeTagCameraCreateUtsCastsLong1000L);
        this.actionButton.setTag(tagCamera);
        TextViewBindingAdapter.setText(this.quoteText, tagCameraQuoteContent);
        TextViewBindingAdapter.setText(this.replyText, tagCameraReplyContent);
    }
  }
  // dirty flags: bit 0 tagCamera, bit 1 clickListener, bit 2 invalidate all
  public long dirtyFlags = 0xffffffffffffffffl;
}
