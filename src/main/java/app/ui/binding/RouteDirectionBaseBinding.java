package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the route direction dialog's views: the eight direction choices round the centre icon,
 * the in/out choice and the upload action. The layout binds no variable.
 */
public abstract class RouteDirectionBaseBinding extends ViewDataBinding {
    public final ImageView ivCenter;
    public final TextView tvDirection1;
    public final TextView tvDirection2;
    public final TextView tvDirection3;
    public final TextView tvDirection4;
    public final TextView tvDirection5;
    public final TextView tvDirection6;
    public final TextView tvDirection7;
    public final TextView tvDirection8;
    public final TextView tvGetInto;
    public final TextView tvGoOut;
    public final TextView tvKeyDirection;
    public final TextView tvKeyInOut;
    public final TextView tvUploadRoute;

    public RouteDirectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCenter, TextView tvDirection1, TextView tvDirection2, TextView tvDirection3,
            TextView tvDirection4, TextView tvDirection5, TextView tvDirection6, TextView tvDirection7,
            TextView tvDirection8, TextView tvGetInto, TextView tvGoOut, TextView tvKeyDirection,
            TextView tvKeyInOut, TextView tvUploadRoute) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCenter = ivCenter;
        this.tvDirection1 = tvDirection1;
        this.tvDirection2 = tvDirection2;
        this.tvDirection3 = tvDirection3;
        this.tvDirection4 = tvDirection4;
        this.tvDirection5 = tvDirection5;
        this.tvDirection6 = tvDirection6;
        this.tvDirection7 = tvDirection7;
        this.tvDirection8 = tvDirection8;
        this.tvGetInto = tvGetInto;
        this.tvGoOut = tvGoOut;
        this.tvKeyDirection = tvKeyDirection;
        this.tvKeyInOut = tvKeyInOut;
        this.tvUploadRoute = tvUploadRoute;
    }
}
