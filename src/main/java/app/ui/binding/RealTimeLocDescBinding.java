/*
 * Holds nine views, a LinearLayout, a TopTitleBar and seven TextViews, plus a RealTimeLocDescVM
 * variable. Nothing in this class reads or assigns that variable; the constructor stores each view
 * once into its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.RealTimeLocDescVM;
import love.meaningful.widgets.TopTitleBar;

public abstract class RealTimeLocDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final TextView timeText;

  public RealTimeLocDescVM mViewModel;

  /**
   * The parameters run in a different order from the fields, with all seven TextViews adjacent.
   * Each must be passed by position, because a swap still compiles but fills the wrong field.
   */
  public RealTimeLocDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TopTitleBar titleBar, TextView addressText, TextView distanceText,
      TextView descText, TextView tipText, TextView timeText, TextView statusText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.descText = descText;
    this.tipText = tipText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.hintText = hintText;
  }
}
