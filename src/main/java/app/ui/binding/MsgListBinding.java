/*
 * Abstract binding that keeps four views of a layout in final fields set once by the constructor:
 * a FrameLayout container, an EasyRefreshLayout and two text views. It also holds a nullable
 * MsgListVM variable. No binding logic lives here; a subclass supplies the views and its local
 * field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.MsgListVM;
import love.meaningful.widgets.EasyRefreshLayout;

public abstract class MsgListBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final EasyRefreshLayout refreshLayout;
    public final TextView emptyText;
    public final TextView countText;

    /**
     * A plain field with no setter here; it stays null until assigned.
     */
    @Nullable
    public MsgListVM viewModel;

    public MsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , EasyRefreshLayout refreshLayout
        , TextView emptyText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.countText = countText;
    }
}
