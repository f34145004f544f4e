package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.houapps.jin.jing.R;

import app.core.ErrorLogger;
import app.async.ResultCallback;
import app.data.AppData;
import mapui.MapMarkers;
import app.ads.AvoidRouteCalculator;
import app.ads.NaviHelper;

import java.util.ArrayList;
import java.util.List;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

public class MainViewModel extends BaseMapViewModel implements AMapNaviListener {
    public final ObservableInt routeMode = new ObservableInt(0);
    public ObservableField<MyPoi> startPoi = new ObservableField<>();
    public ObservableField<String> startName = new ObservableField<>("我的位置");
    public ObservableField<String> endName = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableBoolean isPlanning = new ObservableBoolean(false);
    public ObservableInt routeCount2 = new ObservableInt(0);
    public ObservableInt routeCountTotal = new ObservableInt(0);
    public final ObservableInt loadingState = new ObservableInt(0);

    public boolean avoidCongestion;
    public boolean avoidToll;
    public boolean highwaySpeedFirst;
    public boolean avoidHighway;
    public RspDriveTimes driveTimes;
    public boolean isPlayAds = true;
    public boolean isPlanRoutingAds = true;//是否播放一键规划广告
    public boolean isPlayingAds = false;
    public int planningSeconds = 30;

    public final ObservableField<RouteMaked> routeMade = new ObservableField<>();
    public ObservableInt selectedIndex = new ObservableInt();
    public ObservableBoolean isSearchResultExpand = new ObservableBoolean(true);

    public final ObservableList<Tip> tipList = new ObservableArrayList<>();
    public final ObservableArrayList<MyPoiInfo> allPoiList;
    public final ObservableArrayList<MyPoiInfo> visiblePoiList;
    public final ObservableInt listOffsetPx;
    public final ObservableField<String> searchKeyword;
    public ObservableBoolean isSearchRoute;
    public final ObservableInt markerMode;
    public ObservableInt clickedWayIndex;
    public AMap.OnMapClickListener mapClickListener;
    public ObservableField<Marker> selectedMarker;
    public View.OnClickListener viewClickListener;
    public long lastActionMillis;
    public ObservableField<String> gpsHint;
    public ObservableInt calcFailedState;
    public ObservableField<String> statusText;
    public List<LatLonPoint> points;
    public boolean isShowMyLocation;
    public boolean markRouteMade;
    public AMap.OnMyLocationChangeListener myLocationChangeListener;
    public List<NaviLatLng> routePoints;
    public final List<NaviLatLng> wayPoints;
    public List<NaviLatLng> naviPoints;
    public SparseArray<RouteOverLay> routeOverlays;
    public ObservableInt routeCount;
    public ObservableInt calcStatus;
    public boolean hasRouteResult;


