/*
 * Abstract base binding for a screen with a checkbox, a TopTitleBar and a selected-count text, all
 * stored after ViewDataBinding setup. It also has a public RouteDeleteListVM field that callers or
 * subclasses set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.RouteDeleteListVM;
import love.meaningful.widgets.TopTitleBar;

public abstract class RouteDeleteListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final TextView tvSelectCount;

  public RouteDeleteListVM viewModel;

  public RouteDeleteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TopTitleBar titleBar, TextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleBar = titleBar;
    this.tvSelectCount = tvSelectCount;
  }
}
