/*
 * Abstract base binding for a form with an edit field, a three-button radio group, title,
 * subtitle, hint and count texts, and two plain views, all final after ViewDataBinding setup. In
 * place of a view model it keeps a RouteDirectionDialog. Each subclass decides how the views are
 * filled from that dialog, and the constructor's parameter order is the order in which subclasses
 * must pass the mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.RouteDirectionDialog;

public abstract class RadioInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioButton rbThird;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vBottom;

  /**
   * Holds the dialog itself; subclasses assign it through bindViewModel.
   */
  public RouteDirectionDialog viewModel;

  public RadioInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, View divider, RadioGroup rgGroup, RadioButton rbFirst, RadioButton rbSecond,
      RadioButton rbThird, TextView tvTitle, TextView tvSubtitle, TextView tvHint, TextView tvCount,
      View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.divider = divider;
    this.rgGroup = rgGroup;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.rbThird = rbThird;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
    this.tvCount = tvCount;
    this.vBottom = vBottom;
  }

  /**
   * The argument may be null, so implementations must handle having no dialog to read from.
   */
  public abstract void bindViewModel(@Nullable RouteDirectionDialog viewModel);
}
