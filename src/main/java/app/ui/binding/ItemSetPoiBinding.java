/*
 * Renders one MyPoiInfo row: the title and snippet from its PoiItem, a formatted distance, a
 * background that follows its selected state, and a button whose label and background follow its
 * type. setPoiInfo sets bit 0x1, setClickListener sets 0x2 and invalidateAll sets 0x4.
 * executeBindings refreshes the row content on 0x5 and the listeners on 0x6. The root and
 * tvSetPoint are both tagged with the MyPoiInfo, so click handling can read it from the clicked
 * view. The root's clicks go through one reused OnClickListenerImpl, while tvSetPoint gets the
 * listener directly.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.amap.api.services.core.PoiItem;
import com.houapps.jin.jing.R;

import app.ads.NaviHelper;
import love.meaningful.chejinjing.bean.MyPoiInfo;

public class ItemSetPoiBinding extends PoiInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The single id-only view sits at index 5, after the five bound views at 0–4.
    sViewsWithIds.put(R.id.vSplitLine, 5);
  }

  // variables
  @Nullable
  public OnClickListenerImpl clickListenerImpl;

  /**
   * The starting value -1L marks everything dirty until the constructor's invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemSetPoiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // Six slots: five bound views plus vSplitLine.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemSetPoiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero observable slots. poiInfo's getters are not watched, so changing isSelected() or the
    // type on the same object shows only after setPoiInfo again or invalidateAll.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[5]
        );
    this.layoutRoot.setTag(null);
    this.tvSnippet.setTag(null);
    this.tvDistance.setTag(null);
    this.tvSetPoint.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // 0x2 is the listener bit here, while poiInfo uses 0x1.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setPoiInfo(@Nullable MyPoiInfo poiInfo) {
    this.poiInfo = poiInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    // Id 3 routes to poiInfo and id 2 to the listener. Any other id returns false.
    if (3 == variableId) {
      setPoiInfo((MyPoiInfo) variable);
    }
    else if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
      }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // poiInfo
    MyPoiInfo poiInfo = this.poiInfo;
    // clickListener
    android.view.View.OnClickListener clickListener = this.clickListener;
    // color of poiInfo.isSelected() ? @color/white_less : @android:color/transparent
    int poiInfoIsSelectedLessAndroidColorTransparentAndroidColorWhiteLes = 0;
    // NaviHelper.formatDistanceFloat(poiInfo != null ? poiInfo.getDistance() : 0)
    String naviHelperFormatDistanceFloatPoiInfoDistance;
    String poiInfoGetPoiItemGetTitle;
    String poiInfoGetPoiItemGetSnippet;
    // poiInfo.getType() == 0 ? "设为起点" : "设为终点"
    String poiInfoTypeVal0SetPointSetPoint;
    // poiInfo.getType() == 0 ? @drawable/btn_bg_warm : @drawable/btn_bg_warn
    Drawable poiInfoTypeVal0AndroidDrawableBtnBgWarmAndroidDrawableBtnBgWarn;

    // 0x5 covers a new poiInfo or a full pass.
    long poiInfoDirtyFlags = dirtyFlags & 0x5L;
    if (poiInfoDirtyFlags != 0) {
        // poiInfo != null ? poiInfo.isSelected() : false
        boolean poiInfoIsSelected;
        com.amap.api.services.core.PoiItem poiInfoPoiItem;
        // poiInfo != null ? poiInfo.getType() : 0
        int poiInfoTypeVal;
        float poiInfoGetDistance;
        // A null poiInfo reads as not selected, with no PoiItem, type 0 and distance 0.0F. A
        // cleared row therefore still shows the type-0 label and drawable.
        if (poiInfo != null) {
            poiInfoIsSelected = poiInfo.isSelected();
            poiInfoPoiItem = poiInfo.getPoiItem();
            poiInfoTypeVal = poiInfo.getType();
            poiInfoGetDistance = poiInfo.getDistance();
        } else {
            poiInfoIsSelected = false;
            poiInfoPoiItem = null;
            poiInfoTypeVal = 0;
            poiInfoGetDistance = 0.0F;
        }

        if (poiInfoDirtyFlags != 0) {
            if(poiInfoIsSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read poiInfo.isSelected() ? @color/white_less : @android:color/transparent
        int poiInfoIsSelectedLessAndroidColorTransparent = ((poiInfoIsSelected) ? (R.color.white_less) : (android.R.color.transparent));
        // The color resource is resolved through layoutRoot to an int color.
        int colorFromResource = getColorFromResource(this.layoutRoot, poiInfoIsSelectedLessAndroidColorTransparent);
        // read poiInfo.getType() == 0
        boolean poiInfoTypeVal0 = (poiInfoTypeVal) == (0);
        // read NaviHelper.formatDistanceFloat(poiInfo != null ? poiInfo.getDistance() : 0)
        naviHelperFormatDistanceFloatPoiInfoDistance = NaviHelper.formatDistanceFloat(poiInfoGetDistance);

        if ((dirtyFlags & 0x5L) != 0) {
            if((poiInfoTypeVal0)) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // read poiInfo.getPoiItem() != null ? poiInfo.getPoiItem().getTitle() / getSnippet() : null
        if (poiInfoPoiItem != null) {
            poiInfoGetPoiItemGetTitle = poiInfoPoiItem.getTitle();
            poiInfoGetPoiItemGetSnippet = poiInfoPoiItem.getSnippet();
        } else {
            poiInfoGetPoiItemGetSnippet = null;
            poiInfoGetPoiItemGetTitle = null;
        }
        // Type 0 picks the first label, and any other type picks the second.
        poiInfoTypeVal0SetPointSetPoint = ((poiInfoTypeVal0) ? ("设为起点") : ("设为终点"));
        Context context = this.tvSetPoint.getContext();
        // The drawable is loaded through AppCompatResources with tvSetPoint's context: btn_bg_warm
        // for type 0, btn_bg_warn otherwise.
        poiInfoTypeVal0AndroidDrawableBtnBgWarmAndroidDrawableBtnBgWarn = AppCompatResources.getDrawable(context,
                (poiInfoTypeVal0) ? (R.drawable.btn_bg_warm) : (R.drawable.btn_bg_warn));
        poiInfoIsSelectedLessAndroidColorTransparentAndroidColorWhiteLes = colorFromResource;
    } else {
        poiInfoTypeVal0AndroidDrawableBtnBgWarmAndroidDrawableBtnBgWarn = null;
        poiInfoGetPoiItemGetSnippet = null;
        naviHelperFormatDistanceFloatPoiInfoDistance = null;
        poiInfoGetPoiItemGetTitle = null;
        poiInfoTypeVal0SetPointSetPoint = null;
    }

    // 0x6 covers a new listener or a full pass.
    long clickListenerDirtyFlags = dirtyFlags & 0x6L;
    OnClickListenerImpl clickListenerImplSetListenerClickListener;
    // For a non-null listener, the one wrapper is created if needed, pointed at the listener and
    // returned. For a null listener the wrapper is left unchanged and the root gets null.
    if (clickListenerDirtyFlags != 0 && clickListener != null) {
        // read clickListenerImpl
        clickListenerImplSetListenerClickListener = ((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener);
    } else {
        clickListenerImplSetListenerClickListener = null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Converters.convertColorToDrawable wraps the int color in a drawable that can be used as
        // a background.
        ViewBindingAdapter.setBackground(this.layoutRoot, Converters.convertColorToDrawable(poiInfoIsSelectedLessAndroidColorTransparentAndroidColorWhiteLes));
        // Tagging both the root and tvSetPoint with poiInfo lets click handling find the row's
        // item from either view.
        this.layoutRoot.setTag(poiInfo);
        TextViewBindingAdapter.setText(this.tvSnippet, poiInfoGetPoiItemGetSnippet);
        TextViewBindingAdapter.setText(this.tvDistance, naviHelperFormatDistanceFloatPoiInfoDistance);
        ViewBindingAdapter.setBackground(this.tvSetPoint, poiInfoTypeVal0AndroidDrawableBtnBgWarmAndroidDrawableBtnBgWarn);
        this.tvSetPoint.setTag(poiInfo);
        TextViewBindingAdapter.setText(this.tvSetPoint, poiInfoTypeVal0SetPointSetPoint);
        TextViewBindingAdapter.setText(this.tvTitle, poiInfoGetPoiItemGetTitle);
    }
    if (clickListenerDirtyFlags != 0) {
        // The root clicks through the wrapper, while tvSetPoint gets the raw listener; both
        // forward to the same listener.
        this.layoutRoot.setOnClickListener(clickListenerImplSetListenerClickListener);
        this.tvSetPoint.setOnClickListener(clickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Holds the listener most recently passed in by executeBindings, which only passes non-null
     * values.
     */
    public android.view.View.OnClickListener clickListener;

    public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
      this.clickListener = value;
      // A null input returns null so the caller can set no listener at all; otherwise it returns
      // this wrapper.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view unchanged to the stored listener.
      this.clickListener.onClick(arg0);
    }
  }
}
