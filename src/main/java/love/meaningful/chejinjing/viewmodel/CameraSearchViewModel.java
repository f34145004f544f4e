/*
 * Drives a camera search screen on a map. Text typed into inputKey becomes suggestion tips from a
 * local camera database. Picking a tip, a listed camera or an intent extra goes through
 * applySearchText, which looks for the marker whose title equals the text, centers and zooms on
 * it, and opens its detail panel. The shared clickedTip flag tells the inputKey callback whether a
 * text change came from a selection, which clears the tips, or from typing, which queries them. A
 * main-thread handler resets that flag after a selection and blanks the detail title after a
 * delay. The map is stored only by setMap, which also binds the marker and map click listeners
 * that open and close info windows and the panel.
 */
package love.meaningful.chejinjing.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.help.Tip;
import com.houapps.jin.jing.R;

import app.data.AppData;
import app.ads.NaviHelper;
import app.ads.RouteAdminHelper;
import app.ui.dialog.CameraExampleDialog;
import app.dialog.listener.DialogClickListener;
import app.async.ResultCallback;
import app.db.dao.CameraPositionDaoUtil;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;
import java.util.Locale;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.UiUtils;

public class CameraSearchViewModel extends BaseMapViewModel {
    /**
     * Marker whose info window was last opened by a marker click or a search match. The map-click
     * and search paths use it to close that window again.
     */
    public Marker selectedMarker;
    public AMap map;
    /**
     * Camera behind the detail panel that is showing now. showCameraDetail sets it to null
     * whenever it hides the panel, and the detail button reads it to open the camera's page.
     */
    public LocationCamera camera;

    public ObservableField<String> inputKey = new ObservableField<>();
    public ObservableLong timestamp = new ObservableLong();
    public ObservableBoolean searching = new ObservableBoolean(false);
    public ObservableInt showCameraVisibility = new ObservableInt(View.GONE);
    /**
     * True while inputKey is being changed by a selection rather than by typing, so the inputKey
     * callback clears tips instead of querying. MSG_DO_SEARCH_IMMEDIATELY and the close button
     * reset it.
     */
    public boolean clickedTip = false;

    /**
     * Holds STATE_HIDDEN, STATE_SHOWING or STATE_SHOWING_BACKGROUND. Only showCameraDetail and the
     * detail button write it.
     */
    public ObservableInt detailState = new ObservableInt(STATE_HIDDEN);
    public ObservableField<String> detailTitle = new ObservableField<>();

    /**
     * One listener serves the layout and, through bindExtra, every tip and camera list item. It
     * dispatches on the view id, and list items are identified by the Tip or LocationCamera in
     * their view tag.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tvGoCameraDetail == v.getId()) {
                if (camera != null && !TextUtils.isEmpty(camera.getContent())) {
                    FragmentActivity activity = getActivity();
                    // A server-config value of 1 opens the in-app detail page using the segment
                    // extracted from the content path. Any other value opens a web page at the
                    // base URL plus the content path.
                    if (AppData.serverConfig.getCameraUrlMy() == 1) {
                        NaviHelper.openCameraDetail(activity, NaviHelper.extractUrlSegment(camera.getContent()), camera.getName(), camera.getType(), camera.getText());
                    } else {
                        NaviHelper.openWebUrlWithText(getActivity(), AppData.serverConfig.getCameraBaseUrl() + camera.getContent(), 2, camera.getName());
                    }
                } else {
                    // With no camera or no content path there is nothing to open, so the panel is
                    // only hidden.
                    detailState.set(STATE_HIDDEN);
                }
            } else if (R.id.vBack == v.getId()) {
                getActivity().finish();
            } else if (R.id.ivCloseInput == v.getId()) {
                // Setting the text fires the inputKey callback while the flag still has its old
                // value, and either branch leaves tips empty. The flag is cleared afterwards so
                // the next keystroke queries tips again.
                inputKey.set("");
                clickedTip = false;
            } else if (R.id.tvSearch == v.getId()) {
                if (TextUtils.isEmpty(inputKey.get())) {

                }
            } else if (R.id.layoutItemInputTip == v.getId()) {
                if (v.getTag() instanceof Tip) {
                    clickedTip = true;
                    Tip tip = (Tip) v.getTag();
                    // Placeholder tips ("nothing found") carry no address
                    if (TextUtils.isEmpty(tip.getAddress())) {
                        return;
                    }
                    // clickedTip was set above, so the text change that applySearchText makes
                    // clears tips instead of querying them again.
                    applySearchText(tip.getName());
                }
            } else if (R.id.tvShowCameraNew == v.getId() || R.id.vShowCameraNew == v.getId()) {
                if (showCameraVisibility.get() == View.VISIBLE) {
                    showCameraVisibility.set(View.GONE);
                } else {
                    showCameraVisibility.set(View.VISIBLE);
                }
            } else if (R.id.layoutItemCameraNew == v.getId()) {
                if (v.getTag() instanceof LocationCamera) {
                    LocationCamera cameraNew = (LocationCamera) v.getTag();
                    // Tips are cleared and the flag is set before the text changes, so the
                    // callback treats the change as a selection.
                    tips.clear();
                    clickedTip = true;
                    applySearchText(cameraNew.getName());
                }
            }
        }
    };
    /**
     * Suggestions shown under the input. searchTips fills them, and every selection empties them.
     */
    public final ObservableList<Tip> tips = new ObservableArrayList<>();
    public final ItemBinding<Object> tipAdapter;