    /**
     * Starts an asynchronous POI search for the keyword and rebuilds the result lists when it
     * returns. Earlier routes, tips and the selected marker are cleared first, so stale overlays
     * never sit under new results.
     */
    public final void searchPoi(final String keyword) {
        // Setting false and then true makes observers see a change even when the flag was already
        // true.
        isSearchRoute.set(false);
        isSearchRoute.set(true);
        markerMode.set(0);
        routeCount.set(0);
        tipList.clear();

        clearRoutes();
        PoiSearch poiSearch = null;
        selectedMarker.set(null);

        Activity activity = (Activity) this.mLifecycleOwner;
        // Results are capped at ten per page and only the first page is requested.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "010");
        query.setCityLimit(false);
        query.setPageSize(10);
        query.setPageNum(1);

        try {
            poiSearch = new PoiSearch(activity, query);
        } catch (AMapException e) {
            e.printStackTrace();
            MyLog.printError(e);
            ErrorLogger.logError(e, "amap");
        }
        PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                MyLog.d("onPoiSearched() called with: result = [" + poiResult + "], rCode = [" + i + "]");

                // Only result code 1000 fills the lists. Any other code shows a toast and leaves
                // the previous lists untouched.
                if (i == 1000) {
                    CommonUtil.hideSoftKeybord(MainViewModel.getPageActivity(MainViewModel.this));
                    if (poiResult != null && poiResult.getPois() != null) {
                        int poiSize = poiResult.getPois().size();
                        // An empty result keeps the earlier lists as they were. Only a non-empty
                        // result clears and refills them.
                        if (poiSize > 0) {
                            allPoiList.clear();
                            visiblePoiList.clear();
                            isSearchResultExpand.set(true);
                            ArrayList<MyPoiInfo> list = new ArrayList<>();
                            // The point list is rebuilt in the same order as allPoiList. Distance
                            // results are later written back by index, so the two lists must stay
                            // aligned.
                            MainViewModel.getLatLonPoints(MainViewModel.this).clear();
                            for (int j = 0; j < poiSize; j++) {
                                PoiItem poiItem = poiResult.getPois().get(j);
                                MyPoiInfo myPoiInfo = new MyPoiInfo();
                                myPoiInfo.setPoiItem(poiItem);
                                list.add(myPoiInfo);
                                // The first result starts out selected, matching the top row of
                                // the list.
                                if(j == 0){
                                    myPoiInfo.setSelected(true);
                                }
                                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                                MainViewModel.getLatLonPoints(MainViewModel.this).add(latLonPoint);
                            }
                            allPoiList.addAll(list);
                            int size = list.size();
                            // At most two results are shown directly. With seven results the
                            // visible list holds two items and a "more" entry with a count of 5.
                            if(size > 2){
                                visiblePoiList.addAll(list.subList(0, 2));
                                MyPoiInfo myPoiInfo = new MyPoiInfo();
                                myPoiInfo.setMoreNum(size - 2);
                                visiblePoiList.add(myPoiInfo);
                            }else {
                                visiblePoiList.addAll(list);
                            }
                            listOffsetPx.set(-2);
                            MainViewModel.recoverOverlayRouteState(MainViewModel.this);
                        }
                    }
                } else {
                    UiUtils.showToast("没有搜索到数据");
                }
                // Removing before adding keeps a single keyword callback registered across
                // repeated searches, assuming the helper returns an equal callback each time.
                searchKeyword.removeOnPropertyChangedCallback(createKeywordCallback(MainViewModel.this));
                searchKeyword.addOnPropertyChangedCallback(createKeywordCallback(MainViewModel.this));
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };

        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Shows the start name, falling back to the default label when the title is empty. A marker is
     * placed only when the latitude is above 0.1, so an unset position of 0 never gets a marker.
     */
    public final void showStartMarker(MyPoi poi){

        if(!TextUtils.isEmpty(poi.getTitle())){
            startName.set(poi.getTitle());
        }else{
            startName.set("我的位置");
        }
        startPoi.set(poi);
        if(poi.getLatitude() > 0.1){
            startPoint = new NaviLatLng(poi.getLatitude(), poi.getLongitude());
            LatLng loc = new LatLng(poi.getLatitude(), poi.getLongitude());
            // The marker is created once and then only moved on later calls.
            if (startMarker == null) {
                Bitmap bit = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_scenic_play_line_start_selected);
                startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bit)));
            }
            startMarker.setPosition(loc);
            // routePoints always holds exactly the start point after this call.
            routePoints.clear();
            routePoints.add(startPoint);
            // The camera follows the start point only while no destination name is set, so the
            // view is not pulled away from a chosen end.
            if (TextUtils.isEmpty(endName.get())) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(loc));
            }
        }
    }


    /**
     * The map must be assigned first, because the listener and marker setup below all use
     * this.aMap.
     */
    public void bindMap(AMap autoMap) {
        this.aMap = autoMap;

        bindMapListeners(); // 设置监听事件
        this.aMap.setOnMyLocationChangeListener(myLocationChangeListener);
        initLocationStyle();
        isShowMyLocation = true;

        addMarkers(autoMap, includeType6, includeType11, exclusiveMode);
    }


    public final void replanRoute() {
        planRoute(0L);
    }

    /**
     * Decides whether ads play. Users with VIP time left skip general ads but still get planning
     * ads, unless they paid or their activity level is zero. Other users get planning ads. Once
     * the no-ads counter is above 2, general ads depend only on a pay record. Before that, they
     * depend on an activity level above 40. Nothing changes when there is no user.
     */
    public final void updateVipStatus4(){
        if(AppData.user != null){
            if(AppData.user.fetchVipLeftMillis() > 0){
                MyLog.print("MapConfig.sUser.fetchVipLeftMillis:" + AppData.user.fetchVipLeftMillis());
                isPlayAds = false;
                if(!AppData.user.obtainPayVip() && AppData.user.obtainUserActiveLevel() > 0){
                    isPlanRoutingAds = true;
                }else{
                    isPlanRoutingAds = false;
                }
            }else{
                int timesNoAds = PreferenceUtil.getInt("TIMES_NO_ADS");
                MyLog.print("timesNoAds" + timesNoAds);
                if(timesNoAds > 2){
                    if(driveTimes != null && driveTimes.isHasPayRecord()){
                        isPlayAds = false;
                    }else{
                        isPlayAds = true;
                    }
                }else{
                    if(AppData.user.obtainUserActiveLevel() > 40){
                        isPlayAds = true;
                    }else{
                        isPlayAds = false;
                    }
                }
                isPlanRoutingAds = true;
            }
        }
        MyLog.print("setAdsPlayValue execed isPlayAds:" + isPlayAds + "; isPlanRoutingAds:" + isPlanRoutingAds);
    }

    public final void planRoute(long delay) {
        planRouteInternal(delay, false);
    }

    /**
     * Copies distances by position from allPoiList to the visible rows. This assumes the visible
     * rows mirror the head of allPoiList. Re-setting each row notifies list observers.
     */
    public final void syncPoiDistances(){
        int visiblePoiSize = visiblePoiList.size();
        if(visiblePoiSize > 0){
            for(int i = 0; i < visiblePoiSize; i++){
                MyPoiInfo visibleItem = visiblePoiList.get(i);
                MyPoiInfo allItem = allPoiList.get(i);
                visibleItem.setDistance(allItem.getDistance());
                visiblePoiList.set(i, visibleItem);
            }
        }
    }

    /**
     * Plans a route once both ends are known. With a missing start or end it shows a GPS hint or a
     * toast and returns without touching state. Mode 0 runs the avoid-route calculator with an
     * optional ad. Other modes go straight to drive route calculation.
     */
    public final void planRouteInternal(long delay, boolean isMemberSkip) {
        MyLog.d("afterPickStartEnd() called");
        if (startPoint == null) {
            MyLog.print("出发位置为空");
            boolean isGpsOpen = NaviHelper.isGpsOpen(getActivity());
            // The GPS hint appears only when GPS is off and the missing end was meant to be the
            // current location. Otherwise a toast appears, but only if the name field is not
            // empty.
            if (!isGpsOpen && endLatLng2 != null && "我的位置".equals(startName.get())) {
                // 定位失败
                gpsHint.set(BaseApplication.getInstance().getString(R.string.please_open_gps));
                isShowMyLocation = true;
            } else {
                if (!TextUtils.isEmpty(startName.get()))
                    UiUtils.showToast("GPS定位失败，请稍后重启重试！");
            }
            return;
        } else if (endLatLng2 == null) {
            MyLog.print("终点为空");
            boolean isGpsOpen = NaviHelper.isGpsOpen(getActivity());
            if (!isGpsOpen && startPoint != null && "我的位置".equals(endName.get())) {
                // 定位失败
                gpsHint.set(BaseApplication.getInstance().getString(R.string.please_open_gps));
                isShowMyLocation = true;
            } else {
                if (!TextUtils.isEmpty(endName.get()))
                    UiUtils.showToast("GPS定位失败，请稍后重启重试！");
            }
            return;
        }else{
            if(routeMode.get() == 0){
                // Any earlier avoid-route calculation is cancelled before a new one starts.
                AvoidRouteCalculator.instance.cancel();
            }
        }

        isPlanning.set(false);
        markRouteMade = false;
        calcFailedState.set(0);
        gpsHint.set(null);
        MyLog.print("startLatlng lat:" + startPoint.getLatitude() + "; lng:" + startPoint.getLongitude() + ";;; endLatlng lat:" + endLatLng2.getLatitude() + "; lng:" + endLatLng2.getLongitude());
        visiblePoiList.clear();
        if(routeMode.get() == 0){
            gpsHint.set("《《《 路线规划中 》》》");
            // Members skip the ad. The delay is passed through to the ad player.
            if(!isMemberSkip){
                playDrawVideoAds(delay);
            }
            AvoidRouteCalculator.instance.init(getActivity(), startPoint, endLatLng2, aMap, new ResultCallback<List<NaviLatLng>>() {
                @Override
                public void onResult(List<NaviLatLng> latLngs) {
                    // The calculator's points replace the way points entirely, and routes are
                    // redrawn before the count is published.
                    wayPoints.clear();
                    wayPoints.addAll(latLngs);
                    MainViewModel.refreshRoutes(MainViewModel.this);
                    routeCount2.set(wayPoints.size());
                }
            });
            // The countdown is reset to 30 seconds. Removing pending messages before sending keeps
            // a single countdown message queued on repeated calls.
            planningSeconds = 30;
            uiHandler.removeMessages(321);
            uiHandler.sendEmptyMessage(321);
            AvoidRouteCalculator.instance.prepareSearch();
        }else{
            calculateDriveRoute();
        }
    }


    /**
     * Stores the destination and refreshes its display. The point must be non-null.
     */
    public void setEndPoint(NaviLatLng point, String locName) {
        endLatLng2 = point;
        MyPoi poi = new MyPoi();
        poi.setLatitude(point.getLatitude());
        poi.setLongitude(point.getLongitude());
        poi.setTitle(locName);
        updateLocationPoint(poi);
    }

    /**
     * Requests straight-line distances from every result point to the start point. Results are
     * written back by index into allPoiList, so points and allPoiList must have matching order and
     * length.
     */
    public final void calculateDistances() {
        if (startPoint == null) {
            UiUtils.showToast("出发位置不能为空！");
            return;
        }

        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(points);
        distanceQuery.setDestination(new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude()));

        // 设置测量方式，支持直线和驾车
        distanceQuery.setType(0);

        DistanceSearch distanceSearch = null;
        try {
            distanceSearch = new DistanceSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "amap");
        }
        // 设置距离查询监听
        DistanceSearch.OnDistanceSearchListener distanceSearchListener = new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {

                MyLog.d("onDistanceSearched() called with: distanceResult = [" + distanceResult + "], i = [" + i + "]");
                List<DistanceItem> results = distanceResult.getDistanceResults();

                if (results != null) {
                    int len = results.size();
                    for (int j = 0; j < len; j++) {
                        DistanceItem distanceItem = results.get(j);
                        MyLog.print("distanceItem Distance:" + distanceItem.getDistance() + "; ErrorInfo:" + distanceItem.getErrorInfo() + "; duration:" + distanceItem.getDuration());
                        // Each distance lands on the item at the same position as its origin in
                        // points.
                        allPoiList.get(j).setDistance(distanceItem.getDistance());
                    }
                    MainViewModel.refreshDistances(MainViewModel.this);
                }
            }
        };
        distanceSearch.setDistanceSearchListener(distanceSearchListener);
        // 异步调用
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }


    public void bindMapListeners() {

        // The handler always returns true, so the map never recenters on the clicked marker by
        // itself.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(marker != null){
                    MyLog.d("marker draggable:" + marker.isDraggable() + ", position: " + marker.getPosition());
                }

                MainViewModel.replaceSelectedMarker(MainViewModel.this, marker);

                MyLog.d("onMarkerClick() called with: markerId=" + marker.getId() + ";; title:" + marker.getTitle() + "; instance:" + marker +
                        "; setOnMapClickListener(null);");
                if (marker != null && marker.getPosition() != null) {
                    // A click on a way-point marker makes it draggable, labels it with its 1-based
                    // number, and switches to mode 2 with that index. The loop stops at the first
                    // match.
                    int len = MainViewModel.getWayMarkers(MainViewModel.this).size();
                    for(int i = 0; i < len; i++){
                        if(NaviHelper.isSameMarker(marker, (Marker) MainViewModel.getWayMarkers(MainViewModel.this).get(i))){
                            marker.setDraggable(true);
                            marker.setTitle("途经点" + (i + 1));
                            marker.setSnippet("长按2秒后开始拖动");
                            MainViewModel.registerWayMarker(MainViewModel.this, marker);
                            markerMode.set(2);
                            clickedWayIndex.set(i);
                            break;
                        }
                    }
                }

                MyLog.print("[marker.isInfoWindowShown()] " + (marker == null ? "marker=null" : marker.isInfoWindowShown() + ""));

                if (marker != null) {
                    // A second click on the already selected marker keeps it selected and switches
                    // to mode 1 instead of toggling it off.
                    if (marker.equals(selectedMarker.get())) {
                        markerMode.set(1);
                        marker.showInfoWindow();
                        MainViewModel.showMarkerInfo(MainViewModel.this, true, marker);
                        return true;
                    }

                    // Other markers toggle. An open info window closes and clears the selection,
                    // and a closed one opens and selects the marker.
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                        MainViewModel.replaceSelectedMarker(MainViewModel.this, null);
                        MainViewModel.showMarkerInfo(MainViewModel.this, false, null);
                    } else {
                        marker.showInfoWindow();
                        MainViewModel.replaceSelectedMarker(MainViewModel.this, marker);
                        MainViewModel.showMarkerInfo(MainViewModel.this, true, marker);

                        // A marker that is also a search result syncs the list. Only that row is
                        // marked selected, and rows are re-set only when their state actually
                        // changes, which limits list notifications.
                        int position = MapMarkers.markers.indexOf(marker);
                        if(position >= 0){
                            isSearchResultExpand.set(false);
                            selectedIndex.set(position);
                            int size = visiblePoiList.size();
                            for(int i = 0; i < size; i++){
                                MyPoiInfo myPoiInfo = visiblePoiList.get(i);
                                if(i == position){
                                    if(!myPoiInfo.isSelected()){
                                        myPoiInfo.setSelected(true);
                                        visiblePoiList.set(i, myPoiInfo);
                                    }
                                }else if(myPoiInfo.isSelected()){
                                    myPoiInfo.setSelected(false);
                                    visiblePoiList.set(i, myPoiInfo);
                                }
                            }
                        }
                    }
                    MyLog.print("[onMarkerClick called] lat/lng: " + marker.getPosition().latitude + "," + marker.getPosition().longitude + " return true");
                }
                return true;

                // return false 地图将会移动到中心点
            }
        };
        this.aMap.setOnMarkerClickListener(markerClickListener);

        this.aMap.setOnMapClickListener(mapClickListener);

        AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {

            @Override
            public void onMarkerDrag(Marker arg0) {

                MyLog.d("onMarkerDrag() called with: arg0 = [" + arg0 + "]");
            }

            @Override
            public void onMarkerDragEnd(Marker arg0) {

                // The old route is dropped and the way point is moved to the drop position. The
                // dragged marker is removed before routes are redrawn, so only the redrawn marker
                // remains.
                MyLog.d("onMarkerDragEnd() called with: arg0 = [" + arg0 + "]");
                MainViewModel.updateRouteState(MainViewModel.this, false);
                currentRoute = null;
                MainViewModel.resetRouteDraft(MainViewModel.this);
                int index = MainViewModel.getCurrentState(MainViewModel.this);
                MainViewModel.updateWayPointPosition(MainViewModel.this, arg0.getPosition(), index);
                arg0.remove();
                MainViewModel.applySelectedIndex(MainViewModel.this, index);

                markerMode.set(0);

                MainViewModel.refreshRoutes(MainViewModel.this);

                ReportEvent.onEvent("ActionWayPoiInMain", "dragEnd");
            }

            @Override
            public void onMarkerDragStart(Marker arg0) {
                MyLog.d("onMarkerDragStart() called with: arg0 = [" + arg0 + "]");
                arg0.setTitle("开始拖动");
                arg0.showInfoWindow();
            }
        };
        this.aMap.setOnMarkerDragListener(markerDragListener);

    }


    /**
     * 驾车路径规划计算
     */
    public final void calculateDriveRoute() {
        if(routeMode.get() == 0){
            loadingState.set(1);
        }
        calcStatus.set(0);
        clearRoutes();
        if (avoidHighway && highwaySpeedFirst) {
            Toast.makeText(BaseApplication.getInstance(), "不走高速与高速优先不能同时为true.", Toast.LENGTH_LONG).show();
        }
        if (avoidToll && highwaySpeedFirst) {
            Toast.makeText(BaseApplication.getInstance(), "高速优先与避免收费不能同时为true.", Toast.LENGTH_LONG).show();
        }
        int strategy = 0;
        try {
            // 再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = naviEngine.strategyConvert(avoidCongestion, avoidHighway, avoidToll, highwaySpeedFirst, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A negative strategy means no calculation is started.
        if (strategy >= 0) {
            // The saved car number suffix defaults to "7" when empty and is appended to a fixed
            // plate prefix. Restriction is turned on, so route results take plate rules into
            // account.
            String numberCar = PreferenceUtil.getString("last_car_numbers");
            if (TextUtils.isEmpty(numberCar)) {
                numberCar = "7";
            }
            numberCar = String.format("鲁A168A%s", numberCar);
            AMapCarInfo carInfo = new AMapCarInfo();
            carInfo.setCarNumber(numberCar);
            carInfo.setRestriction(true);
            naviEngine.setCarInfo(carInfo);
            naviEngine.calculateDriveRoute(routePoints, naviPoints, wayPoints, strategy);
        }
    }


    /**
     * Stores the start point and refreshes the start marker. The point must be non-null.
     */
    public void setStartPoint(NaviLatLng startPoint, String locName) {
        this.startPoint = startPoint;
        MyPoi poi = new MyPoi();
        poi.setLatitude(startPoint.getLatitude());
        poi.setLongitude(startPoint.getLongitude());
        poi.setTitle(locName);
        showStartMarker(poi);
    }


    public AMapNavi naviEngine;
    public RouteBean currentRoute;
    public AMap aMap;
    public Marker startMarker;
    public NaviLatLng endLatLng2;
    public NaviLatLng startPoint;
    public TTAdNative adNative;
}
