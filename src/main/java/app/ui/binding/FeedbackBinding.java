/*
 * Declares the views of an input form, a quote, a radio group with three options, a text input
 * with a count hint, a back icon and an action view, plus the ReviewDialog bound to it. The
 * subclass looks the views up and wires the handler as a click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ReviewDialog;

public abstract class FeedbackBinding extends ViewDataBinding {

  public final TextView actionView;

  public final ImageView backIcon;

  public final TextView countHint;

  public final EditText inputEdit;

  public final ConstraintLayout mainLayout;

  public final RadioGroup optionGroup;

  public final RadioButton optionGoOk;

  public final RadioButton optionPaiPai;

  public final RadioButton optionZero;

  public final TextView quoteText;

  /**
   * Set only through setOptionHandler; the subclass attaches it as the click listener of backIcon
   * and actionView.
   */
  public ReviewDialog optionHandler;

  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, ImageView backIcon, ConstraintLayout mainLayout, RadioGroup optionGroup,
      RadioButton optionZero, RadioButton optionGoOk, RadioButton optionPaiPai, TextView countHint,
      TextView actionView, TextView quoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.backIcon = backIcon;
    this.mainLayout = mainLayout;
    this.optionGroup = optionGroup;
    this.optionZero = optionZero;
    this.optionGoOk = optionGoOk;
    this.optionPaiPai = optionPaiPai;
    this.countHint = countHint;
    this.actionView = actionView;
    this.quoteText = quoteText;
  }

  /**
   * The implementation also marks the binding dirty so the listener is reattached on the next
   * pass.
   */
  public abstract void setOptionHandler(ReviewDialog optionHandler);
}
