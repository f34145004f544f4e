/*
 * Holds five views of an input bar, an EditText, an ImageView and three TextViews, with no binding
 * variables. The constructor stores each view once into its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText inputField;

  /**
   * Three TextView parameters sit side by side, so swapping their order compiles but fills the
   * wrong fields.
   */
  public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ImageView clearIcon, TextView confirmText, TextView cancelText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.hintText = hintText;
  }
}
