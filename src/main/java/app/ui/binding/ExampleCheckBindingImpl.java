/*
 * Concrete binding for the check-item layout: static tables tell mapBindings which view id goes to
 * which slot, the constructor casts those slots into the base-class fields, and the dirty-flag
 * protocol of ViewDataBinding is kept with a single flag word. Running the bindings only clears
 * that word, so no view is changed after construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.CameraExampleDialog;
import com.houapps.jin.jing.R;

public class ExampleCheckBindingImpl extends ExampleCheckBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and the ids map to slots 1 to 5, which is why mapBindings is asked for 6
    // slots; for example R.id.ivChecked goes to slot 3, which the constructor casts to
    // iconChecked.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivExample, 1);
    sViewsWithIds.put(R.id.tvAppendDesc, 2);
    sViewsWithIds.put(R.id.ivChecked, 3);
    sViewsWithIds.put(R.id.tvChecked, 4);
    sViewsWithIds.put(R.id.tvBtnRight, 5);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  public ExampleCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 2 marks everything stale, so hasPendingBindings reports true until the next
      // executeBindings clears it.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      setItem((CameraExampleDialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CameraExampleDialog Item) {
  }

  public ExampleCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
    );
    // Set to -1 first, then invalidateAll replaces it with 2 before any binding runs.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }
}
