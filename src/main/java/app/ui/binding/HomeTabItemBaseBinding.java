/*
 * Abstract base that keeps a tab item's icon, root layout, title text and red-point view as final
 * fields, set once from constructor arguments after the binding component, root view and local
 * field count are passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTabItemBaseBinding extends ViewDataBinding {
    public final ImageView ivTabIcon;
    public final ConstraintLayout layoutRoot;
    public final TextView tvTabTitle;
    public final View vRedPoint;

    public HomeTabItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ImageView ivTabIcon, ConstraintLayout layoutRoot, TextView tvTabTitle, View vRedPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTabIcon = ivTabIcon;
        this.layoutRoot = layoutRoot;
        this.tvTabTitle = tvTabTitle;
        this.vRedPoint = vRedPoint;
    }
}
