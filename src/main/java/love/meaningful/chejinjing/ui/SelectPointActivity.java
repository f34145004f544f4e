/*
 * Shows a map for picking a point, follows the device location, and may place a banner ad
 * depending on stored counters and user state. initialize sets up the map and a location listener.
 * That listener's first fix becomes the view model's start point. initialize also decides on the
 * banner and wires search focus and list scrolling to the banner and routesLoading. onResume does
 * a one-time setup, and the other lifecycle callbacks forward to MapView. createViewModel runs
 * before initialize and fills selectPointViewModel, which the location listener and onResume call
 * directly.
 */
package love.meaningful.chejinjing.ui;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import ads.BannerAd;
import app.ui.binding.SelectPointBinding;
import app.ads.NaviHelper;
import app.data.AppData;

import love.meaningful.chejinjing.viewmodel.SelectPointViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.UiUtils;

public class SelectPointActivity extends BaseAppMVVMActivity<SelectPointBinding, SelectPointViewModel> implements View.OnClickListener {
    public MapView mapView;
    public SelectPointViewModel selectPointViewModel;

    public AMap aMap;
    /**
     * Starts at 0, so the first location fix always differs from 5 and switches the location style
     * once; later fixes skip that call.
     */
    public int locationType = 0;
    public BannerAd bannerAd;
    /**
     * Set from the first fix only and non-null afterward, so the start point goes to the view
     * model once.
     */
    public LatLonPoint latLonPoint;
    /**
     * Limits the onResume setup to the first resume; resumes after a pause skip it.
     */
    public boolean routesExecuted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_point;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        mapView = mBinding.mapView;
        // MapView must get onCreate with the saved state before getMap is used; the lifecycle
        // overrides below forward the remaining calls.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (locationType != 5) {
                    locationType = 5;
                    setupMyLocation(locationType);
                }
                if (latLonPoint == null) {
                    latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    selectPointViewModel.setStartPoint(latLonPoint);
                }
            }
        });
        // Begins with type 1; the listener above moves to type 5 on the first fix.
        setupMyLocation(1);
        String keyText = getIntent().getStringExtra("key_text");
        // The banner decision runs only for users without paid VIP, with an activity level above
        // 0, and when no key_text extra was passed.
        if (!AppData.user.obtainPayVip() && AppData.user.obtainUserActiveLevel() > 0 && TextUtils.isEmpty(keyText)) {
            int width = UiUtils.getScreenWidth();
            int times = PreferenceUtil.getInt("times_show_banner1", 0);
            boolean toShow;
            // Very active users see the banner on every second visit: times 0, 2 and 4 show it,
            // while 1 and 3 don't.
            if (AppData.user.obtainUserActiveLevel() > 40) {
                toShow = times % 2 == 0;
            } else {
                // Other users see it when times is a multiple of the server value, for example
                // times 0, 3 and 6 with a value of 3. Otherwise it still shows once more than an
                // hour (3600000 ms) has passed since it last showed.
                toShow = times % AppData.serverConfig.getAdsInPointTimes() == 0;
                if (!toShow) {
                    long millis = PreferenceUtil.getLong("times_show_banner1_millis");
                    if (System.currentTimeMillis() - millis > 3600000) {
                        toShow = true;
                    }
                }
            }
            int keyAppend = getIntent().getIntExtra("key_append", 0);
            // No banner on these devices before a fixed point in time
            if (NaviHelper.isOppoOrHuawei() && System.currentTimeMillis() < 1689930001000L) {
                toShow = false;
            }
            // A nonzero key_append extra suppresses the banner even when the counters allow it,
            // while the counter below still advances.
            if (toShow && keyAppend == 0) {
                bannerAd = new BannerAd(this, mBinding.panelContainer, width, width / 2, "AD_SLOT_ID");
                // After 3.3 s the close button appears, plus the become-VIP link for users with no
                // VIP time left, but only if the panel hasn't been hidden meanwhile.
                mBinding.tvBeVipMember.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBinding.panelContainer.getVisibility() == View.VISIBLE) {
                            mBinding.ivCloseBannerAds.setVisibility(View.VISIBLE);
                            mBinding.ivCloseBannerAds.setOnClickListener(SelectPointActivity.this);
                            if (AppData.user.fetchVipLeftMillis() == 0) {
                                mBinding.tvBeVipMember.setVisibility(View.VISIBLE);
                                mBinding.tvBeVipMember.setOnClickListener(SelectPointActivity.this);
                            }
                        }
                    }
                }, 3300);
                // A successful VIP payment closes the banner by clicking the close button, reusing
                // onClick's hiding of all three views.
                LiveEventBus.get("vip_pay_success").observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        if (mBinding.ivCloseBannerAds != null) {
                            mBinding.ivCloseBannerAds.performClick();
                        }
                    }
                });
                // Stored only when a banner is created, so the one-hour rule measures from the
                // last shown banner.
                PreferenceUtil.setLong("times_show_banner1_millis", System.currentTimeMillis());
            }
            // Counts every visit that reaches this block, shown or not. Once times passes
            // Integer.MAX_VALUE / 4 it restarts at 1 instead of climbing toward overflow.
            PreferenceUtil.setInt("times_show_banner1", (times > Integer.MAX_VALUE / 4 ? 0 : times) + 1);
        }
        mBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box hides the banner, if one was created.
                if (hasFocus && bannerAd != null) {
                    bannerAd.hideBanner(false);
                }
            }
        });
        mBinding.listNearby.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, routesLoading becomes true unless the last item is fully
                // visible; during any scroll it is false. For an empty list both sides are -1
                // (RecyclerView.NO_POSITION and 0 - 1), so it stays false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = lm.findLastCompletelyVisibleItemPosition();
                    if (position == lm.getItemCount() - 1) {
                        mViewModel.routesLoading.set(false);
                    } else {
                        mViewModel.routesLoading.set(true);
                    }
                } else {
                    mViewModel.routesLoading.set(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The become-VIP link opens the VIP page and hides only itself; the close button hides the
        // link, itself and the ad panel.
        if (R.id.tvBeVipMember == v.getId()) {
            NaviHelper.openVipPage(this, "BannerAds-SelectPoint");
            mBinding.tvBeVipMember.setVisibility(View.GONE);
        } else if (R.id.ivCloseBannerAds == v.getId()) {
            mBinding.ivCloseBannerAds.setVisibility(View.GONE);
            mBinding.tvBeVipMember.setVisibility(View.GONE);
            mBinding.panelContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroyAd();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers calls that arrive before initialize assigned mapView.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        MyLog.print("onResume called isExecedMyRoutes:" + routesExecuted);
        if (!routesExecuted) {
            routesExecuted = true;
            // A key_specify_btn of 1 opens the labelNine tab by clicking it, and hides the banner
            // for users with an activity level below 9.
            if (getIntent().getIntExtra("key_specify_btn", 0) == 1) {
                mBinding.labelNine.performClick();
                if (AppData.user.obtainUserActiveLevel() < 9) {
                    if (bannerAd != null) {
                        bannerAd.hideBanner(false);
                    }
                }
            } else {
                int timesHint = PreferenceUtil.getInt("times_hint_routes_tab", 0);
                MyLog.print("timesHintRoute:" + timesHint);
                // Counts the first 20 resumes that take this branch. On the 1st and 4th (stored 0
                // and 3), a saved last route id sets the view model offset to 0.3.
                if (timesHint < 20) {
                    if (timesHint == 0 || timesHint == 3) {
                        String lastRouteId = PreferenceUtil.getString("last_navi_route_id");
                        if (!TextUtils.isEmpty(lastRouteId)) {
                            selectPointViewModel.offset.set(0.3f);
                        }
                    }
                    PreferenceUtil.setInt("times_hint_routes_tab", timesHint + 1);
                }
            }
        }
    }

    @Override
    public SelectPointViewModel createViewModel() {
        MyLog.print("[createViewModel called SelectPointViewModel]");
        // Kept in a field because the location listener and onResume call it directly.
        selectPointViewModel = new SelectPointViewModel();
        // The binding exists already, but initialize (which assigns mapView) runs later; bannerAd
        // passed here is whatever it holds at that moment.
        selectPointViewModel.bindMap(mBinding.mapView.getMap());
        selectPointViewModel.setBottomSheet(bannerAd);
        return selectPointViewModel;
    }

    public final void setupMyLocation(int type) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(type);
        myLocationStyle.interval(1000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true);
        // Each call moves the camera to zoom 11, so the switch on the first fix resets the zoom as
        // well.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11f));
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);
    }
}
