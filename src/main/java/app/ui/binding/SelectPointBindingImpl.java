/*
 * Keeps the select-point screen's views in step with a SelectPointViewModel. Each observable the
 * view model exposes is registered under a local field id from 0 to 20, and a change to it sets
 * dirty bit 1 << id in mDirtyFlags. setViewModel adds bit 0x200000 and invalidateAll sets
 * 0x400000, and both then ask for a rebind. executeBindings takes and clears the bits, rereads
 * only the values whose masks are hit, re-registers listeners on the observables it read, and
 * pushes the results into the views. The search box is two-way: titleCallback writes typed text
 * back into viewModel.inputKey, and ClickHandler forwards clicks to the view model's shared click
 * listener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.services.help.Tip;
import com.houapps.jin.jing.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.viewmodel.SelectPointViewModel;
import love.meaningful.impl.utils.CommonUtil;
import app.ads.NaviHelper;
import mapui.MapMarkers;
import mapui.ViewAnimations;
import app.binding.adapters.BindingAdapters;

/**
 * The base binding holds most of the views. This class adds five more views, the dirty-bit state
 * and the update logic. Every read and write of mDirtyFlags happens inside synchronized(this), so
 * a change handler on another thread and a running rebind pass cannot lose each other's bits.
 */
public class SelectPointBindingImpl extends SelectPointBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no binding expression a fixed slot in the bindings array,
     * indices 24 to 28. That is why the constructor asks mapBindings for 29 slots (0 to 28) and
     * can hand these views to the base constructor by index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSplitLinePois, 24);
        sViewsWithIds.put(R.id.ivPoiLoation, 25);
        sViewsWithIds.put(R.id.layoutBannerAds, 26);
        sViewsWithIds.put(R.id.ivCloseBannerAds, 27);
        sViewsWithIds.put(R.id.tvBeVipMember, 28);
    }
    // views
    public final ConstraintLayout layoutRoot;
    /**
     * These four views are set only by this class, each taken from the bindings array by index in
     * the constructor: divider2 from 13, layoutSearchTips from 17, layoutInfo from 19 and tvTitle
     * from 2.
     */
    public final View divider2;
    public final FrameLayout layoutSearchTips;
    public final ConstraintLayout layoutInfo;
    public final TextView tvTitle;
    // listeners
    public ClickHandler clickHandler5;
    // Inverse Binding Event Handlers
    public InverseBindingListener titleCallback = new InverseBindingListener() {
        // Runs when searchInput's text changes, because executeBindings installs this listener as
        // the field's text watcher. It reads the current text as a String and stores it in
        // viewModel.inputKey, closing the two-way loop for the search box.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            SelectPointViewModel viewModel = SelectPointBindingImpl.this.viewModel;
            // When no view model is bound, or it has no inputKey field, the typed text is dropped
            // rather than stored anywhere.
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            ObservableField<java.lang.String> viewModelSearchText = null;
            if (viewModelJavaLangObjectNull) {



                // The target is inputKey, the same field registered under local id 17. Storing
                // into it therefore marks bit 0x20000, and the next pass reapplies the text to
                // searchInput and reevaluates whether labelSix is enabled.
                viewModelSearchText = viewModel.inputKey;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 through 0x100000 stand for local field ids 0 through 20, 0x200000 for the viewModel
     * variable, and 0x400000 for a full invalidation. The field starts at -1 with every bit set,
     * but the constructor's invalidateAll overwrites it with just 0x400000.
     */
    public long mDirtyFlags = -1L;

    /**
     * Walks root's view tree once to collect the 29 layout views into an array, using
     * sViewsWithIds to place the id-only views, then delegates to the constructor that takes that
     * array.
     */
    public SelectPointBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public SelectPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable listener slots the base binding allocates, matching local
        // field ids 0 to 20 handled in onFieldChange. The views that follow are passed by fixed
        // array index, so their order must match the base constructor's parameter list.
        super(bindingComponent, root, 21
            , (EditText) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[27]
            , (ImageView) bindings[5]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            , (FrameLayout) bindings[26]
            , (ConstraintLayout) bindings[8]
            , (MapView) bindings[1]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[28]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[6]
            , (View) bindings[24]
            );
        // Each located view has its tag reset to null so it carries no leftover tag from the
        // layout after binding.
        this.searchInput.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.rootLayout.setTag(null);
        this.mapView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.divider2 = (View) bindings[13];
        this.divider2.setTag(null);
        this.layoutSearchTips = (FrameLayout) bindings[17];
        this.layoutSearchTips.setTag(null);
        this.layoutInfo = (ConstraintLayout) bindings[19];
        this.layoutInfo.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.listPoints.setTag(null);
        this.listNearby.setTag(null);
        this.listSearch.setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        this.iconTenth.setTag(null);
        // Links the root view back to this binding object, so the binding can be looked up from
        // the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Any pending field bits are replaced by 0x400000, which every update
     * mask in executeBindings includes, so the next pass recomputes everything. It also installs
     * the search text watcher, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // Schedules an executeBindings pass instead of running it immediately, so several
        // invalidations close together can share one pass.
        requestRebind();
    }

    /**
     * True whenever any bit is set, including a lone 0x200000 left by setViewModel before the
     * scheduled pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is recognised and routed to setViewModel. The cast fails at runtime if
     * the object is not a SelectPointViewModel. Any other id returns false, telling the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((SelectPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and then marks bit 0x200000. Every update mask in executeBindings
     * contains that bit through its 0x600000 part, so swapping models rereads every value and
     * moves each listener registration to the new model's observables. A null model leaves all
     * values at their defaults: null text, 0, false and no adapters.
     */
    public void setViewModel(SelectPointViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Lets anyone observing this binding know that variable 7 changed, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called by the base binding when an observable registered under localFieldId fires. It
     * dispatches on the id to a handler that sets that id's dirty bit. For example, id 11
     * (tipList) sets 0x800. The casts rely on executeBindings registering exactly these types
     * under these ids. Unknown ids return false, meaning no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectedField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRouteListField((ObservableArrayList<RouteBean>) object, fieldId);
            case 3 :
                return onChangeIndexField((ObservableInt) object, fieldId);
            case 4 :
                return onChangeListOffsetField((ObservableInt) object, fieldId);
            case 5 :
                return onChangeModeField((ObservableInt) object, fieldId);
            case 6 :
                return onChangeHintField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVisibleField((ObservableInt) object, fieldId);
            case 8 :
                return onChangeCountField((ObservableInt) object, fieldId);
            case 9 :
                return onChangeDistanceField((ObservableInt) object, fieldId);
            case 10 :
                return onChangeFloatField((ObservableFloat) object, fieldId);
            case 11 :
                return onChangeTipListField((ObservableList<Tip>) object, fieldId);
            case 12 :
                return onChangeExpandedField((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePoiListField((ObservableArrayList<MyPoi>) object, fieldId);
            case 14 :
                return onChangeOrderField((ObservableInt) object, fieldId);
            case 15 :
                return onChangeFlagField((ObservableInt) object, fieldId);
            case 16 :
                return onChangeAddressField((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangePoiInfoListField((ObservableArrayList<MyPoiInfo>) object, fieldId);
            case 19 :
                return onChangeLoadingField((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeVipField((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler here has the same shape: only fieldId 0, meaning the whole value changed,
     * counts. It ORs in one bit and returns true so the base binding requests a rebind, while any
     * other fieldId is ignored. Local id 0 is registered with viewModel.routesLoading, so this
     * handler sets bit 0x1.
     */
    public final boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 carries viewModel.searching, so this handler sets bit 0x2, which drives the
     * cursor move on searchInput.
     */
    public final boolean onChangeSelectedField(ObservableBoolean SelectedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 carries viewModel.routeItems, so this handler sets bit 0x4, which is part of the
     * listNearby list mask 0x602024.
     */
    public final boolean onChangeRouteListField(ObservableArrayList<RouteBean> RouteListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 carries viewModel.selectedIndex, so this handler sets bit 0x8, which drives both
     * the map markers and the listPoints scroll.
     */
    public final boolean onChangeIndexField(ObservableInt IndexField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 carries viewModel.listOffset, so this handler sets bit 0x10, which feeds the size
     * of listPoints.
     */
    public final boolean onChangeListOffsetField(ObservableInt ListOffsetField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 carries viewModel.modeIndex, so this handler sets bit 0x20, which decides which
     * list listNearby shows.
     */
    public final boolean onChangeModeField(ObservableInt ModeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 carries viewModel.address, so this handler sets bit 0x40, which updates
     * labelFive's text.
     */
    public final boolean onChangeHintField(ObservableField<String> HintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 carries viewModel.hintVisibility, so this handler sets bit 0x80, which sets
     * labelThree's visibility.
     */
    public final boolean onChangeVisibleField(ObservableInt VisibleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 carries viewModel.routeCount, so this handler sets bit 0x100, which is part of
     * labelOne's visibility mask 0x680101.
     */
    public final boolean onChangeCountField(ObservableInt CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 carries viewModel.infoVisibility, so this handler sets bit 0x200, which sets
     * layoutInfo's visibility.
     */
    public final boolean onChangeDistanceField(ObservableInt DistanceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 carries viewModel.offset, a float, so this handler sets bit 0x400, which drives
     * the pulse on labelNine.
     */
    public final boolean onChangeFloatField(ObservableFloat FloatField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 carries viewModel.tipList, so this handler sets bit 0x800, which updates the
     * search tip list and its container's visibility.
     */
    public final boolean onChangeTipListField(ObservableList<Tip> TipListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 carries viewModel.autoScroll, so this handler sets bit 0x1000, which reaches
     * only the map marker call.
     */
    public final boolean onChangeExpandedField(ObservableBoolean ExpandedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 carries viewModel.poiItems, so this handler sets bit 0x2000, which is part of
     * the listNearby list mask.
     */
    public final boolean onChangePoiListField(ObservableArrayList<MyPoi> PoiListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 carries viewModel.listRefresh, so this handler sets bit 0x4000, which scrolls
     * listNearby.
     */
    public final boolean onChangeOrderField(ObservableInt OrderField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 carries viewModel.toggleCounter, so this handler sets bit 0x8000, which feeds
     * listNearby's fixed size.
     */
    public final boolean onChangeFlagField(ObservableInt FlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 carries viewModel.hint, so this handler sets bit 0x10000, which updates
     * labelFour's text and visibility.
     */
    public final boolean onChangeAddressField(ObservableField<String> AddressField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17 carries viewModel.inputKey, so this handler sets bit 0x20000. The search text
     * watcher writes that field, so typing comes back through here.
     */
    public final boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18 carries viewModel.visiblePoiInfos, so this handler sets bit 0x40000, which
     * updates the map markers, the listPoints adapter and listPoints' visibility.
     */
    public final boolean onChangePoiInfoListField(ObservableArrayList<MyPoiInfo> PoiInfoListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19 carries viewModel.routeModeEnabled, so this handler sets bit 0x80000, which
     * feeds labelNine, iconSecond, divider2 and labelOne.
     */
    public final boolean onChangeLoadingField(ObservableBoolean LoadingField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20 carries viewModel.poiModeEnabled, so this handler sets bit 0x100000, which feeds
     * iconFirst, labelEight and divider2.
     */
    public final boolean onChangeVipField(ObservableBoolean VipField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. First it reads view-model values for each group whose mask is hit.
     * Then it combines values that depend on several fields. Finally it writes to the views under
     * the same masks. Extra branch bits above 0x400000 are ORed only into the local copy and never
     * stored back.
     */
    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits and schedules another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one object even if setViewModel is called
        // from another thread meanwhile.
        SelectPointViewModel viewModel = this.viewModel;
        // Each local starts at the value used when the model or field is null: null for text,
        // lists and adapters, 0 for ints and visibilities, and false for flags.
        ItemBinding viewModelRouteAdapter = null;
        boolean viewModelRouteModeEnabledGet = false;
        String viewModelAddressGet = null;
        int viewModelVisiblePoiInfosVisibility = 0;
        int viewModelListOffsetGet = 0;
        String pickButtonText = null;
        View.OnClickListener viewModelClickListener = null;
        ItemBinding viewModelInputTipAdapter = null;
        int viewModelTipListVisibility = 0;
        int viewModelHintTextVisibility = 0;
        ItemBinding viewModelPoiAdapter = null;
        String viewModelSelectPointHint = null;
        boolean viewModelAutoScrollGet = false;
        ClickHandler clickHandler = null;
        boolean viewModelSearchingGet = false;
        boolean searchTextNotEmpty = false;
        String viewModelPointTypeName = null;
        Drawable poiExpansionArrow = null;
        String updateTimeText = null;
        int viewModelListRefreshGet = 0;
        boolean modeIndexIsZero = false;
        Drawable pickButtonBackground = null;
        int viewModelToggleCounterGet = 0;
        boolean routeCountAboveTwo = false;
        ObservableList<Tip> viewModelTipList = null;
        boolean viewModelPoiExpansionGet = false;
        int poiExpansionTextColor = 0;
        String viewModelSearchTextGet = null;
        int routeModeTextColor = 0;
        Drawable routeModeArrow = null;
        ObservableBoolean viewModelRouteModeEnabled = null;
        int viewModelSelectedIndexGet = 0;
        ObservableArrayList<MyPoiInfo> viewModelVisiblePoiInfos = null;
        int viewModelInfoVisibilityGet = 0;
        float viewModelOffsetGet = 0.0f;
        String viewModelHintGet = null;
        int viewModelHintVisibilityGet = 0;

        // 0x7fffff covers bits 0 to 22, meaning every field, the model and a full invalidation.
        // The later write steps only fire on bits that come from this phase or from these sources.
        if ((dirtyFlags & 0x7fffffL) != 0) {


                // Each group's mask is 0x600000 (model swap or full invalidation) plus the bits of
                // the fields it reads. Here, 0x600002 runs the group when searching changes.
                if ((dirtyFlags & 0x600002L) != 0) {
                        ObservableBoolean viewModelSearching = null;
                        if (viewModel != null) {
                            // read viewModel.searching
                            viewModelSearching = viewModel.searching;
                        }
                        // Attaches this binding's listener to the current searching observable
                        // under slot 1 and drops the listener from whatever observable held that
                        // slot before. A null value just leaves the slot empty. Without this call,
                        // later changes to a new model's field would go unseen.
                        updateRegistration(1, viewModelSearching);


                        if (viewModelSearching != null) {
                            // read viewModel.searching.get()
                            viewModelSearchingGet = viewModelSearching.get();
                        }
                }
                // 0x602024 joins ids 2 (routeItems), 5 (modeIndex) and 13 (poiItems), since any of
                // them can change which list listNearby shows.
                if ((dirtyFlags & 0x602024L) != 0) {
                        ObservableInt viewModelModeIndex = null;
                        if (viewModel != null) {
                            // read viewModel.routeAdapter
                            viewModelRouteAdapter = viewModel.routeAdapter;
                            // read viewModel.modeIndex
                            viewModelModeIndex = viewModel.modeIndex;
                        }
                        updateRegistration(5, viewModelModeIndex);


                        // read (viewModel.modeIndex.get()) == (0)
                        modeIndexIsZero = (viewModelModeIndex != null ? viewModelModeIndex.get() : 0) == 0;
                        // Records the choice as a branch bit: 0x10000000000 when the index is
                        // zero, or 0x8000000000 otherwise. For example, modeIndex 2 sets
                        // 0x8000000000, so routeItems is read after this phase.
                        if((dirtyFlags & 0x602024L) != 0) {
                            if(modeIndexIsZero) {
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }
                }
                // 0x641008 joins ids 3, 12 and 18. The marker call needs all three values, so a
                // change to any one rereads and re-registers all three.
                if ((dirtyFlags & 0x641008L) != 0) {
                        ObservableInt viewModelSelectedIndex = null;
                        ObservableBoolean viewModelAutoScroll = null;
                        if (viewModel != null) {
                            // read viewModel.selectedIndex
                            viewModelSelectedIndex = viewModel.selectedIndex;
                            // read viewModel.autoScroll
                            viewModelAutoScroll = viewModel.autoScroll;
                            // read viewModel.visiblePoiInfos
                            viewModelVisiblePoiInfos = viewModel.visiblePoiInfos;
                        }
                        updateRegistration(3, viewModelSelectedIndex);
                        updateRegistration(12, viewModelAutoScroll);
                        updateRegistration(18, viewModelVisiblePoiInfos);


                        if (viewModelSelectedIndex != null) {
                            // read viewModel.selectedIndex.get()
                            viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                        }
                        if (viewModelAutoScroll != null) {
                            // read viewModel.autoScroll.get()
                            viewModelAutoScrollGet = viewModelAutoScroll.get();
                        }
                        // Visibility of listPoints depends only on the list, so a change to
                        // selectedIndex or autoScroll alone skips this step.
                        if ((dirtyFlags & 0x640000L) != 0) {
                            // read (viewModel.visiblePoiInfos.size()) > (0)
                            boolean visiblePoiInfosNotEmpty = (viewModelVisiblePoiInfos != null ? viewModelVisiblePoiInfos.size() : 0) > 0;
                            if((dirtyFlags & 0x640000L) != 0) {
                                if(visiblePoiInfosNotEmpty) {
                                        dirtyFlags |= 1125899906842624L;
                                }
                                else {
                                        dirtyFlags |= 562949953421312L;
                                }
                            }
                            viewModelVisiblePoiInfosVisibility = ((visiblePoiInfosNotEmpty) ? (View.VISIBLE) : (View.GONE));
                        }
                }
                // listOffset has its own group, so a change there only resizes listPoints.
                if ((dirtyFlags & 0x600010L) != 0) {
                        ObservableInt viewModelListOffset = null;
                        if (viewModel != null) {
                            // read viewModel.listOffset
                            viewModelListOffset = viewModel.listOffset;
                        }
                        updateRegistration(4, viewModelListOffset);


                        if (viewModelListOffset != null) {
                            // read viewModel.listOffset.get()
                            viewModelListOffsetGet = viewModelListOffset.get();
                        }
                }
                if ((dirtyFlags & 0x600040L) != 0) {
                        ObservableField<String> viewModelAddress = null;
                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.address;
                        }
                        updateRegistration(6, viewModelAddress);


                        if (viewModelAddress != null) {
                            // read viewModel.address.get()
                            viewModelAddressGet = viewModelAddress.get();
                        }
                }
                // Only the model-swap and invalidation bits run this group. initialTime,
                // clickListener and pickType are plain fields, not observables, so changing them
                // on the same model does not redraw until setViewModel or invalidateAll is called.
                if ((dirtyFlags & 0x600000L) != 0) {
                        long viewModelInitialTime = 0L;
                        int viewModelPickType = 0;
                        if (viewModel != null) {
                            // read viewModel.initialTime
                            viewModelInitialTime = viewModel.initialTime;
                            // read viewModel.clickListener
                            viewModelClickListener = viewModel.clickListener;
                            // read viewModel.pickType
                            viewModelPickType = viewModel.pickType;
                        }


                        // read CommonUtil.convertLongToStrDate(viewModel.initialTime, "yyyy-MM-dd")
                        String viewModelInitialTimeDate = CommonUtil.convertLongToStrDate(viewModelInitialTime, "yyyy-MM-dd");
                        // read NaviHelper.getPointTypeName(viewModel.pickType)
                        viewModelPointTypeName = NaviHelper.getPointTypeName(viewModelPickType);
                        // read NaviHelper.getSelectPointHint(viewModel.pickType)
                        viewModelSelectPointHint = NaviHelper.getSelectPointHint(viewModelPickType);
                        // read (viewModel.pickType) == (0)
                        boolean pickTypeIsZero = viewModelPickType == 0;
                        if((dirtyFlags & 0x600000L) != 0) {
                            if(pickTypeIsZero) {
                                    dirtyFlags |= 0x1000000000L;
                                    dirtyFlags |= 274877906944L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000L;
                                    dirtyFlags |= 137438953472L;
                            }
                        }
                        // The ClickHandler is created once, cached in clickHandler5 and reused,
                        // with only its listener replaced. With no view-model listener,
                        // clickHandler stays null and iconFifth and labelSix receive a null click
                        // listener.
                        if (viewModelClickListener != null) {
                            // wraps viewModel.clickListener for the views that share one handler
                            clickHandler = (((clickHandler5 == null) ? (clickHandler5 = new ClickHandler()) : clickHandler5).setListener(viewModelClickListener));
                        }
                        updateTimeText = viewModelInitialTimeDate + "\u66f4\u65b0";
                        if (pickTypeIsZero) {
                            pickButtonText = "\u8bbe\u4e3a\u8d77\u70b9";
                        } else {
                            pickButtonText = "\u8bbe\u4e3a\u7ec8\u70b9";
                        }
                        if (pickTypeIsZero) {
                            // The drawable is resolved through labelSeven's context, the view it
                            // is applied to.
                            pickButtonBackground = AppCompatResources.getDrawable(labelSeven.getContext(), R.drawable.btn_bg_warm);
                        } else {
                            pickButtonBackground = AppCompatResources.getDrawable(labelSeven.getContext(), R.drawable.btn_bg_warn);
                        }
                }
                // hintVisibility is expected to hold a View visibility constant, applied to
                // labelThree as it stands.
                if ((dirtyFlags & 0x600080L) != 0) {
                        ObservableInt viewModelHintVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.hintVisibility
                            viewModelHintVisibility = viewModel.hintVisibility;
                        }
                        updateRegistration(7, viewModelHintVisibility);


                        if (viewModelHintVisibility != null) {
                            // read viewModel.hintVisibility.get()
                            viewModelHintVisibilityGet = viewModelHintVisibility.get();
                        }
                }
                // 0x680101 joins ids 0 (routesLoading), 8 (routeCount) and 19 (routeModeEnabled),
                // all of which feed labelOne's visibility.
                if ((dirtyFlags & 0x680101L) != 0) {
                        ObservableInt viewModelRouteCount = null;
                        if (viewModel != null) {
                            // read viewModel.routeCount
                            viewModelRouteCount = viewModel.routeCount;
                        }
                        updateRegistration(8, viewModelRouteCount);


                        // read (viewModel.routeCount.get()) > (2)
                        routeCountAboveTwo = (viewModelRouteCount != null ? viewModelRouteCount.get() : 0) > 2;
                        if((dirtyFlags & 0x680101L) != 0) {
                            if(routeCountAboveTwo) {
                                    dirtyFlags |= 4294967296L;
                            }
                            else {
                                    dirtyFlags |= 2147483648L;
                            }
                        }
                }
                // infoVisibility is passed straight to layoutInfo as a visibility value.
                if ((dirtyFlags & 0x600200L) != 0) {
                        ObservableInt viewModelInfoVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.infoVisibility
                            viewModelInfoVisibility = viewModel.infoVisibility;
                        }
                        updateRegistration(9, viewModelInfoVisibility);


                        if (viewModelInfoVisibility != null) {
                            // read viewModel.infoVisibility.get()
                            viewModelInfoVisibilityGet = viewModelInfoVisibility.get();
                        }
                }
                // offset is a float passed as the first value to the pulse animation on labelNine.
                if ((dirtyFlags & 0x600400L) != 0) {
                        ObservableFloat viewModelOffset = null;
                        if (viewModel != null) {
                            // read viewModel.offset
                            viewModelOffset = viewModel.offset;
                        }
                        updateRegistration(10, viewModelOffset);


                        if (viewModelOffset != null) {
                            // read viewModel.offset.get()
                            viewModelOffsetGet = viewModelOffset.get();
                        }
                }
                // The adapter is a plain field, read alongside the observable list it will render.
                if ((dirtyFlags & 0x600800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tipList
                            viewModelTipList = viewModel.tipList;
                            // read viewModel.inputTipAdapter
                            viewModelInputTipAdapter = viewModel.inputTipAdapter;
                        }
                        updateRegistration(11, viewModelTipList);


                        // read (viewModel.tipList.size()) > (0)
                        boolean tipListNotEmpty = (viewModelTipList != null ? viewModelTipList.size() : 0) > 0;
                        if((dirtyFlags & 0x600800L) != 0) {
                            if(tipListNotEmpty) {
                                    dirtyFlags |= 4503599627370496L;
                            }
                            else {
                                    dirtyFlags |= 2251799813685248L;
                            }
                        }
                        viewModelTipListVisibility = ((tipListNotEmpty) ? (View.VISIBLE) : (View.GONE));
                }
                // listRefresh is used as a position to scroll listNearby to.
                if ((dirtyFlags & 0x604000L) != 0) {
                        ObservableInt viewModelListRefresh = null;
                        if (viewModel != null) {
                            // read viewModel.listRefresh
                            viewModelListRefresh = viewModel.listRefresh;
                        }
                        updateRegistration(14, viewModelListRefresh);


                        if (viewModelListRefresh != null) {
                            // read viewModel.listRefresh.get()
                            viewModelListRefreshGet = viewModelListRefresh.get();
                        }
                }
                // toggleCounter is passed as the size value for listNearby.
                if ((dirtyFlags & 0x608000L) != 0) {
                        ObservableInt viewModelToggleCounter = null;
                        if (viewModel != null) {
                            // read viewModel.toggleCounter
                            viewModelToggleCounter = viewModel.toggleCounter;
                        }
                        updateRegistration(15, viewModelToggleCounter);


                        if (viewModelToggleCounter != null) {
                            // read viewModel.toggleCounter.get()
                            viewModelToggleCounterGet = viewModelToggleCounter.get();
                        }
                }
                // poiAdapter is a plain field, reread only when visiblePoiInfos or the model
                // changes, because the adapter call below uses the same mask.
                if ((dirtyFlags & 0x640000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.poiAdapter
                        viewModelPoiAdapter = viewModel.poiAdapter;
                    }
                }
                // hint fills labelFour's text and also controls whether labelFour is shown.
                if ((dirtyFlags & 0x610000L) != 0) {
                        ObservableField<String> viewModelHint = null;
                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.hint;
                        }
                        updateRegistration(16, viewModelHint);


                        if (viewModelHint != null) {
                            // read viewModel.hint.get()
                            viewModelHintGet = viewModelHint.get();
                        }


                        // read TextUtils.isEmpty(viewModel.hint.get())
                        boolean viewModelHintEmpty = TextUtils.isEmpty(viewModelHintGet);
                        if((dirtyFlags & 0x610000L) != 0) {
                            if(viewModelHintEmpty) {
                                    dirtyFlags |= 17592186044416L;
                            }
                            else {
                                    dirtyFlags |= 8796093022208L;
                            }
                        }
                        viewModelHintTextVisibility = ((viewModelHintEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // inputKey holds the search text, which is both shown in searchInput and checked
                // for emptiness.
                if ((dirtyFlags & 0x620000L) != 0) {
                        ObservableField<String> viewModelSearchText = null;
                        if (viewModel != null) {
                            // read viewModel.inputKey
                            viewModelSearchText = viewModel.inputKey;
                        }
                        updateRegistration(17, viewModelSearchText);


                        if (viewModelSearchText != null) {
                            // read viewModel.searchText.get()
                            viewModelSearchTextGet = viewModelSearchText.get();
                        }


                        // read (viewModel.searchText.get().length()) > (0)
                        searchTextNotEmpty = (viewModelSearchTextGet != null ? viewModelSearchTextGet.length() : 0) > 0;
                }
                // One flag picks both labelNine's text colour and iconSecond's arrow.
                if ((dirtyFlags & 0x680000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.routeModeEnabled
                            viewModelRouteModeEnabled = viewModel.routeModeEnabled;
                        }
                        updateRegistration(19, viewModelRouteModeEnabled);


                        if (viewModelRouteModeEnabled != null) {
                            // read viewModel.routeModeEnabled.get()
                            viewModelRouteModeEnabledGet = viewModelRouteModeEnabled.get();
                        }
                        if((dirtyFlags & 0x680000L) != 0) {
                            if(viewModelRouteModeEnabledGet) {
                                    dirtyFlags |= 0x10000000L;
                                    dirtyFlags |= 4398046511104L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 2199023255552L;
                            }
                        }
                        // With true, the colour is edit_text_color and the arrow is icon_arrow_up.
                        // With false, they are edit_text_trans and icon_arrow_down.
                        routeModeTextColor = getColorFromResource(labelNine, viewModelRouteModeEnabledGet ? R.color.edit_text_color : R.color.edit_text_trans);
                        routeModeArrow = AppCompatResources.getDrawable(iconSecond.getContext(), viewModelRouteModeEnabledGet ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                }
                // The wider mask 0x780000 also includes bit 19, because divider2 needs
                // poiModeEnabled whenever route mode changes. The arrow and colour work inside
                // runs only on 0x700000.
                if ((dirtyFlags & 0x780000L) != 0) {
                        ObservableBoolean viewModelPoiExpansion = null;
                        if (viewModel != null) {
                            // read viewModel.poiModeEnabled
                            viewModelPoiExpansion = viewModel.poiModeEnabled;
                        }
                        updateRegistration(20, viewModelPoiExpansion);


                        if (viewModelPoiExpansion != null) {
                            // read viewModel.poiExpansion.get()
                            viewModelPoiExpansionGet = viewModelPoiExpansion.get();
                        }
                        if((dirtyFlags & 0x700000L) != 0) {
                            if(viewModelPoiExpansionGet) {
                                    dirtyFlags |= 0x4000000L;
                                    dirtyFlags |= 17179869184L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 8589934592L;
                            }
                        }
                        if((dirtyFlags & 0x780000L) != 0) {
                            if(viewModelPoiExpansionGet) {
                                    // Bit 0x40000000 marks poiModeEnabled true. Bit 0x20000000
                                    // marks it false, which later forces a read of
                                    // routeModeEnabled.
                                    dirtyFlags |= 1073741824L;
                            }
                            else {
                                    dirtyFlags |= 536870912L;
                            }
                        }
                        if ((dirtyFlags & 0x700000L) != 0) {
                            if (viewModelPoiExpansionGet) {
                                // icon_arrow_up when POI mode is on and icon_arrow_down when it is
                                // off, with labelEight's colour switched the same way.
                                poiExpansionArrow = AppCompatResources.getDrawable(iconFirst.getContext(), R.drawable.icon_arrow_up);
                            } else {
                                poiExpansionArrow = AppCompatResources.getDrawable(iconFirst.getContext(), R.drawable.icon_arrow_down);
                            }
                            poiExpansionTextColor = getColorFromResource(labelEight, viewModelPoiExpansionGet ? R.color.edit_text_color : R.color.edit_text_trans);
                        }
                }
        }
        // batch finished

        // holds viewModel.routeItems, or viewModel.poiItems when viewModel.modeIndex is 0
        ObservableArrayList modeItemList = null;
        ObservableArrayList<MyPoi> viewModelPoiItems = null;
        // Only one of the two branch bits is set when the list group ran, so only the list
        // actually in use is read and registered in this pass.
        if ((dirtyFlags & 0x8000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.routeItems
                        modeItemList = viewModel.routeItems;
                    }
                    updateRegistration(2, modeItemList);
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.poiItems
                        viewModelPoiItems = viewModel.poiItems;
                    }
                    updateRegistration(13, viewModelPoiItems);
        }
        // 0x120000000 means either more than two routes (0x100000000) or POI mode off
        // (0x20000000). Both cases need routeModeEnabled even when its own group did not run. For
        // example, if only routeCount changes to 3, bit 0x100 alone skips that group, so the flag
        // is read here.
        if ((dirtyFlags & 0x120000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.routeModeEnabled
                    viewModelRouteModeEnabled = viewModel.routeModeEnabled;
                }
                updateRegistration(19, viewModelRouteModeEnabled);


                if (viewModelRouteModeEnabled != null) {
                    // read viewModel.routeModeEnabled.get()
                    viewModelRouteModeEnabledGet = viewModelRouteModeEnabled.get();
                }
                if((dirtyFlags & 0x680000L) != 0) {
                    if(viewModelRouteModeEnabledGet) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 4398046511104L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 2199023255552L;
                    }
                }
        }
        int divider2Visibility = 0;
        // POI mode on shows divider2 whatever the route mode. Otherwise divider2 follows the route
        // mode. INVISIBLE rather than GONE keeps the divider's space in the layout.
        if ((dirtyFlags & 0x780000L) != 0) {
            boolean poiExpansionOrRouteMode;
            if(viewModelPoiExpansionGet) {
                    poiExpansionOrRouteMode = true;
            }
            else {
                    poiExpansionOrRouteMode = viewModelRouteModeEnabledGet;
            }
            if((dirtyFlags & 0x780000L) != 0) {
                if(poiExpansionOrRouteMode) {
                        dirtyFlags |= 281474976710656L;
                }
                else {
                        dirtyFlags |= 140737488355328L;
                }
            }
            divider2Visibility = ((poiExpansionOrRouteMode) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        boolean routeCountAboveTwoAndRouteMode = false;
        // True only when there are more than two routes and route mode is on. For example, 3
        // routes with route mode off gives false.
        if ((dirtyFlags & 0x680101L) != 0) {
            if(routeCountAboveTwo) {
                    routeCountAboveTwoAndRouteMode = viewModelRouteModeEnabledGet;
            }
            else {
                    routeCountAboveTwoAndRouteMode = false;
            }
            if((dirtyFlags & 0x680101L) != 0) {
                if(routeCountAboveTwoAndRouteMode) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        // When the list group ran, index 0 swaps in the POI list, and otherwise modeItemList keeps
        // routeItems. Outside that group it is set to null, but the adapter call uses the same
        // mask, so that null is never applied.
        if ((dirtyFlags & 0x602024L) != 0) {
            if(modeIndexIsZero) {
                    modeItemList = viewModelPoiItems;
            }
        }
        else {
            modeItemList = null;
        }
        boolean viewModelRoutesLoadingGet = false;
        // routesLoading is read and registered only when the route-count-and-mode condition holds.
        // Otherwise slot 0 is left as it was and its value stays false.
        if ((dirtyFlags & 0x400000000000L) != 0) {
                ObservableBoolean viewModelRoutesLoading = null;
                if (viewModel != null) {
                    // read viewModel.routesLoading
                    viewModelRoutesLoading = viewModel.routesLoading;
                }
                updateRegistration(0, viewModelRoutesLoading);


                if (viewModelRoutesLoading != null) {
                    // read viewModel.routesLoading.get()
                    viewModelRoutesLoadingGet = viewModelRoutesLoading.get();
                }
        }
        int labelOneVisibility = 0;
        // labelOne is shown only when there are more than two routes, route mode is on and routes
        // are loading. For example, 3, true and true gives VISIBLE, while a count of 2 gives GONE.
        if ((dirtyFlags & 0x680101L) != 0) {
            if(!routeCountAboveTwoAndRouteMode) {
                    viewModelRoutesLoadingGet = false;
            }
            if((dirtyFlags & 0x680101L) != 0) {
                if(viewModelRoutesLoadingGet) {
                        dirtyFlags |= 16777216L;
                }
                else {
                        dirtyFlags |= 8388608L;
                }
            }
            labelOneVisibility = ((viewModelRoutesLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }

        // Most clickable views share the view model's listener directly, while iconFifth and
        // labelSix go through the ClickHandler. The hint, title, button text, background and
        // labelEight's text are all set in this same step.
        if ((dirtyFlags & 0x600000L) != 0) {
            this.searchInput.setHint(viewModelPointTypeName);
            this.iconFourth.setOnClickListener(viewModelClickListener);
            this.iconFifth.setOnClickListener(clickHandler);
            this.rootLayout.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.tvTitle, updateTimeText);
            this.labelOne.setOnClickListener(viewModelClickListener);
            this.labelThree.setOnClickListener(viewModelClickListener);
            this.labelSix.setOnClickListener(clickHandler);
            ViewBindingAdapter.setBackground(this.labelSeven, pickButtonBackground);
            this.labelSeven.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.labelSeven, pickButtonText);
            this.labelEight.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.labelEight, viewModelSelectPointHint);
            this.labelNine.setOnClickListener(viewModelClickListener);
            this.iconTenth.setOnClickListener(viewModelClickListener);
        }
        // The text and the enabled state of labelSix move together, so an empty search leaves
        // labelSix disabled.
        if ((dirtyFlags & 0x620000L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
            this.labelSix.setEnabled(searchTextNotEmpty);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            // The searching flag is passed to ViewAnimations.moveCursorToEnd along with
            // searchInput.
            ViewAnimations.moveCursorToEnd(this.searchInput, viewModelSearchingGet);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // Installs titleCallback as the field's text watcher only on a full invalidation, not
            // on setViewModel. The callback reads this.viewModel each time it fires, so it follows
            // a swapped model anyway.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleCallback);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            // iconFirst and labelEight are both driven by poiModeEnabled.
            ImageViewBindingAdapter.setImageDrawable(this.iconFirst, poiExpansionArrow);
            this.labelEight.setTextColor(poiExpansionTextColor);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // iconSecond and labelNine are both driven by routeModeEnabled.
            ImageViewBindingAdapter.setImageDrawable(this.iconSecond, routeModeArrow);
            this.labelNine.setTextColor(routeModeTextColor);
        }
        if ((dirtyFlags & 0x641008L) != 0) {
            // Hands the map view, the list, the autoScroll flag and the selected index to
            // MapMarkers.showPoiMarkers whenever any of the three inputs or the model changes.
            MapMarkers.showPoiMarkers(this.mapView, viewModelVisiblePoiInfos, viewModelAutoScrollGet, viewModelSelectedIndexGet);
        }
        if ((dirtyFlags & 0x780000L) != 0) {
            this.divider2.setVisibility(divider2Visibility);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            this.layoutSearchTips.setVisibility(viewModelTipListVisibility);
            // The tip list and its adapter are bound to listSearch together, and the container's
            // visibility is set in the same step.
            BindingRecyclerViewAdapters.setAdapter(this.listSearch, viewModelInputTipAdapter, viewModelTipList, null, null, null, null);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            this.layoutInfo.setVisibility(viewModelInfoVisibilityGet);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            this.listPoints.setVisibility(viewModelVisiblePoiInfosVisibility);
            // listPoints gets its adapter and list together, plus a visibility that hides it while
            // the list is empty.
            BindingRecyclerViewAdapters.setAdapter(this.listPoints, viewModelPoiAdapter, viewModelVisiblePoiInfos, null, null, null, null);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // Only selectedIndex (0x8) triggers this scroll. A change to autoScroll or to the list
            // alone does not.
            ViewAnimations.scrollTo(this.listPoints, viewModelSelectedIndexGet);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            // Passes 0 and listOffset to BindingAdapters.setSize for listPoints.
            BindingAdapters.setSize(this.listPoints, 0, viewModelListOffsetGet);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            BindingAdapters.setFixedSize(this.listNearby, viewModelToggleCounterGet);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            ViewAnimations.scrollTo(this.listNearby, viewModelListRefreshGet);
        }
        if ((dirtyFlags & 0x602024L) != 0) {
            // Binds routeItems or poiItems, chosen by modeIndex, with the view model's
            // routeAdapter in both cases.
            BindingRecyclerViewAdapters.setAdapter(this.listNearby, viewModelRouteAdapter, modeItemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x680101L) != 0) {
            // Applies the visibility computed from routesLoading, routeCount and routeModeEnabled.
            this.labelOne.setVisibility(labelOneVisibility);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            this.labelThree.setVisibility(viewModelHintVisibilityGet);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            // labelFour shows hint and is hidden when the hint is empty.
            TextViewBindingAdapter.setText(this.labelFour, viewModelHintGet);
            this.labelFour.setVisibility(viewModelHintTextVisibility);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            TextViewBindingAdapter.setText(this.labelFive, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            // Passes offset and the constant 2 to ViewAnimations.pulse on labelNine.
            ViewAnimations.pulse(this.labelNine, viewModelOffsetGet, 2);
        }
    }

    /**
     * Wraps the view model's click listener so that one object stays attached to iconFifth and
     * labelSix across passes. setListener returns null for a null listener, and executeBindings
     * only calls it with a non-null one.
     */
    public static class ClickHandler implements View.OnClickListener{
        public View.OnClickListener listener;
        public ClickHandler setListener(View.OnClickListener value){
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                // Passes the clicked view straight to the current listener.
                listener.onClick( arg0);
        }
    }
}
