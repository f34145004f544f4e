/*
 * Abstract base binding for one route row. It holds the row's checkbox, a status image, start and
 * end marker images, two ConstraintLayouts, and text views for title, start, end, waypoints,
 * times, pay and the collect mark, all final after ViewDataBinding setup. The mutable fields route
 * and clickListener are what subclasses read when binding. The constructor's parameter order is
 * the order in which subclasses must pass the mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.db.entity.RouteBean;

public abstract class RouteItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTypePointEnd;

  @NonNull
  public final ImageView ivTypePointStart;

  @NonNull
  public final ConstraintLayout layoutExtra;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView layoutCollect;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvWayPoints;

  /**
   * RouteItemBinding4 treats a null route as empty defaults, which hides every optional view.
   */
  public RouteBean route;

  public View.OnClickListener clickListener;

  public RouteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView ivStatus, ImageView ivTypePointEnd, ImageView ivTypePointStart,
      ConstraintLayout layoutExtra, ConstraintLayout layoutRoot, TextView tvEndText,
      TextView tvPay, TextView tvTimes, TextView tvTitle, TextView layoutCollect,
      TextView tvStartText, TextView tvWayPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivStatus = ivStatus;
    this.ivTypePointEnd = ivTypePointEnd;
    this.ivTypePointStart = ivTypePointStart;
    this.layoutExtra = layoutExtra;
    this.layoutRoot = layoutRoot;
    this.tvEndText = tvEndText;
    this.tvPay = tvPay;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.layoutCollect = layoutCollect;
    this.tvStartText = tvStartText;
    this.tvWayPoints = tvWayPoints;
  }
}
