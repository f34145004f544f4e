/*
 * Fills a list item's root with a LocationCamera's name and creation date and attaches a click
 * listener to it. Each variable setter ORs in its own dirty bit and requests a rebind.
 * executeBindings applies only the views tied to the set bits, while invalidateAll's 0x4 bit
 * forces both groups. The root is also tagged with the camera, so a listener that receives the
 * root can read the item back through getTag().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.impl.utils.CommonUtil;

public class ItemCameraNewBinding extends LocationCameraBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view in this layout is bound and is found by its tag index.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 is clickListener, 0x2 is locationCamera and 0x4 is a full pass. The starting value
   * -1L lasts until the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ItemCameraNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // Three slots: the root at index 0, tvName at 1 and tvDate at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemCameraNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observable slots. The camera's getters are not watched, so a change inside the same
    // camera object shows only after setLocationCamera or invalidateAll.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.layoutRoot.setTag(null);
    this.tvDate.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 1 is this layout's id for clickListener, the same id that setVariable checks.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setLocationCamera(@Nullable LocationCamera locationCamera) {
    this.locationCamera = locationCamera;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 3 is this layout's id for locationCamera, the same id that setVariable checks.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 routes to the listener and id 3 to the camera. Any other id returns false and changes
    // nothing.
    if (1 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (3 == variableId) {
      setLocationCamera((LocationCamera) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
      }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observable slots this always returns false.
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // clickListener
    android.view.View.OnClickListener clickListener = this.clickListener;
    // locationCamera
    LocationCamera locationCamera = this.locationCamera;
    // locationCamera != null ? locationCamera.getName() : null
    String locationCameraGetNameVal = null;
    // locationCamera != null ? locationCamera.getCreateMillis() : 0
    long locationCameraGetCreateMillisVal = 0;
    // CommonUtil.convertLongToStrDate(locationCamera != null ? locationCamera.getCreateMillis() : 0, "yyyy-MM-dd")
    String commonUtilConvertLongToStrDateLocationCameraGetCreateMillisVa = null;

    // 0x6 covers a new camera or a full pass.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null camera leaves the millis at 0, and that value is still formatted as a
        // "yyyy-MM-dd" date.
        if (locationCamera != null) {
            // read locationCamera.getCreateMillis()
            locationCameraGetCreateMillisVal = locationCamera.getCreateMillis();
        }

        if (locationCamera != null) {
            // read locationCamera.getName()
            locationCameraGetNameVal = locationCamera.getName();
        }
        // read CommonUtil.convertLongToStrDate(locationCamera != null ? locationCamera.getCreateMillis() : 0, "yyyy-MM-dd")
        commonUtilConvertLongToStrDateLocationCameraGetCreateMillisVa = CommonUtil.convertLongToStrDate(locationCameraGetCreateMillisVal, "yyyy-MM-dd");
    }
    // The name and date are refreshed together with the tag, so the tag always matches the text
    // that is shown.
    if ((dirtyFlags & 0x6L) != 0) {
        this.layoutRoot.setTag(locationCamera);
        TextViewBindingAdapter.setText(this.tvDate, commonUtilConvertLongToStrDateLocationCameraGetCreateMillisVa);
        TextViewBindingAdapter.setText(this.tvName, locationCameraGetNameVal);
    }
    // 0x5 covers a new listener or a full pass. A null listener clears the root's click handling.
    if ((dirtyFlags & 0x5L) != 0) {
        this.layoutRoot.setOnClickListener(clickListener);
    }
  }
}
