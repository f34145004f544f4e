/*
 * Keeps a search screen in step with a CameraSearchViewModel. Eight observables on the view model
 * are registered as local fields 0 to 7, and each change sets one bit in mDirtyFlags.
 * executeBindings then re-reads only the values whose bits are set and pushes them into the search
 * box, the two lists, the date label and the cancel button. Setting the view model sets bit 0x100
 * and invalidateAll sets 0x200, and every section mask contains both, so either one refreshes
 * every view. Text typed into etSearch flows the other way, through an inverse listener that
 * writes inputKey. Flags are read and changed only while holding this object's lock.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.amap.api.services.help.Tip;
import com.houapps.jin.jing.R;

import mapui.ViewAnimations;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.viewmodel.CameraSearchViewModel;
import love.meaningful.impl.utils.CommonUtil;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityCameraSearchBinding extends AbstractCameraSearchBinding {

    /**
     * No included layouts are merged into this binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A view that has an id but no binding expression gets a fixed slot in the bindings array;
        // the map view takes slot 11, the last of the 12 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final FrameLayout mboundView5;
    // Inverse Binding Event Handlers
    public InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewmodel.inputKey
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            love.meaningful.chejinjing.viewmodel.CameraSearchViewModel viewmodel = viewModel;

            // The view model is looked up on every change, so a listener attached once keeps
            // writing to whichever view model is current; with no view model or no inputKey the
            // edit is dropped.
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelInputKey = viewmodel.inputKey;
                if (viewmodelInputKey != null) {
                    // Setting the field notifies local field 4, which sets bit 0x10 and schedules
                    // a pass that writes the value back into etSearch.
                    viewmodelInputKey.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 12-slot array in the slot order the
     * other constructor casts from.
     */
    public ActivityCameraSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityCameraSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can register, matching cases 0 to 7
        // in onFieldChange; the views are cast from their fixed slots and stored by the
        // superclass.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.amap.api.maps.MapView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // The tags that mapBindings used to locate the bound views are cleared now that the views
        // are held in fields.
        this.etSearch.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvSearchResults.setTag(null);
        this.rvSearchHistory.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSearch.setTag(null);
        this.ivSearchIcon.setTag(null);
        this.viewDivider.setTag(null);
        // Associates root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which is also the pass that
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings; any id
        // outside 0 to 7 reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelDetailTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewmodelTips((ObservableList) object, fieldId);
            case 2:
                return onChangeViewmodelSearching((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewmodelCameraList((ObservableList) object, fieldId);
            case 4:
                return onChangeViewmodelInputKey((ObservableField) object, fieldId);
            case 5:
                return onChangeViewmodelShowCameraVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewmodelTimestamp((ObservableLong) object, fieldId);
            case 7:
                return onChangeViewmodelDetailState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows one rule: fieldId 0 signals that the observable's value changed
     * as a whole, so the matching bit is set and true is returned, which makes the base class
     * request a rebind; any other id is ignored. Bits are detailTitle 0x1, tips 0x2, searching
     * 0x4, cameraList 0x8, inputKey 0x10, showCameraVisibility 0x20, timestamp 0x40, detailState
     * 0x80.
     */
    public final boolean onChangeViewmodelInputKey(ObservableField<String> viewmodelInputKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelSearching(ObservableBoolean viewmodelSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelTips(ObservableList<Tip> viewmodelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelCameraList(ObservableList<LocationCamera> viewmodelCameraList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelTimestamp(ObservableLong viewmodelTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelDetailTitle(ObservableField<String> viewmodelDetailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelDetailState(ObservableInt viewmodelDetailState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewmodelShowCameraVisibility(ObservableInt viewmodelShowCameraVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning rather than OR-ing loses nothing, because 0x200 lies in every section mask of
     * executeBindings and so forces a full pass over whatever bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings takes and clears the flags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable handled here, and its value is cast to CameraSearchViewModel;
        // any other id leaves the binding untouched and returns false.
        if (7 == variableId) {
            setViewModel((CameraSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CameraSearchViewModel ViewModel) {
        // Bit 0x100 lies in every section mask, so a new view model, or null, re-reads all eight
        // observables and moves each registration to the new objects. Bit 0x200 is not set, so the
        // text watcher is not installed again; it reads viewModel itself on each edit.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraSearchViewModel viewmodel = this.viewModel;
        ObservableList viewmodelTips;
        View.OnClickListener viewmodelClickListener;
        java.lang.String viewmodelInputKeyGet;
        int viewmodelShowCameraVisibilityGet;
        java.lang.String updateDateTimestampFmtString;
        Drawable tvCancelBackground;
        ItemBinding viewmodelCameraAdapter;
        ObservableList viewmodelCameraList;
        int tvCancelVisibility;
        int viewmodelTipsSizeViewVISIBLEViewGONE;
        java.lang.String viewmodelDetailTitleGet;
        boolean viewmodelSearchingGet;
        ItemBinding viewmodelTipAdapter;
        Drawable tvSearchDrawable;

        // 0x3ff covers all ten bits this class sets in mDirtyFlags. When none is set, every value
        // falls back to null, false or 0, and no apply block below matches.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        ObservableField<java.lang.String> viewmodelDetailTitle;
                        if (viewmodel != null) {
                            // read viewmodel.detailTitle
                            viewmodelDetailTitle = viewmodel.detailTitle;
                        } else {
                            viewmodelDetailTitle = null;
                        }
                        // updateRegistration moves slot 0 from the previous observable to this
                        // one; with a null view model it only drops the old registration, so that
                        // field stops triggering passes.
                        updateRegistration(0, viewmodelDetailTitle);

                        if (viewmodelDetailTitle != null) {
                            // read viewmodel.detailTitle.get()
                            viewmodelDetailTitleGet = viewmodelDetailTitle.get();
                        } else {
                            viewmodelDetailTitleGet = null;
                        }
                } else {
                    viewmodelDetailTitleGet = null;
                }
                // Tips and tipAdapter are read together because both feed the history list; only
                // the observable list is registered, while the adapter is a plain field re-read on
                // the same bits.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.tips
                            viewmodelTips = viewmodel.tips;
                            // read viewmodel.tipAdapter
                            viewmodelTipAdapter = viewmodel.tipAdapter;
                        } else {
                            viewmodelTipAdapter = null;
                            viewmodelTips = null;
                        }
                        updateRegistration(1, viewmodelTips);

                        // read viewmodel.tips.size() > 0
                        boolean viewmodelTipsSizeGT0 = (((viewmodelTips) != null) ? (viewmodelTips.size()) : (0)) > (0);
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewmodelTipsSizeGT0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                        // read viewmodel.tips.size() > 0 ? View.VISIBLE : View.GONE
                        viewmodelTipsSizeViewVISIBLEViewGONE = viewmodelTipsSizeGT0 ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                } else {
                    viewmodelTipAdapter = null;
                    viewmodelTips = null;
                    viewmodelTipsSizeViewVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        ObservableBoolean viewmodelSearching;
                        if (viewmodel != null) {
                            // read viewmodel.searching
                            viewmodelSearching = viewmodel.searching;
                        } else {
                            viewmodelSearching = null;
                        }
                        updateRegistration(2, viewmodelSearching);

                        // A missing observable reads as false, so the cursor helper still runs
                        // with false.
                        if (viewmodelSearching != null) {
                            // read viewmodel.searching.get()
                            viewmodelSearchingGet = viewmodelSearching.get();
                        } else {
                            viewmodelSearchingGet = false;
                        }
                } else {
                    viewmodelSearchingGet = false;
                }
                // clickListener is not observable, so it is re-read only when the view model
                // changes or on a full invalidation, which are the two bits in 0x300.
                if ((dirtyFlags & 0x300L) != 0 && viewmodel != null) {
                    // read viewmodel.clickListener
                    viewmodelClickListener = viewmodel.clickListener;
                } else {
                    viewmodelClickListener = null;
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.cameraList
                            viewmodelCameraList = viewmodel.cameraList;
                            // read viewmodel.cameraAdapter
                            viewmodelCameraAdapter = viewmodel.cameraAdapter;
                        } else {
                            viewmodelCameraAdapter = null;
                            viewmodelCameraList = null;
                        }
                        // Only cameraList is registered; cameraAdapter is a plain field read
                        // alongside it.
                        updateRegistration(3, viewmodelCameraList);
                } else {
                    viewmodelCameraAdapter = null;
                    viewmodelCameraList = null;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        ObservableField<java.lang.String> viewmodelInputKey;
                        if (viewmodel != null) {
                            // read viewmodel.inputKey
                            viewmodelInputKey = viewmodel.inputKey;
                        } else {
                            viewmodelInputKey = null;
                        }
                        updateRegistration(4, viewmodelInputKey);

                        if (viewmodelInputKey != null) {
                            // read viewmodel.inputKey.get()
                            viewmodelInputKeyGet = viewmodelInputKey.get();
                        } else {
                            viewmodelInputKeyGet = null;
                        }
                } else {
                    viewmodelInputKeyGet = null;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        ObservableInt viewmodelShowCameraVisibility;
                        if (viewmodel != null) {
                            // read viewmodel.showCameraVisibility
                            viewmodelShowCameraVisibility = viewmodel.showCameraVisibility;
                        } else {
                            viewmodelShowCameraVisibility = null;
                        }
                        updateRegistration(5, viewmodelShowCameraVisibility);

                        // A null observable reads as 0, which equals View.VISIBLE, so with no view
                        // model the results list stays shown.
                        if (viewmodelShowCameraVisibility != null) {
                            // read viewmodel.showCameraVisibility.get()
                            viewmodelShowCameraVisibilityGet = viewmodelShowCameraVisibility.get();
                        } else {
                            viewmodelShowCameraVisibilityGet = 0;
                        }

                        // read viewmodel.showCameraVisibility.get() == View.GONE
                        boolean viewmodelShowCameraVisibilityGone = viewmodelShowCameraVisibilityGet == android.view.View.GONE;
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewmodelShowCameraVisibilityGone) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                        tvSearchDrawable = AppCompatResources.getDrawable(this.tvSearch.getContext(),
                                viewmodelShowCameraVisibilityGone ? R.drawable.arrow_up_black : R.drawable.arrow_down_black);
                } else {
                    viewmodelShowCameraVisibilityGet = 0;
                    tvSearchDrawable = null;
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        ObservableLong viewmodelTimestamp;
                        if (viewmodel != null) {
                            // read viewmodel.timestamp
                            viewmodelTimestamp = viewmodel.timestamp;
                        } else {
                            viewmodelTimestamp = null;
                        }
                        updateRegistration(6, viewmodelTimestamp);

                        long viewmodelTimestampGet;
                        // A missing observable gives 0L, which is still passed to the formatter
                        // rather than skipped.
                        if (viewmodelTimestamp != null) {
                            // read viewmodel.timestamp.get()
                            viewmodelTimestampGet = viewmodelTimestamp.get();
                        } else {
                            viewmodelTimestampGet = 0L;
                        }

                        // read CommonUtil.convertLongToStrDate(viewmodel.timestamp.get(), "yyyy-MM-dd") + "更新"
                        updateDateTimestampFmtString = CommonUtil.convertLongToStrDate(viewmodelTimestampGet, "yyyy-MM-dd") + "更新";
                } else {
                    updateDateTimestampFmtString = null;
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        ObservableInt viewmodelDetailState;
                        if (viewmodel != null) {
                            // read viewmodel.detailState
                            viewmodelDetailState = viewmodel.detailState;
                        } else {
                            viewmodelDetailState = null;
                        }
                        updateRegistration(7, viewmodelDetailState);

                        int viewmodelDetailStateGet;
                        // A missing observable reads as 0, which counts as both non-negative and
                        // not positive.
                        if (viewmodelDetailState != null) {
                            // read viewmodel.detailState.get()
                            viewmodelDetailStateGet = viewmodelDetailState.get();
                        } else {
                            viewmodelDetailStateGet = 0;
                        }

                        // read viewmodel.detailState.get() >= 0
                        boolean viewmodelDetailStateGE0 = viewmodelDetailStateGet >= 0;
                        // read viewmodel.detailState.get() > 0
                        boolean viewmodelDetailStateGT0 = viewmodelDetailStateGet > 0;
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewmodelDetailStateGE0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewmodelDetailStateGT0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                        // Example: detailState -1 hides tvCancel; 0 shows it on the plain
                        // half-oval background; 3 shows it on the warm half-oval background.
                        tvCancelVisibility = viewmodelDetailStateGE0 ? android.view.View.VISIBLE : android.view.View.GONE;
                        tvCancelBackground = AppCompatResources.getDrawable(this.tvCancel.getContext(),
                                viewmodelDetailStateGT0 ? R.drawable.bg_half_oval_warm_trans : R.drawable.bg_half_oval_trans);
                } else {
                    tvCancelBackground = null;
                    tvCancelVisibility = 0;
                }
        } else {
            tvCancelBackground = null;
            updateDateTimestampFmtString = null;
            viewmodelTipsSizeViewVISIBLEViewGONE = 0;
            viewmodelDetailTitleGet = null;
            viewmodelTipAdapter = null;
            viewmodelClickListener = null;
            tvSearchDrawable = null;
            viewmodelInputKeyGet = null;
            viewmodelSearchingGet = false;
            viewmodelTips = null;
            tvCancelVisibility = 0;
            viewmodelShowCameraVisibilityGet = 0;
            viewmodelCameraAdapter = null;
            viewmodelCameraList = null;
        }
            // Views are written only for sections whose bits were set, so an inputKey change alone
            // (0x10) touches nothing but the text of etSearch.
            if((dirtyFlags & 0x310L) != 0) {
                TextViewBindingAdapter.setText(this.etSearch, viewmodelInputKeyGet);
            }
            if((dirtyFlags & 0x304L) != 0) {
                // Runs whenever searching changes, passing its current value to the cursor helper
                // together with the EditText.
                ViewAnimations.moveCursorToEnd(this.etSearch, viewmodelSearchingGet);
            }
            if((dirtyFlags & 0x200L) != 0) {
                // The watcher is installed only on a full invalidation, which the constructor
                // triggers; it stays attached across later view model changes.
                TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0x300L) != 0) {
                // A single listener from the view model handles clicks on all five views, and a
                // null view model clears all five.
                this.ivClear.setOnClickListener(viewmodelClickListener);
                this.tvCancel.setOnClickListener(viewmodelClickListener);
                this.tvSearch.setOnClickListener(viewmodelClickListener);
                this.ivSearchIcon.setOnClickListener(viewmodelClickListener);
                this.viewDivider.setOnClickListener(viewmodelClickListener);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, updateDateTimestampFmtString);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // The frame and the history list both depend on tips: the frame shows only while
                // tips is non-empty.
                this.mboundView5.setVisibility(viewmodelTipsSizeViewVISIBLEViewGONE);
                BindingRecyclerViewAdapters.setAdapter(this.rvSearchHistory, viewmodelTipAdapter, viewmodelTips, null, null, null, null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                this.rvSearchResults.setVisibility(viewmodelShowCameraVisibilityGet);
                TextViewBindingAdapter.setDrawableStart(this.tvSearch, tvSearchDrawable);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // The results list gets the camera items and their item binding, while its
                // visibility comes separately from showCameraVisibility under mask 0x320.
                BindingRecyclerViewAdapters.setAdapter(this.rvSearchResults, viewmodelCameraAdapter, viewmodelCameraList, null, null, null, null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ViewBindingAdapter.setBackground(this.tvCancel, tvCancelBackground);
                this.tvCancel.setVisibility(tvCancelVisibility);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                // tvCancel takes its text from detailTitle (0x301) but its background and
                // visibility from detailState (0x380), so each updates without the other.
                TextViewBindingAdapter.setText(this.tvCancel, viewmodelDetailTitleGet);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
