/*
 * Holds the view references for a dialog layout that has no binding expressions. The constructor
 * looks up the root at index 0 and nine id-only views at indices 1–9. A binding pass only clears
 * the dirty flags, and the dialog variable is accepted through setVariable but kept nowhere.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import app.ui.dialog.BindWeixinDialog;

public class DialogBindWeixinBinding2 extends DialogBindWeixinBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Every child view is id-only, so each is looked up by id at indices 1–9.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.layoutUserInfo, 2);
    sViewsWithIds.put(R.id.ivPortrait, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
    sViewsWithIds.put(R.id.tvMessage, 5);
    sViewsWithIds.put(R.id.vLine, 6);
    sViewsWithIds.put(R.id.tvBtnLeft, 7);
    sViewsWithIds.put(R.id.lineSplitV, 8);
    sViewsWithIds.put(R.id.tvBtnRight, 9);
  }

  /**
   * The starting value -1L marks everything dirty until the constructor's invalidateAll sets 0x2,
   * the only flag this class uses.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogBindWeixinBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // Ten slots: the root at index 0 plus the nine id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public DialogBindWeixinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observable slots, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (View) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (View) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This pending bit only keeps hasPendingBindings true until executeBindings clears it, since
      // there are no views to update.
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
    // Id 7 is reported as handled (true), yet bindItem stores nothing, so the value has no effect.
    // Any other id returns false.
    if (7 == variableId) {
      bindItem((BindWeixinDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
      }

  @Override
  public void bindItem(@Nullable BindWeixinDialog item) {
    // the layout binds no expressions to this variable
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables, no slot id can mark anything dirty.
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
