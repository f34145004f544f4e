/*
 * Abstract binding for a one-row item, holding the constraint root plus a click listener and an
 * amap Tip that the concrete binding fills in and applies.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.help.Tip;

public abstract class TipItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public View.OnClickListener clickListener;

  public Tip tip;

  public TipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
