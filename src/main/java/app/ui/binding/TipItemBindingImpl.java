/*
 * Binds an amap Tip to a clickable row. setTip and setClickListener store the value, set dirty bit
 * 2 or 1 and request a rebind; executeBindings then writes the tip's name into the text view,
 * stores the tip as the root's tag and attaches the listener. invalidateAll sets bit 4, which both
 * masks include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.amap.api.services.help.Tip;

public class TipItemBindingImpl extends TipItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public final TextView nameText;

  public long dirtyFlags;

  public TipItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots, 0 the root layout and 1 the name text, found by binding tags since no id table is
    // given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setTip(Tip Tip) {
    this.tip = Tip;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    Tip tip = this.tip;

    String tipName = null;

    // 6 is tip or invalidate; a null tip leaves the name null, so the text is cleared and the tag
    // set to null.
    if ((dirtyFlags & 6) != 0) {
      if (tip != null) {
        tipName = tip.getName();
      }
    }

    if ((dirtyFlags & 6) != 0) {

      // The listener is attached to this same rootLayout, so the view passed to its onClick
      // carries this tip as its tag.
      rootLayout.setTag(tip);
      TextViewBindingAdapter.setText(nameText, tipName);
    }
    // 5 is listener or invalidate, so a tip change alone does not reattach the listener.
    if ((dirtyFlags & 5) != 0) {

      this.rootLayout.setOnClickListener(clickListener);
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
      dirtyFlags = 4;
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
    // Ids 1 and 3 match the notifyPropertyChanged ids used by the two setters.
    if (1 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (3 == variableId) {
      setTip((Tip) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public TipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
    );
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    setRootTag(root);

    invalidateAll();
  }
}
