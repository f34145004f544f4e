/*
 * Abstract base binding for a bar of four HomeTabItemView tabs, kept as final fields in the order
 * the constructor receives them after ViewDataBinding setup. Subclasses supply the mapped views
 * and decide what bindViewModel does with an ItemHomeTabVM, which may be null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.ui.HomeTabItemView;
import love.meaningful.chejinjing.viewmodel.ItemHomeTabVM;

public abstract class HomeTabBaseBinding extends ViewDataBinding {
  @NonNull
  public final HomeTabItemView tabHome;

  @NonNull
  public final HomeTabItemView tabCameras;

  @NonNull
  public final HomeTabItemView tabMsg;

  @NonNull
  public final HomeTabItemView tabMine;

  public HomeTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTabItemView tabHome, HomeTabItemView tabCameras, HomeTabItemView tabMsg,
      HomeTabItemView tabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabHome = tabHome;
    this.tabCameras = tabCameras;
    this.tabMsg = tabMsg;
    this.tabMine = tabMine;
  }

  public abstract void bindViewModel(@Nullable ItemHomeTabVM vm);
}
