/*
 * Abstract data-binding holder for a layout bound to a CameraHomeVM. A subclass hands in an icon,
 * a content ConstraintLayout and two text views, which are stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.CameraHomeVM;

public abstract class CameraHomeBinding extends ViewDataBinding {

    @Nullable
    public final ImageView ivIcon;

    @NonNull
    public final ConstraintLayout layoutContent;

    @Nullable
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;
    /**
     * This field is not final and starts null; unlike the view fields, it can be replaced after
     * construction.
     */
    @Nullable
    public CameraHomeVM viewModel;

    public CameraHomeBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivIcon
        , ConstraintLayout layoutContent
        , TextView tvTitle
        , TextView tvDesc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }

}
