/*
 * Holds nine views: two ConstraintLayouts, a FrameLayout, three ImageViews, a
 * ContentLoadingProgressBar and two TextViews. There is no binding variable, and the constructor
 * stores each view once into its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvBeVipMember;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * The parameters follow the alphabetical order of their names, not field order, and must be
   * passed by position. titleBar here is a ConstraintLayout.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlay, ImageView imgThumb, ImageView ivClose,
      ContentLoadingProgressBar progressBar, ConstraintLayout rootLayout,
      ConstraintLayout titleBar, TextView tvBeVipMember, TextView tvTitle,
      FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.imgPlay = imgPlay;
    this.imgThumb = imgThumb;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.tvBeVipMember = tvBeVipMember;
    this.tvTitle = tvTitle;
    this.videoLayout = videoLayout;
  }
}
