/*
 * Holds the views of one made-route list row for Android data binding, including title, time,
 * distance, price, status and tag labels, several images and the row container. The views are
 * fixed at construction in final fields. The route, its position and the click and long-click
 * listeners are mutable fields, so one binding can show different rows over time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.RouteMaked;

public abstract class RouteMakedItemBinding extends ViewDataBinding {
  public final ImageView arrowIcon;

  public final ConstraintLayout container;

  public final TextView distanceText;

  public final ImageView icon;

  public final ImageView leftImage;

  public final TextView priceText;

  public final ImageView rightImage;

  public final TextView statusText;

  public final TextView tagText;

  public final TextView timeText;

  public final TextView titleText;

  /**
   * Not set by the constructor, so it stays null until assigned.
   */
  public View.OnClickListener clickListener;

  public RouteMaked route;

  /**
   * A plain int, so it reads 0 until assigned, which cannot be told apart from a real first row.
   */
  public int position;

  public View.OnLongClickListener longClickListener;

  /**
   * The eleven views must be passed in this parameter order; the row data and listeners are not
   * constructor arguments.
   */
  public RouteMakedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, ImageView icon, ConstraintLayout container, TextView distanceText,
      TextView priceText, TextView statusText, TextView tagText, TextView timeText,
      TextView titleText, ImageView leftImage, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.container = container;
    this.distanceText = distanceText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }
}
