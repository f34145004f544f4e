package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

/**
 * Binds RealTimeLocDescVM onto the description screen. Dirty bits: 0x1 descTitle, 0x2
 * selectedIndex, 0x4 description, 0x8 viewModel, 0x10 full invalidate.
 */
public class RealTimeLocDescBinding2 extends RealTimeLocDescBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Views that get a field but no binding expression; their indexes follow the bound views 0
    // through 6.
    sViewsWithIds.put(R.id.titleBar, 7);
    sViewsWithIds.put(R.id.tvDescText1, 8);
    sViewsWithIds.put(R.id.layoutPickMode, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  public long mDirtyFlags = -1L;

  public RealTimeLocDescBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: root at 0, six bound views at 1 to 6 and three id-only views at 7 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public RealTimeLocDescBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are observed: descTitle, selectedIndex and description, registered as
    // slots 0, 1 and 2.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[9]
        , (love.meaningful.widgets.TopTitleBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the layout tags stops them from being read again as binding markers.
    this.addressText.setTag(null);
    this.distanceText.setTag(null);
    this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.hintText.setTag(null);
    this.statusText.setTag(null);
    this.timeText.setTag(null);
    this.tipText.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is included in every mask that executeBindings tests, so a full invalidate rebinds
      // every view.
      mDirtyFlags = 0x10L;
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
    // 7 is the id of the viewModel variable; any other id is reported as not handled.
    if (7 == variableId) {
      setViewModel((love.meaningful.chejinjing.viewmodel.RealTimeLocDescVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable love.meaningful.chejinjing.viewmodel.RealTimeLocDescVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only 0x8 is set here, yet every group mask contains 0x8, so a new model refreshes all
      // views and re-registers all observers.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was given to updateRegistration; each case marks its own dirty
    // bit.
    switch (localFieldId) {
      case 0 :
        return onChangeDescTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 1 :
        return onChangeSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeDescText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeDescTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescTitle, int fieldId) {
    // fieldId 0 means the whole observable changed; other ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSelectedIndex(androidx.databinding.ObservableInt ViewModelSelectedIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDescText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock, so changes that arrive during binding schedule
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence descTitleGet = null;
    android.graphics.drawable.Drawable layoutPickModeTimeTextAndroidDrawableSecondTextView = null;
    android.graphics.drawable.Drawable layoutPickModeStatusTextAndroidDrawableSecondTextView = null;
    love.meaningful.chejinjing.viewmodel.RealTimeLocDescVM viewModel = this.mViewModel;
    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescTitle = null;
    androidx.databinding.ObservableInt viewModelSelectedIndex = null;
    java.lang.CharSequence viewModelDescTextGet = null;
    int viewModelSelectedIndexInt0 = 0;
    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescText = null;
    android.view.View.OnClickListener viewModelClickListener = null;
    boolean viewModelSelectedIndexInt0Boolean1Boolean01 = false;
    boolean viewModelSelectedIndexInt1Boolean0 = false;
    // 0x1f is the union of all bits, so no view is touched when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descTitle
                    viewModelDescTitle = viewModel.descTitle;
                }
                // Registering even a null field drops the listener on the previous model's field.
                updateRegistration(0, viewModelDescTitle);


                if (viewModelDescTitle != null) {
                    // read viewModel.descTitle.get()
                    descTitleGet = viewModelDescTitle.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewModel.clickListener
                viewModelClickListener = (viewModel != null) ? viewModel.clickListener : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.selectedIndex;
                }
                updateRegistration(1, viewModelSelectedIndex);


                if (viewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.get()
                    viewModelSelectedIndexInt0 = viewModelSelectedIndex.get();
                }


                // read (viewModel.selectedIndex.get()) == (1)
                viewModelSelectedIndexInt1Boolean0 = ((viewModelSelectedIndexInt0) == (1));
                // read (viewModel.selectedIndex.get()) == (0)
                viewModelSelectedIndexInt0Boolean1Boolean01 = ((viewModelSelectedIndexInt0) == (0));
            // Bits 0x20 to 0x100 only record which branch was taken; no branch test reads them
            // afterwards.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelSelectedIndexInt1Boolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelSelectedIndexInt0Boolean1Boolean01) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read selectedIndex == 1 ? @drawable/bg_vip_item_selected : @drawable/bg_vip_item_default
                layoutPickModeTimeTextAndroidDrawableSecondTextView = viewModelSelectedIndexInt1Boolean0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusText.getContext(), R.drawable.bg_vip_item_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusText.getContext(), R.drawable.bg_vip_item_default);
                // read selectedIndex == 0 ? @drawable/bg_vip_item_selected : @drawable/bg_vip_item_default
                layoutPickModeStatusTextAndroidDrawableSecondTextView = viewModelSelectedIndexInt0Boolean1Boolean01 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(timeText.getContext(), R.drawable.bg_vip_item_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(timeText.getContext(), R.drawable.bg_vip_item_default);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescText = viewModel.description;
                }
                updateRegistration(2, viewModelDescText);


                if (viewModelDescText != null) {
                    // read viewModel.description.get()
                    viewModelDescTextGet = viewModelDescText.get();
                }
        }
    }
    // The same listener, or null, goes to all four views together.
    if ((dirtyFlags & 0x18L) != 0) {

        this.addressText.setOnClickListener(viewModelClickListener);
        this.hintText.setOnClickListener(viewModelClickListener);
        this.timeText.setOnClickListener(viewModelClickListener);
        this.statusText.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelDescTextGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeText, layoutPickModeStatusTextAndroidDrawableSecondTextView);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, layoutPickModeTimeTextAndroidDrawableSecondTextView);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, descTitleGet);
    }
  }
}
