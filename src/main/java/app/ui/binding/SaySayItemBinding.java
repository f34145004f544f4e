/*
 * Holds the views of one list row showing a post's name, content, time and like count for Android
 * data binding. The views are final and set once in the constructor, while the post bean and both
 * listeners are open fields set after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.SaySayBean;

public abstract class SaySayItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView contentText;

  public final TextView likeCountText;

  public final TextView nameText;

  public final TextView timeText;

  /**
   * Like the other two fields below, not set by the constructor, so it stays null until assigned.
   */
  public View.OnLongClickListener longClickListener;

  public View.OnClickListener clickListener;

  public SaySayBean saySay;

  public SaySayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView contentText, TextView likeCountText, TextView nameText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
