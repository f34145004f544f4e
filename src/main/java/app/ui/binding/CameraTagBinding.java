/*
 * Declares the views and the two bound variables for one TagCamera item; the subclass supplies the
 * views from the inflated layout and fills the variables through its setters. The view fields are
 * final and set once in the constructor, while tagCamera and clickListener are replaced each time
 * the item is rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.TagCamera;

public abstract class CameraTagBinding extends ViewDataBinding {

  /**
   * Listener the subclass attaches to both contentLayout and ownReplyView whenever it changes or
   * everything is invalidated.
   */
  public View.OnClickListener clickListener;

  public TagCamera tagCamera;

  public final ImageView actionIconView;

  public final ConstraintLayout contentLayout;

  public final TextView ownReplyView;

  public final TextView reviewTxtView;

  public final TextView timeTextView;

  public final TextView txtQuote;

  public final TextView replyTextView;

  public final TextView userIdTextView;

  public CameraTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIconView, ConstraintLayout contentLayout, TextView ownReplyView,
      TextView reviewTxtView, TextView timeTextView, TextView txtQuote, TextView replyTextView,
      TextView userIdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIconView = actionIconView;
    this.contentLayout = contentLayout;
    this.ownReplyView = ownReplyView;
    this.reviewTxtView = reviewTxtView;
    this.timeTextView = timeTextView;
    this.txtQuote = txtQuote;
    this.replyTextView = replyTextView;
    this.userIdTextView = userIdTextView;
  }
}
