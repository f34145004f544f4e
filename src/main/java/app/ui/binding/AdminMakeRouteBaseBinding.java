/*
 * Abstract view holder for a screen with a pull-to-refresh layout and a title bar: both views
 * arrive through the constructor as final fields, while the public mModel reference is left for
 * other code to assign.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.AdminMakeRouteModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

public abstract class AdminMakeRouteBaseBinding extends ViewDataBinding {
    public final EasyRefreshLayout refreshLayout;
    public final TopTitleBar titleBar;

    public AdminMakeRouteModel mModel;

    public AdminMakeRouteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
    EasyRefreshLayout refreshLayout, TopTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
