/*
 * Holds the six views of one camera tag row, a root ConstraintLayout and five TextViews, plus the
 * two variables, a TagCamera and a click listener, that the subclass writes into those views. The
 * views are fixed once by the constructor. The variables stay null until a subclass setter assigns
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.TagCamera;

public abstract class CameraTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView cameraNameText;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public TagCamera mTagCamera;

  public View.OnClickListener mClickListener;

  /**
   * The parameters come in a different order from the fields, and five of them share the TextView
   * type, so callers must match them by position.
   */
  public CameraTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView cameraNameText, TextView timeText,
      TextView actionButton, TextView quoteText, TextView replyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.cameraNameText = cameraNameText;
    this.quoteText = quoteText;
    this.replyText = replyText;
    this.timeText = timeText;
  }
}
