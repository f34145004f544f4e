/*
 * Declares the three view references of the camera list item together with its clickListener and
 * locationCamera variables. ItemCameraNewBinding supplies the views from its bindings array and
 * implements the setters and the binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.LocationCamera;

public abstract class LocationCameraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Read at the start of each binding pass. A null value blanks the name and formats a millis
   * value of 0 as the date.
   */
  @Bindable
  public LocationCamera locationCamera;

  public LocationCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }
}
