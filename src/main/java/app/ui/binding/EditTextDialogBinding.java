/*
 * Binds a dialog layout of five views to InputBarBinding by mapping the view tree into a six-slot
 * array and passing the views to the base constructor by index. The binding holds no variables, so
 * its only state is one dirty bit. The constructor sets that bit through invalidateAll, and
 * executeBindings clears it without writing to any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

public class EditTextDialogBinding extends InputBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Each id is paired with its slot in the array that mapBindings fills; slot 0 is the root
    // LinearLayout, so these ids take 1 to 5 and the constructor's casts must use the same
    // indices.
    sViewsWithIds.put(R.id.tvTopTitle, 1);
    sViewsWithIds.put(R.id.etEditText, 2);
    sViewsWithIds.put(R.id.tvInputCountHint, 3);
    sViewsWithIds.put(R.id.tvOk, 4);
    sViewsWithIds.put(R.id.ivClose, 5);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit counts as dirty until invalidateAll narrows it to the single 0x1
   * bit.
   */
  public long mDirtyFlags = -1L;

  public EditTextDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the slot count: the root plus the five ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public EditTextDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses; any nonzero value makes hasPendingBindings report
      // true until executeBindings runs.
      mDirtyFlags = 0x1L;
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
      // Reports every id as accepted but keeps no reference to the variable.
      return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing bound, a pass only clears the flags, which is all hasPendingBindings checks.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
