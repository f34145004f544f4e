/*
 * Abstract data-binding holder for a layout with a refresh container. It stores a FrameLayout, an
 * EasyRefreshLayout and a TopTitleBar that a subclass hands in, and keeps a settable
 * CameraReviewMsgListVM slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.CameraReviewMsgListVM;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

public abstract class AbstractCameraReviewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutRefresh;
    @Nullable
    public final EasyRefreshLayout refreshLayout;
    @Nullable
    public final TopTitleBar titleBar;
    @Nullable
    public CameraReviewMsgListVM viewModel;

    public AbstractCameraReviewBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout layoutRefresh
        , EasyRefreshLayout refreshLayout
        , TopTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRefresh = layoutRefresh;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

}
