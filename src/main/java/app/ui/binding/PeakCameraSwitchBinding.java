/*
 * Holds the fifteen views of a switch panel, three ImageViews, ten TextViews and two plain Views.
 * It also holds a CameraSettingDialog variable, whose observable switches and click listener
 * PeakCameraSwitchBindingImpl reads to fill those views. The constructor takes the views in the
 * same order as the fields and stores each one once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.CameraSettingDialog;

public abstract class PeakCameraSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sixRingIcon;

  @NonNull
  public final ImageView peakIcon;

  @NonNull
  public final ImageView peakTypeIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView sixRingTitle;

  @NonNull
  public final TextView sixRingHint;

  @NonNull
  public final TextView peakTitle;

  @NonNull
  public final TextView peakHint;

  @NonNull
  public final TextView peakTypeTitle;

  @NonNull
  public final TextView peakTypeHint;

  @NonNull
  public final TextView sixRingSwitchText;

  @NonNull
  public final TextView peakSwitchText;

  @NonNull
  public final TextView peakTypeSwitchText;

  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final View bottomDivider;

  /**
   * Written only by setSwitchState. It holds the dialog object itself, whose switch fields and
   * click listener drive the views.
   */
  public CameraSettingDialog mSwitchState;

  public PeakCameraSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sixRingIcon, ImageView peakIcon, ImageView peakTypeIcon, View topDivider,
      TextView sixRingTitle, TextView sixRingHint, TextView peakTitle, TextView peakHint,
      TextView peakTypeTitle, TextView peakTypeHint, TextView sixRingSwitchText,
      TextView peakSwitchText, TextView peakTypeSwitchText, TextView bottomHint,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sixRingIcon = sixRingIcon;
    this.peakIcon = peakIcon;
    this.peakTypeIcon = peakTypeIcon;
    this.topDivider = topDivider;
    this.sixRingTitle = sixRingTitle;
    this.sixRingHint = sixRingHint;
    this.peakTitle = peakTitle;
    this.peakHint = peakHint;
    this.peakTypeTitle = peakTypeTitle;
    this.peakTypeHint = peakTypeHint;
    this.sixRingSwitchText = sixRingSwitchText;
    this.peakSwitchText = peakSwitchText;
    this.peakTypeSwitchText = peakTypeSwitchText;
    this.bottomHint = bottomHint;
    this.bottomDivider = bottomDivider;
  }

  /**
   * PeakCameraSwitchBindingImpl stores the value, sets the switchState dirty bit and schedules a
   * rebind. Passing null makes every switch read as off and clears the click listeners.
   */
  public abstract void setSwitchState(@Nullable CameraSettingDialog switchState);
}