    public final ObservableList<LocationCamera> cameraList;
    public final ItemBinding<Object> cameraAdapter;

    {
        // Instance initializers run in text order after clickListener is assigned, so both item
        // bindings receive a non-null listener and item clicks reach the same dispatcher.
        tipAdapter = ItemBinding.of(3, R.layout.item_input_tip).bindExtra(1, clickListener);
        cameraList = new ObservableArrayList<>();
        cameraAdapter = ItemBinding.of(3, R.layout.item_camera_new).bindExtra(1, clickListener);
    }

    private static final int STATE_HIDDEN = -1;
    private static final int STATE_SHOWING = 0;
    private static final int STATE_SHOWING_BACKGROUND = 1;
    /**
     * Message codes for the handler: one resets the selection flag, the other blanks the detail
     * title.
     */
    private static final int MSG_DO_SEARCH_IMMEDIATELY = 0;
    private static final int MSG_DO_HIDE_CAMERA_TITLE = 1;

    /**
     * Runs on the main looper, so its messages and posted runnables update observables and markers
     * on the UI thread. onStop removes everything still queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DO_SEARCH_IMMEDIATELY:
                    clickedTip = false;
                    break;
                case MSG_DO_HIDE_CAMERA_TITLE:
                    // The title is replaced by one space while detailState keeps its value, so the
                    // panel stays in its current state.
                    detailTitle.set(" ");
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // A non-empty key_text extra starts a search automatically. Without it, the example dialog
        // may be shown instead.
        String text = getActivity().getIntent().getStringExtra("key_text");
        if (TextUtils.isEmpty(text)) {
            showExampleDialog();
        } else {
            // The search runs 300 ms later. The flag is set first so the resulting text change
            // counts as a selection.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickedTip = true;
                    applySearchText(text);
                }
            }, 300);
        }
        detailTitle.set("查看摄像头详情   ");
        // cameraResponse is static on BaseMapViewModel. This screen reads its timestamp here and
        // its camera data in the id shortcut below.
        timestamp.set(BaseMapViewModel.cameraResponse.getMillis());

        inputKey.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MyLog.d("onPropertyChanged() called with: sender = [" + sender + "], propertyId = [" + propertyId + "] isClickedTip:" + clickedTip);
                // A change caused by a selection clears tips and resets the flag 500 ms later, so
                // typing after that point queries tips again.
                if (clickedTip) {
                    tips.clear();
                    handler.sendEmptyMessageDelayed(MSG_DO_SEARCH_IMMEDIATELY, 500);
                    return;
                }
                // Debug/admin shortcut: "id<number>" jumps to the camera with that content id
                if (MyLog.isDebug || RouteAdminHelper.getInstance().getAdminEnabled()) {
                    // Example: "id01234" leaves "01234" (length 5), the leading zero is dropped to
                    // give "1234", and the camera whose content equals "/content/?1234.html" is
                    // searched by name. "id123" only shows a length warning, and shorter ids do
                    // nothing.
                    if (inputKey.get().toLowerCase(Locale.ROOT).startsWith("id")) {
                        String cameraId = inputKey.get().replace("id", "").trim();
                        int length = cameraId.length();
                        if (length >= 4) {
                            if (cameraId.startsWith("0")) {
                                cameraId = cameraId.substring(1);
                            }
                        } else {
                            if (length == 3) {
                                UiUtils.showToast("WarnLength: 3");
                            }
                            return;
                        }
                        String contentStr = "/content/?" + cameraId + ".html";
                        List<LocationCamera> cameras = BaseMapViewModel.cameraResponse.getData();
                        for (LocationCamera locationCamera : cameras) {
                            if (locationCamera.getContent().equals(contentStr)) {
                                applySearchText(locationCamera.getName());
                                UiUtils.showLongToast("CameraId: " + cameraId);
                                break;
                            }
                        }
                        // Any input starting with "id" stops here, so it never queries tips, even
                        // when no camera matches.
                        return;
                    }
                }
                MyLog.print("search called inputKey.get():" + inputKey.get());
                searchTips(inputKey.get());
            }
        });
        loadCameras();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the pending flag reset, the title timer, the delayed search and any delayed
        // info-window opening, so none of them run after the screen stops.
        handler.removeCallbacksAndMessages(null);
    }

    public final void showExampleDialog() {
        // Once the user confirms with the checkbox ticked, the stored value becomes 1 and the
        // dialog is never shown again.
        if (PreferenceUtil.getInt("dialogSearchCameraExample", 0) > 0) {
            return;
        }
        final CameraExampleDialog dialog = new CameraExampleDialog();
        dialog.show(getActivity().getSupportFragmentManager());
        dialog.setListener(new DialogClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                if (dialog.isChecked()) {
                    PreferenceUtil.setInt("dialogSearchCameraExample", 1);
                }
            }
        });
    }

    public final void loadCameras() {
        EasyHttp.doGetDES("chejinjing/cameras_new.php", null, new ListCallback<LocationCamera>() {
            @Override
            public void onResponseList(BaseResponse<List<LocationCamera>> response) {
                // The list is filled only on code 0 with data. Entries are appended to cameraList,
                // which is not cleared first.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        cameraList.addAll(response.getData());
                    }
                }
            }
        });
    }

    public final void showCameraDetail(boolean show, Marker marker) {
        // The panel opens only when show is true, the marker carries a LocationCamera and a camera
        // base URL is configured. Every other case clears camera and hides the panel.
        if (show && marker.getObject() instanceof LocationCamera && !TextUtils.isEmpty(AppData.serverConfig.getCameraBaseUrl())) {
            camera = (LocationCamera) marker.getObject();
            if (TextUtils.isEmpty(camera.getContent())) {
                camera = null;
                detailState.set(STATE_HIDDEN);
                return;
            }
            detailState.set(STATE_SHOWING);
            // times counts how often a detail has been shown. It is stored in preferences, and the
            // increment below stops once it reaches 100.
            int times = PreferenceUtil.getInt("times_show_camera_search_detail");
            int type = camera.getType();
            // Type 66 gets its own title and the background state, type 5 takes its title from a
            // string resource, and every other type gets the default title.
            if (type == 66) {
                detailTitle.set("大部分车友说不拍了   ");
                detailState.set(STATE_SHOWING_BACKGROUND);
            } else if (type == 5) {
                String text = BaseApplication.getInstance().getString(R.string.camera_type_text_jjz_plus_high);
                detailTitle.set(text + "   ");
            } else {
                detailTitle.set("查看摄像头详情   ");
            }
            // Restarting the timer means the title of the most recent detail is blanked 9 s after
            // it opened, whatever was shown before.
            handler.removeMessages(MSG_DO_HIDE_CAMERA_TITLE);
            handler.sendEmptyMessageDelayed(MSG_DO_HIDE_CAMERA_TITLE, 9000);
            if (times < 100) {
                PreferenceUtil.setInt("times_show_camera_search_detail", times + 1);
            }
        } else {
            camera = null;
            detailState.set(STATE_HIDDEN);
        }
    }

    /**
     * Clears tips at once and fills them asynchronously from the local camera database. An empty
     * key leaves the list empty.
     */
    public void searchTips(String key) {
        tips.clear();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CameraPositionDaoUtil.loadSearchList(key, new ResultCallback<List<CameraPosition>>() {
            @Override
            public void onResult(List<CameraPosition> result) {
                // Each match becomes a tip whose id and address both hold the row id. A non-empty
                // address is what lets clickListener act on the tip.
                if (result.size() > 0) {
                    for (CameraPosition position : result) {
                        Tip tip = new Tip();
                        tip.setName(position.getName());
                        tip.setID(String.valueOf(position.get_id()));
                        tip.setAddress(String.valueOf(position.get_id()));
                        tips.add(tip);
                    }
                } else {
                    tips.clear();
                    // With no match there is a single placeholder tip with a null address, which
                    // clickListener ignores.
                    Tip tip = new Tip();
                    tip.setID(null);
                    tip.setAddress(null);
                    tip.setName("没有找到，请检测是否有错别字");
                    tips.add(tip);
                }
            }
        });
    }

