package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.services.help.Tip;
import com.houapps.jin.jing.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.viewmodel.MainViewModel;
import mapui.MapMarkers;

/**
 * Binds the map screen (activity_main) to MainViewModel, variable 7. Every clickable view gets the
 * view model's mainClickListener, which tells them apart by id. Local fields 0 to 23 are the view
 * model's observables in the order of onFieldChange, each with dirty bit 1 << field; 0x1000000 is
 * the view model, 0x2000000 everything.
 */
public class ActivityMainBinding extends MainPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that take no bound value, slots 29 and 38 to 42.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReroutingHint, 29);
        sViewsWithIds.put(R.id.layoutActionBar, 38);
        sViewsWithIds.put(R.id.vEditStartEnd, 39);
        sViewsWithIds.put(R.id.vBackground, 40);
        sViewsWithIds.put(R.id.ivIconWai, 41);
        sViewsWithIds.put(R.id.ivIconBubbleMidd, 42);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final EditText mboundView7;
    public final RecyclerView mboundView9;
    public final LinearLayout mboundView22;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchKeywordCallback = new InverseBindingListener() {
        // Copies the typed text into viewModel.searchKeyword, whose change asks for input tips.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            MainViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.searchKeyword != null) {
                viewModel.searchKeyword.set(callbackArg_0);
            }
        }
    };
    public long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views in the alphabetical order of their ids.
        super(bindingComponent, root, 24
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[25]
                , (ImageView) bindings[31]
                , (ImageView) bindings[5]
                , (ImageView) bindings[42]
                , (ImageView) bindings[41]
                , (ImageView) bindings[30]
                , (ImageView) bindings[35]
                , (ConstraintLayout) bindings[38]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[32]
                , (MapView) bindings[1]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[23]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[37]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[36]
                , (TextView) bindings[33]
                , (TextView) bindings[8]
                , (TextView) bindings[34]
                , (View) bindings[40]
                , (View) bindings[39]
                , (View) bindings[17]
        );
        // The click listener reads the tags of some views (the swap button, the admin counter),
        // so the binding tags are cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mapView.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.addIcon.setTag(null);
        this.backIcon.setTag(null);
        this.cameraIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.refreshIcon.setTag(null);
        this.micIcon.setTag(null);
        this.listLayout.setTag(null);
        this.mapLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.cameraList.setTag(null);
        this.emptyText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.lengthText.setTag(null);
        this.levelText.setTag(null);
        this.modeText.setTag(null);
        this.nameText.setTag(null);
        this.speedText.setTag(null);
        this.statusText.setTag(null);
        this.noticeText.setTag(null);
        this.warningText.setTag(null);
        this.subtitleText.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        this.tipText.setTag(null);
        this.typeText.setTag(null);
        this.valueText.setTag(null);
        this.weatherText.setTag(null);
        this.countText.setTag(null);
        this.shadow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Every local field is an observable of the view model; any change of one marks its own bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 24) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        View.OnClickListener viewModelMainClickListener = null;
        View.OnLongClickListener viewModelOverviewLongClickListener = null;
        ItemBinding<Object> viewModelItemBindingOther = null;
        ItemBinding<Object> viewModelPoiItemBinding = null;
        String startNameGet = null;
        String endNameGet = null;
        boolean collectedGet = false;
        String searchKeywordGet = null;
        ObservableList<Tip> viewModelTipList = null;
        ObservableArrayList<MyPoiInfo> viewModelVisiblePoiList = null;
        boolean isListExpandedGet = false;
        int selectedIndexGet = 0;
        String gpsHintGet = null;
        String overlayTextGet = null;
        CharSequence carLimitTipTextGet = null;
        String hintTextGet = null;
        String cameraTipGet = null;
        int cameraDetailStateGet = 0;
        RouteMaked routeMakedGet = null;
        boolean isLocationLockedGet = false;
        boolean isTrafficVisibleGet = false;
        int routeModeGet = 0;
        int markerModeGet = 0;
        int bottomBarVisibilityGet = 0;
        int routeCountGet = 0;
        AMapNaviPath naviPathGet = null;
        int routeCount2Get = 0;
        int calcResultGet = 0;

        if ((dirtyFlags & 0x3000000L) != 0) {
            if (viewModel != null) {
                viewModelMainClickListener = viewModel.mainClickListener;
                viewModelOverviewLongClickListener = viewModel.overviewLongClickListener;
                viewModelItemBindingOther = viewModel.itemBindingOther;
                viewModelPoiItemBinding = viewModel.poiItemBinding;
            }
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            ObservableField<String> viewModelStartName = viewModel != null ? viewModel.startName : null;
            updateRegistration(0, viewModelStartName);
            if (viewModelStartName != null) {
                startNameGet = viewModelStartName.get();
            }
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            ObservableField<String> viewModelEndName = viewModel != null ? viewModel.endName : null;
            updateRegistration(1, viewModelEndName);
            if (viewModelEndName != null) {
                endNameGet = viewModelEndName.get();
            }
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            ObservableBoolean viewModelCollected = viewModel != null ? viewModel.collected : null;
            updateRegistration(2, viewModelCollected);
            if (viewModelCollected != null) {
                collectedGet = viewModelCollected.get();
            }
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            ObservableField<String> viewModelSearchKeyword = viewModel != null ? viewModel.searchKeyword : null;
            updateRegistration(3, viewModelSearchKeyword);
            if (viewModelSearchKeyword != null) {
                searchKeywordGet = viewModelSearchKeyword.get();
            }
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            viewModelTipList = viewModel != null ? viewModel.tipList : null;
            updateRegistration(4, viewModelTipList);
        }
        // The POI markers follow the visible list, whether it was just expanded and the selected
        // row, so the three are read together.
        if ((dirtyFlags & 0x30000e0L) != 0) {
            viewModelVisiblePoiList = viewModel != null ? viewModel.visiblePoiList : null;
            updateRegistration(5, viewModelVisiblePoiList);
            ObservableBoolean viewModelIsListExpanded = viewModel != null ? viewModel.isListExpanded : null;
            updateRegistration(6, viewModelIsListExpanded);
            if (viewModelIsListExpanded != null) {
                isListExpandedGet = viewModelIsListExpanded.get();
            }
            ObservableInt viewModelSelectedIndex = viewModel != null ? viewModel.selectedIndex : null;
            updateRegistration(7, viewModelSelectedIndex);
            if (viewModelSelectedIndex != null) {
                selectedIndexGet = viewModelSelectedIndex.get();
            }
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            ObservableField<String> viewModelGpsHint = viewModel != null ? viewModel.gpsHint : null;
            updateRegistration(8, viewModelGpsHint);
            if (viewModelGpsHint != null) {
                gpsHintGet = viewModelGpsHint.get();
            }
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            ObservableField<String> viewModelOverlayText = viewModel != null ? viewModel.overlayText : null;
            updateRegistration(9, viewModelOverlayText);
            if (viewModelOverlayText != null) {
                overlayTextGet = viewModelOverlayText.get();
            }
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            ObservableField<CharSequence> viewModelCarLimitTipText = viewModel != null ? viewModel.carLimitTipText : null;
            updateRegistration(10, viewModelCarLimitTipText);
            if (viewModelCarLimitTipText != null) {
                carLimitTipTextGet = viewModelCarLimitTipText.get();
            }
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            ObservableField<String> viewModelHintText = viewModel != null ? viewModel.hintText : null;
            updateRegistration(11, viewModelHintText);
            if (viewModelHintText != null) {
                hintTextGet = viewModelHintText.get();
            }
        }
        if ((dirtyFlags & 0x3003000L) != 0) {
            ObservableField<String> viewModelCameraTip = viewModel != null ? viewModel.cameraTip : null;
            updateRegistration(12, viewModelCameraTip);
            if (viewModelCameraTip != null) {
                cameraTipGet = viewModelCameraTip.get();
            }
            ObservableInt viewModelCameraDetailState = viewModel != null ? viewModel.cameraDetailState : null;
            updateRegistration(13, viewModelCameraDetailState);
            if (viewModelCameraDetailState != null) {
                cameraDetailStateGet = viewModelCameraDetailState.get();
            }
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            ObservableField<RouteMaked> viewModelRouteMaked = viewModel != null ? viewModel.routeMaked : null;
            updateRegistration(14, viewModelRouteMaked);
            if (viewModelRouteMaked != null) {
                routeMakedGet = viewModelRouteMaked.get();
            }
        }
        if ((dirtyFlags & 0x3018000L) != 0) {
            ObservableBoolean viewModelIsLocationLocked = viewModel != null ? viewModel.isLocationLocked : null;
            updateRegistration(15, viewModelIsLocationLocked);
            if (viewModelIsLocationLocked != null) {
                isLocationLockedGet = viewModelIsLocationLocked.get();
            }
            ObservableBoolean viewModelIsTrafficVisible = viewModel != null ? viewModel.isTrafficVisible : null;
            updateRegistration(16, viewModelIsTrafficVisible);
            if (viewModelIsTrafficVisible != null) {
                isTrafficVisibleGet = viewModelIsTrafficVisible.get();
            }
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            ObservableInt viewModelRouteMode = viewModel != null ? viewModel.routeMode : null;
            updateRegistration(17, viewModelRouteMode);
            if (viewModelRouteMode != null) {
                routeModeGet = viewModelRouteMode.get();
            }
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            ObservableInt viewModelMarkerMode = viewModel != null ? viewModel.markerMode : null;
            updateRegistration(18, viewModelMarkerMode);
            if (viewModelMarkerMode != null) {
                markerModeGet = viewModelMarkerMode.get();
            }
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            ObservableInt viewModelBottomBarVisibility = viewModel != null ? viewModel.bottomBarVisibility : null;
            updateRegistration(19, viewModelBottomBarVisibility);
            if (viewModelBottomBarVisibility != null) {
                bottomBarVisibilityGet = viewModelBottomBarVisibility.get();
            }
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            ObservableInt viewModelRouteCount = viewModel != null ? viewModel.routeCount : null;
            updateRegistration(20, viewModelRouteCount);
            if (viewModelRouteCount != null) {
                routeCountGet = viewModelRouteCount.get();
            }
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            ObservableField<AMapNaviPath> viewModelNaviPath = viewModel != null ? viewModel.naviPath : null;
            updateRegistration(21, viewModelNaviPath);
            if (viewModelNaviPath != null) {
                naviPathGet = viewModelNaviPath.get();
            }
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            ObservableInt viewModelWayPointCount = viewModel != null ? viewModel.wayPointCount : null;
            updateRegistration(22, viewModelWayPointCount);
            if (viewModelWayPointCount != null) {
                routeCount2Get = viewModelWayPointCount.get();
            }
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            ObservableInt viewModelCalcResult = viewModel != null ? viewModel.calcResult : null;
            updateRegistration(23, viewModelCalcResult);
            if (viewModelCalcResult != null) {
                calcResultGet = viewModelCalcResult.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.distanceText.setOnClickListener(viewModelMainClickListener);
            this.addressText.setOnClickListener(viewModelMainClickListener);
            this.addIcon.setOnClickListener(viewModelMainClickListener);
            this.helpIcon.setOnClickListener(viewModelMainClickListener);
            this.modeText.setOnClickListener(viewModelMainClickListener);
            this.weatherText.setOnClickListener(viewModelMainClickListener);
            this.speedText.setOnClickListener(viewModelMainClickListener);
            this.noticeText.setOnClickListener(viewModelMainClickListener);
            this.hintText.setOnClickListener(viewModelMainClickListener);
            this.levelText.setOnClickListener(viewModelMainClickListener);
            this.footerText.setOnClickListener(viewModelMainClickListener);
            this.shadow.setOnClickListener(viewModelMainClickListener);
            this.lengthText.setOnClickListener(viewModelMainClickListener);
            this.tagText.setOnClickListener(viewModelMainClickListener);
            this.warningText.setOnClickListener(viewModelMainClickListener);
            this.subtitleText.setOnClickListener(viewModelMainClickListener);
            this.emptyText.setOnClickListener(viewModelMainClickListener);
            this.timeText.setOnClickListener(viewModelMainClickListener);
            this.backIcon.setOnClickListener(viewModelMainClickListener);
            this.listLayout.setOnClickListener(viewModelMainClickListener);
            this.tipText.setOnClickListener(viewModelMainClickListener);
            this.mapLayout.setOnClickListener(viewModelMainClickListener);
            this.refreshIcon.setOnClickListener(viewModelMainClickListener);
            this.cameraIcon.setOnClickListener(viewModelMainClickListener);
            this.typeText.setOnClickListener(viewModelMainClickListener);
            this.typeText.setOnLongClickListener(viewModelOverviewLongClickListener);
            this.nameText.setOnClickListener(viewModelMainClickListener);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, startNameGet);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, endNameGet);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.helpIcon, AppCompatResources.getDrawable(this.helpIcon.getContext(),
                    collectedGet ? R.drawable.checked_checked : R.drawable.checked_default));
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, searchKeywordGet);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchKeywordCallback);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            this.mboundView9.setVisibility(viewModelTipList != null && viewModelTipList.size() > 0 ? View.VISIBLE : View.GONE);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView9, viewModelItemBindingOther, viewModelTipList, null, null, null, null);
        }
        if ((dirtyFlags & 0x30000e0L) != 0) {
            this.cameraList.setVisibility(viewModelVisiblePoiList != null && viewModelVisiblePoiList.size() > 0 ? View.VISIBLE : View.GONE);
            BindingRecyclerViewAdapters.setAdapter(this.cameraList, viewModelPoiItemBinding, viewModelVisiblePoiList, null, null, null, null);
            if (viewModelVisiblePoiList != null) {
                MapMarkers.showPoiMarkers(this.mapView, viewModelVisiblePoiList, isListExpandedGet, selectedIndexGet);
            }
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            TextViewBindingAdapter.setText(this.speedText, gpsHintGet);
            this.speedText.setVisibility(TextUtils.isEmpty(gpsHintGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, overlayTextGet);
            this.statusText.setVisibility(TextUtils.isEmpty(overlayTextGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            TextViewBindingAdapter.setText(this.noticeText, carLimitTipTextGet);
            this.noticeText.setVisibility(TextUtils.isEmpty(carLimitTipTextGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintTextGet);
            this.hintText.setVisibility(TextUtils.isEmpty(hintTextGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3003000L) != 0) {
            // A state of -1 means no camera is selected.
            TextViewBindingAdapter.setText(this.levelText, cameraTipGet);
            this.levelText.setVisibility(cameraDetailStateGet >= 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            this.footerText.setVisibility(routeMakedGet != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3018000L) != 0) {
            // isTrafficVisible is set when the settings hide the real-time location button.
            this.listLayout.setVisibility(isLocationLockedGet ? View.VISIBLE : View.GONE);
            this.tagText.setVisibility(!isLocationLockedGet && !isTrafficVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, routeModeGet == 0 ? "自动" : "手动");
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            // Mode 1 adds the pending way point, mode 2 deletes the clicked one.
            this.mboundView22.setVisibility(markerModeGet != 0 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.emptyText, markerModeGet == 2 ? "删除途经点" : "添加途经点");
            this.timeText.setVisibility(markerModeGet == 1 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            this.mapLayout.setVisibility(bottomBarVisibilityGet);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            this.bottomLayout.setVisibility(routeCountGet > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            // Length in metres and time in seconds, shown as kilometres and minutes.
            TextViewBindingAdapter.setText(this.valueText, naviPathGet == null ? null
                    : String.format("%.1f公里  %d分钟", naviPathGet.getAllLength() / 1000f, naviPathGet.getAllTime() / 60));
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            TextViewBindingAdapter.setText(this.countText, "途经点 " + routeCount2Get + " 个");
            this.countText.setVisibility(routeCount2Get > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            // -1 means the planned route passes cameras.
            this.micIcon.setVisibility(calcResultGet == -1 ? View.VISIBLE : View.GONE);
        }
    }
}
