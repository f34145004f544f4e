package love.meaningful.chejinjing.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.houapps.jin.jing.R;

import app.ui.binding.MainPageBinding;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.viewmodel.MainViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

/**
 * The map screen: plans a route between the picked start and end that avoids the cameras, then
 * starts navigation. MainViewModel does the work; this host runs the map view's lifecycle and hands
 * the view model the picker's results and the entries from other screens.
 */
public class MainActivity extends BaseAppMVVMActivity<MainPageBinding, MainViewModel> {

    @Override
    public MainViewModel createViewModel() {
        return new MainViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        mBinding.mapView.onCreate(savedInstanceState);
        mViewModel.bindMap(mBinding.mapView.getMap());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The view model's onCreate has run by now (navigation engine, route mode); a RouteBean in
        // the start intent is its own to handle.
        if (savedInstanceState == null) {
            handleEntry(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A saved route replaces the current one, as if picked from the route list.
        if (intent.getParcelableExtra("key_object") instanceof RouteBean) {
            mViewModel.onPickResult(-1, -1, intent);
        }
        handleEntry(intent);
    }

    /**
     * A route-making order (RouteMaked) gets its start and end set; key_type 16 opens the user's
     * routes, as a tap on tvGoMyRoutes (modeText) does.
     */
    public void handleEntry(Intent intent) {
        Parcelable object = intent.getParcelableExtra("key_object");
        if (object instanceof RouteMaked) {
            mViewModel.showRouteEndpoints((RouteMaked) object);
        } else if (intent.getIntExtra("key_type", 0) == 16) {
            mBinding.modeText.performClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectPointActivity answers the start (101) and end (102) picks.
        if (requestCode == 101 || requestCode == 102) {
            mViewModel.onPickResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mBinding.mapView.onDestroy();
        super.onDestroy();
    }
}
