/*
 * Shows a camera search screen over an AMap MapView: initialize creates the map from the saved
 * state, turns off zoom buttons and rotate gestures, hands the map to the view model, and on some
 * visits shakes the search field. Each lifecycle callback below forwards to the MapView, which the
 * map library needs so the map can run and be released.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.houapps.jin.jing.R;

import app.ui.binding.AbstractCameraSearchBinding;

import love.meaningful.chejinjing.viewmodel.CameraSearchViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.PreferenceUtil;

public class CameraSearchActivity extends BaseAppMVVMActivity<AbstractCameraSearchBinding, CameraSearchViewModel> implements View.OnClickListener {
    public MapView mapView;
    public AMap aMap;
    /**
     * Holds the created view model so initialize can pass it the map.
     */
    public CameraSearchViewModel searchViewModel;

    @Override
    public CameraSearchViewModel createViewModel() {
        searchViewModel = new CameraSearchViewModel();
        return searchViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_search;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        mapView = mBinding.mapView;
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); // 缩放按钮
        uiSettings.setRotateGesturesEnabled(false);
        // The view model exists before initialize, so it gets the map once the map exists.
        searchViewModel.setMap(aMap);

        int times = PreferenceUtil.getInt("cameras_new_page_times", 0);
        // Counts 0 to 3 animate, 4 to 9 do not, 10 and 20 do; the counter is written back
        // incremented on every visit.
        if (times < 4 || times % 10 == 0) { // 首次 4 次展示动画，每 10 次 展示动画
            mBinding.tvSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Moves the field up to 30 px sideways in 8 sine cycles over 1 s, ending at
                    // its rest position.
                    mBinding.tvSearch.animate().translationX(30)
                            .setInterpolator(new CycleInterpolator(8)).setDuration(1000).start();
                }
            }, 500);
        }
        PreferenceUtil.setInt("cameras_new_page_times", ++times);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed after super.onDestroy; these callbacks rely on mapView being set in
        // initialize.
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
