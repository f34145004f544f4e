/*
 * Abstract data-binding base for a check-item layout, holding two image views and three text views
 * fixed at construction, and leaving the item setter to the concrete binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.CameraExampleDialog;

public abstract class ExampleCheckBinding extends ViewDataBinding {
  public final ImageView iconChecked;

  public final ImageView iconExample;

  public final TextView textAppendDesc;

  public final TextView textBtnRight;

  public final TextView textChecked;

  public ExampleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconChecked, ImageView iconExample, TextView textAppendDesc, TextView textBtnRight,
      TextView textChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconChecked = iconChecked;
    this.iconExample = iconExample;
    this.textAppendDesc = textAppendDesc;
    this.textBtnRight = textBtnRight;
    this.textChecked = textChecked;
  }

  /**
   * The concrete binding routes variable id 7 from setVariable to this method.
   */
  public abstract void setItem(CameraExampleDialog item);
}
