/*
 * Binds a CameraSettingDialog's three ObservableBoolean switches and its click listener to the
 * switch panel's views. setSwitchState sets bit 3. A change in waiSwitch, peakSwitch or
 * onlyPeakSwitch reaches onFieldChange through the registration made in executeBindings and sets
 * bit 0, 1 or 2. executeBindings copies and clears the bits under the lock, recomputes the
 * drawables and texts only for the switches whose own bit, the switchState bit or the
 * invalidate-all bit is set, and writes just those views. Each pass re-registers the current
 * observables, so a new dialog object moves the listeners to its fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

public class PeakCameraSwitchBindingImpl extends PeakCameraSwitchBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 11 to 15 hold views located by these ids rather than by binding tags. Slots 0 to 10
    // are the tagged ones, and only those have their tags cleared or get written by
    // executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleOnlyPeak, 11);
    sViewsWithIds.put(R.id.tvAppendDesc, 12);
    sViewsWithIds.put(R.id.tvHintRestart, 13);
    sViewsWithIds.put(R.id.vLine, 14);
    sViewsWithIds.put(R.id.lineSplitV, 15);
  }
  /**
   * The root is kept in this class rather than in the base class. Its tag is cleared, and the
   * bindings never write to it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public PeakCameraSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 16 slots: 0 is the root, 1 to 10 are tagged views and 11 to 15 are the id-only
    // views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public PeakCameraSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 3 reserves one registration slot for each ObservableBoolean: 0 waiSwitch,
    // 1 peakSwitch, 2 onlyPeakSwitch. The slot indexes below follow the base constructor's
    // parameter order; for example, sixRingIcon is slot 7 and bottomHint slot 1.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[14]
        );
    // Tags are cleared on the eleven tagged views only, slots 0 to 10. The views found by id keep
    // their tags.
    this.sixRingIcon.setTag(null);
    this.peakIcon.setTag(null);
    this.peakTypeIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sixRingHint.setTag(null);
    this.peakTitle.setTag(null);
    this.peakTypeTitle.setTag(null);
    this.peakTypeHint.setTag(null);
    this.sixRingSwitchText.setTag(null);
    this.peakTypeSwitchText.setTag(null);
    this.bottomHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 alone triggers every block, since each mask in executeBindings (0x18, 0x19, 0x1a,
        // 0x1c and 0x1f) contains 0x10.
        dirtyFlags = 0x10l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the only variable id this binding accepts; any other id is rejected with false.
    if (7 == variableId) {
      setSwitchState((app.ui.dialog.CameraSettingDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSwitchState(@Nullable app.ui.dialog.CameraSettingDialog SwitchState) {
    this.mSwitchState = SwitchState;
    synchronized(this) {
      // Bit 3 is in every mask, so a new dialog recomputes everything. Example: with waiSwitch
      // true, peakSwitch false and onlyPeakSwitch true, peakTypeIcon and sixRingIcon get the open
      // drawable and peakIcon gets the closed one.
      dirtyFlags |= 0x8l;
    }
    // Observers of the binding hear about id 7 first. The views update only on the scheduled
    // executeBindings pass.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, so slot 0 always
    // carries waiSwitch, slot 1 peakSwitch and slot 2 onlyPeakSwitch.
    switch (localFieldId) {
      case 0 :
        return onSixRingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onPeakChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onPeakTypeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onSixRingChanged(androidx.databinding.ObservableBoolean SwitchStatewaiSwitch, int fieldId) {
    // fieldId 0 is the whole-object id an ObservableBoolean reports when its value is set.
    // Returning true makes the library schedule a rebind; returning false leaves the views
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  public final boolean onPeakChanged(androidx.databinding.ObservableBoolean SwitchStatepeakSwitch, int fieldId) {
    // Same rule, setting bit 1 for peakSwitch.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }
  public final boolean onPeakTypeChanged(androidx.databinding.ObservableBoolean SwitchStateonlyPeakSwitch, int fieldId) {
    // Same rule, setting bit 2 for onlyPeakSwitch; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copy-and-clear under the lock means a switch flipped while views are being written sets a
    // new bit and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String SwitchStateisOpenSixRingDesc = null;
    android.graphics.drawable.Drawable SwitchStateisOpenDrawableGetContextTvSixRingSwitchImg = null;
    boolean switchStatePeakSwitchGet1 = false;
    android.graphics.drawable.Drawable SwitchStateisOpenDrawableGetContextTvPeakSwitch = null;
    java.lang.String SwitchStateisOpenPeakViewAndroidStringCameraPeakSwitch = null;
    android.view.View.OnClickListener switchStateClickListener = null;
    java.lang.String SwitchStateisOpenPeakTypeDesc = null;
    java.lang.String SwitchStateisOpenViewAndroidStringCameraPeakTypeSwitchTimesoOnlyDesc = null;
    androidx.databinding.ObservableBoolean switchStatePeakSwitch = null;
    androidx.databinding.ObservableBoolean switchStateOnlyPeakSwitch = null;
    app.ui.dialog.CameraSettingDialog switchState = mSwitchState;
    boolean switchStateOnlyPeakSwitchGet1 = false;
    boolean switchStateWaiSwitchGet1 = false;
    android.graphics.drawable.Drawable SwitchStateisOpenDrawableGetContextTvSixRingSwitch = null;
    androidx.databinding.ObservableBoolean switchStateWaiSwitch = null;
    java.lang.String SwitchStateisOpenViewAndroidStringCameraPeakSwitch = null;

    // 0x1f covers all five input bits, so a pass with none of them set skips every read.
    if ((dirtyFlags & 0x1fl) != 0) {

        // The click listener is a plain field, not an observable. It is re-read only when
        // switchState is replaced or everything is invalidated.
        if ((dirtyFlags & 0x18l) != 0) {

                if (switchState != null) {
                    // read switchState.clickListener
                    switchStateClickListener = switchState.clickListener;
                }
        }
        // 0x19 means waiSwitch changed, switchState was replaced, or everything was invalidated.
        // Example: after waiSwitch.set(false) only bit 0 is set, so this block and the 0x19 writes
        // at the end run, while the peakSwitch, onlyPeakSwitch and listener blocks are skipped.
        if ((dirtyFlags & 0x19l) != 0) {

                if (switchState != null) {
                    // read switchState.waiSwitch
                    switchStateWaiSwitch = switchState.waiSwitch;
                }
                // Re-registering on every pass moves the slot-0 listener to whichever
                // ObservableBoolean is current. It is passed null when switchState is null.
                updateRegistration(0, switchStateWaiSwitch);

                // A missing switchState or switch leaves the value false, so the closed drawable
                // and the off texts are chosen.
                if (switchStateWaiSwitch != null) {
                    // read switchState.waiSwitch.get()
                    switchStateWaiSwitchGet1 = switchStateWaiSwitch.get();
                }
            if((dirtyFlags & 0x19l) != 0) {
                if(switchStateWaiSwitchGet1) {
                        dirtyFlags |= 0x1000l;
                        dirtyFlags |= 0x4000l;
                        dirtyFlags |= 0x40000l;
                }
                else {
                        dirtyFlags |= 0x800l;
                        dirtyFlags |= 0x2000l;
                        dirtyFlags |= 0x20000l;
                }
            }

                // Picks one of two fixed messages from the waiSwitch value. Together with the next
                // two values it goes to peakTypeIcon, sixRingSwitchText and bottomHint.
                SwitchStateisOpenSixRingDesc = (switchStateWaiSwitchGet1) ? "路线上将检测是否存在六环外摄像头\n如果经过六环外，建议办理六环外进京证并隐藏六环外摄像头（办理六环外证不限制次数）" : "路线上不再检测是否存在六环外摄像头\n如果经过六环外，确保已办六环外证，办理六环外证不限制次数";
                // The drawable is loaded with peakTypeIcon's context, the same view it is later
                // set on.
                SwitchStateisOpenDrawableGetContextTvSixRingSwitchImg = (switchStateWaiSwitchGet1) ? AppCompatResources.getDrawable(peakTypeIcon.getContext(), R.drawable.bg_btn_switch_open) : AppCompatResources.getDrawable(peakTypeIcon.getContext(), R.drawable.bg_btn_switch_close);
                SwitchStateisOpenViewAndroidStringCameraPeakSwitch = (switchStateWaiSwitchGet1) ? "显示六环外摄像头" : "不显示六环外摄像头";
        }
        // 0x1a means peakSwitch changed, switchState was replaced, or everything was invalidated.
        // The results go to peakIcon, peakTypeHint and peakTypeSwitchText.
        if ((dirtyFlags & 0x1al) != 0) {

                if (switchState != null) {
                    // read switchState.peakSwitch
                    switchStatePeakSwitch = switchState.peakSwitch;
                }
                // Slot 1 follows the current peakSwitch the same way slot 0 follows waiSwitch.
                updateRegistration(1, switchStatePeakSwitch);

                if (switchStatePeakSwitch != null) {
                    // read switchState.peakSwitch.get()
                    switchStatePeakSwitchGet1 = switchStatePeakSwitch.get();
                }
            if((dirtyFlags & 0x1al) != 0) {
                if(switchStatePeakSwitchGet1) {
                        dirtyFlags |= 0x40l;
                        dirtyFlags |= 0x100l;
                        dirtyFlags |= 0x400l;
                }
                else {
                        dirtyFlags |= 0x20l;
                        dirtyFlags |= 0x80l;
                        dirtyFlags |= 0x200l;
                }
            }

                SwitchStateisOpenPeakViewAndroidStringCameraPeakSwitch = (switchStatePeakSwitchGet1) ? "显示高峰期摄像头" : "不显示高峰期摄像头";
                SwitchStateisOpenDrawableGetContextTvPeakSwitch = (switchStatePeakSwitchGet1) ? AppCompatResources.getDrawable(peakIcon.getContext(), R.drawable.bg_btn_switch_open) : AppCompatResources.getDrawable(peakIcon.getContext(), R.drawable.bg_btn_switch_close);
                SwitchStateisOpenPeakTypeDesc = (switchStatePeakSwitchGet1) ? "路线上将检测是否存在高峰期摄像头" : "路线上不再检测是否存在高峰期摄像头";
        }
        // 0x1c means onlyPeakSwitch changed, switchState was replaced, or everything was
        // invalidated. The results go to sixRingIcon and peakTypeTitle.
        if ((dirtyFlags & 0x1cl) != 0) {

                if (switchState != null) {
                    // read switchState.onlyPeakSwitch
                    switchStateOnlyPeakSwitch = switchState.onlyPeakSwitch;
                }
                updateRegistration(2, switchStateOnlyPeakSwitch);

                if (switchStateOnlyPeakSwitch != null) {
                    // read switchState.onlyPeakSwitch.get()
                    switchStateOnlyPeakSwitchGet1 = switchStateOnlyPeakSwitch.get();
                }
            if((dirtyFlags & 0x1cl) != 0) {
                if(switchStateOnlyPeakSwitchGet1) {
                        dirtyFlags |= 0x10000l;
                        dirtyFlags |= 0x100000l;
                }
                else {
                        dirtyFlags |= 0x8000l;
                        dirtyFlags |= 0x80000l;
                }
            }

                // This drawable uses sixRingIcon's context, the view it is set on. The paired text
                // below is read from string resources through peakTypeTitle instead of being
                // written inline.
                SwitchStateisOpenDrawableGetContextTvSixRingSwitch = (switchStateOnlyPeakSwitchGet1) ? AppCompatResources.getDrawable(sixRingIcon.getContext(), R.drawable.bg_btn_switch_open) : AppCompatResources.getDrawable(sixRingIcon.getContext(), R.drawable.bg_btn_switch_close);
                // read switchState.onlyPeakSwitch.get() ? @string/camera_peak_type_switch_append_desc_2 : @string/camera_peak_type_switch_append_desc_1
                SwitchStateisOpenViewAndroidStringCameraPeakTypeSwitchTimesoOnlyDesc = (switchStateOnlyPeakSwitchGet1) ? peakTypeTitle.getResources().getString(R.string.camera_peak_type_switch_append_desc_2) : peakTypeTitle.getResources().getString(R.string.camera_peak_type_switch_append_desc_1);
        }
    }
    // One listener serves five views, and it receives the clicked View to tell them apart. A null
    // listener clears all five.
    if ((dirtyFlags & 0x18l) != 0) {
        this.sixRingIcon.setOnClickListener(switchStateClickListener);
        this.peakIcon.setOnClickListener(switchStateClickListener);
        this.peakTypeIcon.setOnClickListener(switchStateClickListener);
        this.sixRingHint.setOnClickListener(switchStateClickListener);
        this.peakTitle.setOnClickListener(switchStateClickListener);
    }
    // Each write block uses the same mask as the block that computed its values, so a view is
    // never written with a default left over from a skipped computation.
    if ((dirtyFlags & 0x1cl) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sixRingIcon, SwitchStateisOpenDrawableGetContextTvSixRingSwitch);
        TextViewBindingAdapter.setText(this.peakTypeTitle, SwitchStateisOpenViewAndroidStringCameraPeakTypeSwitchTimesoOnlyDesc);
    }
    if ((dirtyFlags & 0x1al) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.peakIcon, SwitchStateisOpenDrawableGetContextTvPeakSwitch);
        TextViewBindingAdapter.setText(this.peakTypeHint, SwitchStateisOpenPeakTypeDesc);
        TextViewBindingAdapter.setText(this.peakTypeSwitchText, SwitchStateisOpenPeakViewAndroidStringCameraPeakSwitch);
    }
    if ((dirtyFlags & 0x19l) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.peakTypeIcon, SwitchStateisOpenDrawableGetContextTvSixRingSwitchImg);
        TextViewBindingAdapter.setText(this.sixRingSwitchText, SwitchStateisOpenSixRingDesc);
        TextViewBindingAdapter.setText(this.bottomHint, SwitchStateisOpenViewAndroidStringCameraPeakSwitch);
    }
  }
  // dirty flags: bit 0 waiSwitch, bit 1 peakSwitch, bit 2 onlyPeakSwitch, bit 3 switchState, bit 4 invalidate all
  public long dirtyFlags = 0xffffffffffffffffl;
}
