/*
 * Declares six text views of the launch layout and the LaunchPageViewModel bound to them; the
 * subclass looks the views up and reads the view model's text, observable title and click
 * listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.LaunchPageViewModel;

public abstract class LaunchPageBinding extends ViewDataBinding {

  public final TextView actionView;

  public final TextView agreeView;

  public final TextView contentView;

  public final TextView footerView;

  public final TextView hintView;

  public final TextView titleView;

  /**
   * Assigned through the subclass's setViewModel, which also schedules a rebind.
   */
  public LaunchPageViewModel viewModel;

  public LaunchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView agreeView, TextView contentView, TextView footerView,
      TextView hintView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.agreeView = agreeView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.hintView = hintView;
    this.titleView = titleView;
  }
}
