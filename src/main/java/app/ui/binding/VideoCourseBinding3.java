/*
 * Declares the views of a video course item, a cover image with a play icon, title, description
 * and a holder view, plus the VideoCourse and click listener the subclass binds into them. View
 * fields are fixed at construction; the two variables change on each rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.VideoCourse;

public abstract class VideoCourseBinding3 extends ViewDataBinding {

  public VideoCourse course;

  public View.OnClickListener clickListener;

  public final ImageView coverImage;

  public final TextView descView;

  public final ImageView playIcon;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final View vHolder;

  public VideoCourseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playIcon, ImageView coverImage, ConstraintLayout rootLayout, TextView descView,
      TextView titleView, View vHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.descView = descView;
    this.titleView = titleView;
    this.vHolder = vHolder;
  }
}
