/*
 * Declares the view references of the POI row together with its clickListener and poiInfo
 * variables. ItemSetPoiBinding casts the six views out of its bindings array, passes them to the
 * constructor, and implements the setters and the binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.MyPoiInfo;

public abstract class PoiInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvSnippet;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSetPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only id-only view in the row; no binding expression sets it.
   */
  @NonNull
  public final View vSplitLine;

  /**
   * The same listener is used for the root, through a wrapper, and for tvSetPoint directly.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Each pass that covers this variable tags it onto both the root and tvSetPoint. May be null.
   */
  @Bindable
  public MyPoiInfo poiInfo;

  public PoiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvSnippet, TextView tvDistance, TextView tvSetPoint,
      TextView tvTitle, View vSplitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvSnippet = tvSnippet;
    this.tvDistance = tvDistance;
    this.tvSetPoint = tvSetPoint;
    this.tvTitle = tvTitle;
    this.vSplitLine = vSplitLine;
  }
}