    /**
     * Stores the map and binds its listeners before adding markers through the inherited
     * addMarkers with three flags.
     */
    public void setMap(AMap map) {
        this.map = map;
        bindMapListeners();
        addMarkers(map, true, true, false);
    }

    public void bindMapListeners() {
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A click toggles the marker. If its window is open, the window closes and the
                // panel hides. Otherwise the marker becomes selectedMarker, opens its window and
                // shows its detail. Returning true marks the click as handled.
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                    MyLog.print("setOnMarkerClickListener hideInfoWindow");
                    showCameraDetail(false, marker);
                } else {
                    selectedMarker = marker;
                    marker.showInfoWindow();
                    showCameraDetail(true, marker);
                }
                return true;
            }
        });
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes only the selected marker's window and panel, and only
                // if that window is open.
                if (selectedMarker != null) {
                    if (selectedMarker.isInfoWindowShown()) {
                        selectedMarker.hideInfoWindow();
                        MyLog.print("setOnMapClickListener hideInfoWindow");
                        showCameraDetail(false, selectedMarker);
                    }
                }
            }
        });
    }

    /**
     * Sets the text and closes any open detail. It then centers at zoom 14 on the first marker
     * whose title equals the text exactly, selects it and shows its detail. With no match, only
     * the text changes.
     */
    public final void applySearchText(String name) {
        tips.clear();
        // searching goes false and then true, so bound observers see a change even if it was
        // already true.
        searching.set(false);
        // This runs the inputKey callback at once, so callers set clickedTip beforehand to keep it
        // from querying tips.
        inputKey.set(name);
        searching.set(true);

        if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            selectedMarker.hideInfoWindow();
            showCameraDetail(false, selectedMarker);
        }
        MyLog.print("setSearchTextValue inputKey.get():" + inputKey.get() + ";  name:" + name);
        for (Marker marker : markers) {
            if (inputKey.get().equals(marker.getTitle())) {
                LatLng marker1 = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                map.moveCamera(CameraUpdateFactory.changeLatLng(marker1));
                map.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(14f));
                selectedMarker = marker;
                // The window is opened now and again 200 ms later through selectedMarker, after
                // the camera has moved.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedMarker.showInfoWindow();
                    }
                }, 200);
                marker.showInfoWindow();
                MyLog.print("setSearchTextValue marker.showInfoWindow called name:" + name + "; marker:" + marker);
                showCameraDetail(true, marker);

                break;
            }
        }
        CommonUtil.hideSoftKeybord(getActivity());
    }
}
