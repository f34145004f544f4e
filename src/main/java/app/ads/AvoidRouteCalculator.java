/*
 * Plans a driving route that steers around roadside cameras by running AMap drive route searches
 * with a growing list of small avoid areas. prepareSearch resets all state, loads cameras in a box
 * padded 0.04 degrees around start and end, then starts queryDriveRoute. The search listener
 * samples waypoints from one returned path, loads more cameras if those waypoints reach past the
 * box, and passes the waypoints to the callback. validatePath checks a navigation path against the
 * loaded cameras and, when one is close, adds an avoid square and queries again. Outcomes are
 * posted as integer codes on the "cal_route_complete" event, and init must supply points, map and
 * callback before prepareSearch.
 */
package app.ads;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.core.ErrorLogger;
import app.async.ResultCallback;
import app.db.dao.CameraPositionDaoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import love.meaningful.chejinjing.bean.CamerasRange;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;

public class AvoidRouteCalculator  {

    /**
     * Single shared instance; every field below is public and keeps its value between searches
     * until prepareSearch resets it.
     */
    public static final AvoidRouteCalculator instance = new AvoidRouteCalculator();
    /**
     * Camera markers that validatePath places for each camera that triggers an avoid area.
     */
    public List<Marker> cameraMarkers = new ArrayList<>();

    /**
     * While true, each drive search result is dropped and reported as code 2.
     */
    public boolean calculating = false;
    public Activity activity;
    public NaviLatLng startPoint;
    public NaviLatLng endPoint;
    public CamerasRange camerasRange;
    public AMap aMap;
    public ResultCallback<List<NaviLatLng>> callback;

    /**
     * Waypoints sampled from the last accepted drive path; the list is cleared and refilled in
     * place, and the callback receives this same object.
     */
    public List<NaviLatLng> wayPoints = new ArrayList<>();
    /**
     * Set by cancel, reset by prepareSearch, and checked after each drive result and before each
     * new query.
     */
    public boolean cancelled;
    public int driveSearchMode;

    /**
     * Path point that triggered the last avoid area, used to notice when the same point triggers
     * again.
     */
    public double lastLat, lastLng;
    /**
     * Stays 0 unless the same point triggers twice in a row; then it cycles 1, 2, 1, 2 and picks
     * which alternative path the listener uses.
     */
    public int repeatCount = 0;
    /**
     * Set by setWayCameras; when true a successful check posts code 11 instead of 1.
     */
    public boolean hasWayCameras = false;
    /**
     * Via points sent with every drive query; also always kept as waypoints by the listener.
     */
    public List<LatLonPoint> wayCameraPoints;
    public CamerasRange startEndRange;
    /**
     * Avoid squares sent with each drive query; validatePath drops the oldest once more than 31
     * are present.
     */
    public List<List<LatLonPoint>> avoidPolygons;
    public List<Marker> avoidMarkers = new ArrayList<>();
    /**
     * Cameras that validatePath tests, gathered from the start/end box and from any wider waypoint
     * box.
     */
    public HashSet<CameraPosition> cameraPositions = new HashSet<>();
    /**
     * Counts how often the avoid list was full; the second time validatePath stops and posts code
     * 2.
     */
    public int avoidCount = 0;
    /**
     * Counts repeated triggers by the same point; together with repeatCount it can switch the
     * drive mode.
     */
    public int repeatAvoidTimes = 0;
    public BitmapDescriptor avoidIcon;
    public BitmapDescriptor midIcon;

    /**
     * Decodes both marker icons once from app resources; because the instance is created
     * statically, the application object must exist when this class is first loaded.
     */
    public AvoidRouteCalculator() {
        this.avoidIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.bubble_avoid2));
        this.midIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.bubble_midd));
    }

    /**
     * Returns a square 0.0008 degrees on each side centred on the point, corners in the order
     * south-west, south-east, north-east, north-west. Example: (39.9, 116.4) gives latitudes
     * 39.8996 to 39.9004 and longitudes 116.3996 to 116.4004.
     */
    public final List<LatLonPoint> buildAvoidPolygon(double latitude, double longitude) {
        List<LatLonPoint> list = new ArrayList<>();
        double unSize = 0.0004;
        list.add(new LatLonPoint(latitude - unSize, longitude - unSize));
        list.add(new LatLonPoint(latitude - unSize, longitude + unSize));
        list.add(new LatLonPoint(latitude + unSize, longitude + unSize));
        list.add(new LatLonPoint(latitude + unSize, longitude - unSize));
        return list;
    }

    /**
     * Loads cameras for the waypoint box only when compareCamerasRange marked it as reaching past
     * the start/end box and the search is not cancelled. The load is asynchronous, so the set
     * grows after this returns; a null result adds nothing.
     */
    public void loadCameras() {
        if (camerasRange == null) {
            return;
        }
        MyLog.print("calCamerasDataListAsync camerasRange:" + camerasRange);
        if (camerasRange.isExpand() && !cancelled) {
            CameraPositionDaoUtil.loadDataList(camerasRange.getLatMin(), camerasRange.getLngMin(),
                    camerasRange.getLatMax(), camerasRange.getLngMax(), new ResultCallback<List<CameraPosition>>() {
                        @Override
                        public void onResult(List<CameraPosition> camerasList) {
                            if (camerasList != null) {
                                cameraPositions.addAll(camerasList);
                                MyLog.print("calCamerasDataListAsync camerasList size:" + camerasList.size());
                                if (MyLog.isDebug) {
                                    MyLog.print("calCamerasDataListAsync 需要鉴定区域 camerasList:" + cameraPositions);
                                }
                            }
                        }
                    }, BaseMapViewModel.getVisibleTypes());
        }
    }

    /**
     * Replaces camerasRange with the bounding box of wayPoints. With an empty list the maxima stay
     * 0 and the minima keep their starting values.
     */
    public void computeCamerasRange() {
        if (wayPoints != null) {
            // Starting minima are fixed coordinates, not infinities, so a point larger than them
            // never lowers the minimum. Every point is checked against both the min and the max.
            double latMin = 40.6181837, lngMin = 117.066613;
            double latMax = 0, lngMax = 0;
            for (int i = 0, listCameraSize = wayPoints.size(); i < listCameraSize; i++) {
                NaviLatLng itemCamera = wayPoints.get(i);
                if (latMin > itemCamera.getLatitude()) {
                    latMin = itemCamera.getLatitude();
                }
                if (latMax < itemCamera.getLatitude()) {
                    latMax = itemCamera.getLatitude();
                }
                if (lngMin > itemCamera.getLongitude()) {
                    lngMin = itemCamera.getLongitude();
                }
                if (lngMax < itemCamera.getLongitude()) {
                    lngMax = itemCamera.getLongitude();
                }
            }

            camerasRange = new CamerasRange();
            camerasRange.setLatMin(latMin);
            camerasRange.setLatMax(latMax);
            camerasRange.setLngMin(lngMin);
            camerasRange.setLngMax(lngMax);
        }
    }

    /**
     * Removes both the waypoint markers and the camera markers from the map and forgets them.
     */
    public void clearAllMarkers() {
        clearAvoidMarkers();
        for (Marker itemM : cameraMarkers) {
            itemM.remove();
        }
        cameraMarkers.clear();
    }

    /**
     * Drops the via points, so the next query has none and success reports code 1; the stored list
     * is cleared first, which also empties the list passed to setWayCameras.
     */
    public void clearWayCameras() {
        if (wayCameraPoints != null) {
            wayCameraPoints.clear();
            wayCameraPoints = null;
        }
        hasWayCameras = false;
    }

    public void clearAvoidMarkers() {
        for (Marker itemM : avoidMarkers) {
            itemM.remove();
        }
        avoidMarkers.clear();
    }

    /**
     * Merges the waypoint box with the start/end box side by side, leaving the wider value on each
     * side, so the result is the union of both. expand becomes true only if some side of the
     * waypoint box reaches more than 0.000001 beyond the start/end box. Example: waypoint latMin
     * 39.80 against 39.86 sets expand and keeps 39.80; waypoint latMax 40.00 against 40.10 is
     * replaced by 40.10.
     */
    public void compareCamerasRange() {
        if (camerasRange != null && startEndRange != null) {
            // Cleared first so an expansion from an earlier round does not cause another camera
            // load.
            camerasRange.setExpand(false);
            if (camerasRange.getLatMin() + 0.000001f < startEndRange.getLatMin()) {
                camerasRange.setExpand(true);
            } else {
                camerasRange.setLatMin(startEndRange.getLatMin());
            }
            if (camerasRange.getLngMin() + 0.000001f < startEndRange.getLngMin()) {
                camerasRange.setExpand(true);
            } else {
                camerasRange.setLngMin(startEndRange.getLngMin());
            }

            if (camerasRange.getLatMax() - 0.000001f > startEndRange.getLatMax()) {
                camerasRange.setExpand(true);
            } else {
                camerasRange.setLatMax(startEndRange.getLatMax());
            }
            if (camerasRange.getLngMax() - 0.000001f > startEndRange.getLngMax()) {
                camerasRange.setExpand(true);
            } else {
                camerasRange.setLngMax(startEndRange.getLngMax());
            }
            MyLog.print("[compareCamerasRange called] camerasRange toString:" + camerasRange);
        }
    }

    /**
     * Starts a fresh search; startPoint and endPoint from init are dereferenced here. The box pads
     * each side by 0.04 degrees: start (39.90, 116.30) and end (39.95, 116.45) give latitude 39.86
     * to 39.99 and longitude 116.26 to 116.49.
     */
    public void prepareSearch() {
        calculating = false;
        cancelled = false;
        avoidCount = 0;
        repeatAvoidTimes = 0;
        repeatCount = 0;
        cameraPositions.clear();
        clearAllMarkers();
        avoidPolygons = new ArrayList<>();
        double latMinStartEnd = Math.min(startPoint.getLatitude(), endPoint.getLatitude()) - 0.04;
        double lngMinStartEnd = Math.min(startPoint.getLongitude(), endPoint.getLongitude()) - 0.04;
        double latMaxStartEnd = Math.max(startPoint.getLatitude(), endPoint.getLatitude()) + 0.04;
        double lngMaxStartEnd = Math.max(startPoint.getLongitude(), endPoint.getLongitude()) + 0.04;

        startEndRange = new CamerasRange();
        startEndRange.setLatMin(latMinStartEnd);
        startEndRange.setLngMin(lngMinStartEnd);
        startEndRange.setLatMax(latMaxStartEnd);
        startEndRange.setLngMax(lngMaxStartEnd);
        MyLog.print("camerasRangeStartEnd:" + startEndRange);
        CameraPositionDaoUtil.loadDataList(latMinStartEnd, lngMinStartEnd, latMaxStartEnd, lngMaxStartEnd, new ResultCallback<List<CameraPosition>>() {
            @Override
            public void onResult(List<CameraPosition> list) {
                // A null load ends the search here with no drive query and no event.
                if (list == null) {
                    cameraPositions.clear();
                    return;
                }
                cameraPositions.addAll(list);
                MyLog.print("List<CameraPosition> list size:" + list.size());
                if (MyLog.isDebug) {
                    MyLog.print("需要鉴定区域 camerasList:" + cameraPositions);
                }
                // Querying only after the cameras are in the set ensures validatePath can test
                // against them.
                queryDriveRoute();
            }
        }, BaseMapViewModel.getVisibleTypes());
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * True when any via point lies within 0.00001 degrees of the given point on both axes; the
     * listener keeps such points as waypoints even where sampling would skip them.
     */
    public boolean isWayCameraContained(LatLonPoint latLonPoint) {
        if (wayCameraPoints != null) {
            for (LatLonPoint itemP : wayCameraPoints) {
                boolean isContain = Math.abs(itemP.getLatitude() - latLonPoint.getLatitude()) < 0.00001
                        && Math.abs(itemP.getLongitude() - latLonPoint.getLongitude()) < 0.00001;
                if (isContain) {
                    MyLog.print("isListWayCameraContain() called with: latLonPoint = [" + latLonPoint + "] return " + true);
                    return true;
                }
            }
        }

        MyLog.print("isListWayCameraContain() called with: latLonPoint = [" + latLonPoint + "] return " + false);
        return false;

    }

    /**
     * Runs one asynchronous drive search from start to end with the current via points and avoid
     * squares. Each call makes its own RouteSearch and listener, so every repeat query is handled
     * independently.
     */
    public final void queryDriveRoute() {
        MyLog.print("[queryDriveRoute called] ");
        RouteSearch routeSearch = null;
        try {
            // If construction throws, the search is reported as failed (code 2) and ends here.
            routeSearch = new RouteSearch(getActivity());
        } catch (AMapException e2) {
            e2.printStackTrace();
            ErrorLogger.logError(e2, "amap");
            LiveEventBus.get("cal_route_complete", Integer.class).post(2);
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude()), new LatLonPoint(endPoint.getLatitude(), endPoint.getLongitude()));//换成经纬度
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点
        driveSearchMode = 2;
        if (!(repeatAvoidTimes <= 2 || repeatCount <= 0) && avoidPolygons.size() > 20) {
            driveSearchMode = 10;
            MyLog.e("模式切换了 driveSearchMode:" + driveSearchMode);
        }
        if (MyLog.isDebug) {
            MyLog.print("RouteSearch.DriveRouteQuery listWayCamera:" + wayCameraPoints);
        }
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, driveSearchMode, wayCameraPoints, avoidPolygons, "");
        routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                MyLog.print("[onDriveRouteSearched called] DriveRouteResult:" + driveRouteResult);
                // Markers from the previous round are removed on every result, including failures.
                clearAvoidMarkers();
                if (null == driveRouteResult) {
                    LiveEventBus.get("cal_route_complete", Integer.class).post(2);//拿不到路径
                    return;
                }

                if (calculating) {
                    LiveEventBus.get("cal_route_complete", Integer.class).post(2);
                    return;
                }

                List<DrivePath> drivePathList = driveRouteResult.getPaths();
                int drivePathSize = drivePathList.size();
                // Chooses the path index: 0 normally; if repeatCount is above 0 and there are at
                // least two paths, index 1 when exactly two exist, otherwise repeatCount. Example:
                // repeatCount 2 with three paths uses index 2, with two paths index 1.
                int realRepeatCount = 0;
                if (repeatCount > 0 && drivePathSize > 1) {
                    realRepeatCount = drivePathSize > 2 ? repeatCount : 1;
                }
                List<NaviLatLng> listWayPoints = new ArrayList<>();
                // Only the chosen index is processed and the loop breaks after it; with no paths
                // nothing is called or posted.
                for (int i1 = 0; i1 < drivePathSize; i1++) {
                    if (i1 != realRepeatCount) {
                        continue;
                    }
                    DrivePath drivePath = drivePathList.get(i1);
                    List<DriveStep> stepList = drivePath.getSteps();
                    int stepsSize = stepList.size();
                    LatLonPoint beforeCoordinate = null;
                    LatLng beforeCorLatLng = null;
                    // innerCount numbers the steps for marker titles; calDifferByLatLng latches to
                    // 1 once a step's first point is more than 0.0014 from the route's first
                    // point, and earlier steps are skipped so no waypoint sits near the start.
                    int innerCount = 0, calDifferByLatLng = 0;
                    for (int i2 = 0; i2 < stepsSize; i2++) {
                        List<LatLonPoint> latLonPoints = stepList.get(i2).getPolyline();
                        int innerPointSize = latLonPoints.size();

                        if (innerPointSize > 0) {
                            LatLonPoint latLngPoint = latLonPoints.get(0);
                            boolean isSendPoint = true;
                            // Incremented before the skip check, so titles count skipped steps as
                            // well.
                            int isCurrentCoordinate = ++innerCount;
                            //路线第一个点，用于判断是否已离开起点附近
                            if (beforeCorLatLng == null) {
                                beforeCorLatLng = new LatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude());
                            }
                            if (calDifferByLatLng == 0) {
                                double differ = NaviHelper.manhattanDistance(beforeCorLatLng, new LatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude()));
                                calDifferByLatLng = differ > 0.0014 ? 1 : 0;
                                MyLog.print("calDifferByLatLng differ:" + differ);
                            }
                            if (calDifferByLatLng == 0) {
                                continue;
                            }
                            //超过16个步骤，间隔选取点
                            if (stepsSize > 16 && i2 > 0 && beforeCoordinate != null) {
                                isSendPoint = NaviHelper.manhattanDistance(new LatLng(beforeCoordinate.getLatitude(), beforeCoordinate.getLongitude()), new LatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude())) > 0.003;
                                MyLog.print("CalWayListAuto execAdd:" + isSendPoint + ";;; stepsSize:" + stepsSize);
                            }
                            if (isSendPoint || isWayCameraContained(latLngPoint)) {


                                Marker markerCompleted = aMap.addMarker(new MarkerOptions().icon(midIcon).position(new LatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude())).title("途经点" + isCurrentCoordinate).snippet("为绕开摄像头添加"));
                                avoidMarkers.add(markerCompleted);

                                listWayPoints.add(new NaviLatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude()));//赋值给备选途径点
                            }
                            beforeCoordinate = latLngPoint;
                        }
                    }
                    // Replaced in place, so the callback and later methods see only this round's
                    // waypoints.
                    wayPoints.clear();
                    wayPoints.addAll(listWayPoints);
                    // Order matters: box the new waypoints, merge with the start/end box, then
                    // load cameras only if the waypoints reached outside it.
                    computeCamerasRange();
                    compareCamerasRange();
                    loadCameras();
                    // Cancellation is checked after the extra load has started; the callback is
                    // not called and code 5 is posted.
                    if (cancelled) {
                        clearAllMarkers();
                        cameraPositions.clear();
                        LiveEventBus.get("cal_route_complete", Integer.class).post(5);
                        return;
                    }
                    if (callback != null) {
                        callback.onResult(wayPoints);
                    }
                    break;
                }

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }

    /**
     * Removes only the camera markers, leaving waypoint markers on the map.
     */
    public void clearCameraMarkers() {
        for (Marker itemM : cameraMarkers) {
            itemM.remove();
        }
        cameraMarkers.clear();
    }

    /**
     * Stores the inputs for the next prepareSearch; it resets no search state.
     */
    public void init(Activity activity, NaviLatLng startPoint, NaviLatLng endPoint, AMap aMap, ResultCallback<List<NaviLatLng>> callback) {
        this.activity = activity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.aMap = aMap;
        this.callback = callback;
    }

    public void setCalculating(boolean calculating) {
        this.calculating = calculating;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setWayCameras(List<LatLonPoint> listWayCamera) {
        this.wayCameraPoints = listWayCamera;
        hasWayCameras = true;
    }

    /**
     * Only sets the flag; a query in flight still finishes and its handler then posts code 5.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Tests every point of every step against every loaded camera not tagged 1, tracking the
     * smallest sum of latitude and longitude differences. The first new minimum under 0.0014 adds
     * an avoid square at that path point, starts a new drive query and stops the scan; if none
     * occurs, code 1 or 11 is posted. The outcome travels through the event and the new query; the
     * returned value is false on every path.
     */
    public boolean validatePath(AMapNaviPath aMapNaviPath) {
        if (aMapNaviPath != null) {
            boolean isSuccess = true;
            double minDiffer = 360f;//最小差值
            int cSize = cameraPositions.size();
            List<AMapNaviStep> aMapNaviSteps = aMapNaviPath.getSteps();
            int stepsSize = aMapNaviSteps.size();
            MyLog.print("valiAMapNaviPath called stepsSize:" + stepsSize + ";;; cSize:" + cSize);
            for (int i1 = 0; i1 < stepsSize; i1++) {
                AMapNaviStep itemStep = aMapNaviSteps.get(i1);
                List<NaviLatLng> mPointsList = itemStep.getCoords();
                for (int p = 0, pointListSize = mPointsList.size(); p < pointListSize; p++) {
                    NaviLatLng pointPath = mPointsList.get(p);
                    for (CameraPosition pIC : cameraPositions) {
                        if (pIC.getTag() == 1) {
                            continue;
                        }
                        // Example: point (39.9000, 116.4000) and camera (39.9005, 116.4006) give
                        // 0.0005 + 0.0006 = 0.0011, under 0.0014, so an avoid is added.
                        double absDiffer = Math.abs(pointPath.getLatitude() - pIC.getLat()) + Math.abs(pointPath.getLongitude() - pIC.getLng());//经纬度差之和
                        if (minDiffer > absDiffer) {
                            String roadName = null;
                            if (itemStep.getLinks() != null && itemStep.getLinks().size() > 0) {
                                roadName = itemStep.getLinks().get(0).getRoadName();
                            }
                            if (MyLog.isDebug) {
                                if (absDiffer < 0.003) {
                                    MyLog.print("absDiffer:" + absDiffer + ";   \"lat\": " + CommonUtil.keepDouble(pointPath.getLatitude(), 7) + ", \"lng\": " + CommonUtil.keepDouble(pointPath.getLongitude(), 7) + ",   name:" + pIC.getName() + ";; pointList_p:" + p);
                                }
                            }
                            minDiffer = absDiffer;
                            if (absDiffer < 0.0014) {
                                MyLog.print("minDiffer < 0.002  itemCamera:" + pIC + ";;; " + roadName);
                                int currAvoidSize = avoidPolygons.size();
                                MyLog.print("需要继续添加躲避点！currAvoidSize:" + currAvoidSize + "; itemCamera:" + pIC);
                                // With 32 squares the oldest is dropped and no marker is drawn;
                                // the first time the square is still added and the query repeats,
                                // the second time the scan stops and code 2 is posted.
                                if (currAvoidSize > 31) {
                                    avoidCount++;
                                    avoidPolygons.remove(0);
                                    if (avoidCount > 1) {
                                        MyLog.e("最大32个避开区域 已经执行多次，仍没有计算出路线。退出。");
                                        isSuccess = false;
                                        break;
                                    }
                                } else {
                                    Marker marker = aMap.addMarker(new MarkerOptions().icon(avoidIcon).position(new LatLng(pIC.getLat(), pIC.getLng())).title(pIC.getName()));
                                    marker.setObject(new LocationCamera(pIC.getLat(), pIC.getLng(), 0, pIC.getName(), pIC.getName(), pIC.getExt(), pIC.getTag(), pIC.getPassPois()));
                                    cameraMarkers.add(marker);
                                }
                                //开始计算
                                if (pointPath.getLatitude() == lastLat && pointPath.getLongitude() == lastLng) {
                                    repeatCount = repeatCount % 2 + 1;
                                    repeatAvoidTimes++;
                                } else {
                                    repeatCount = 0;
                                }
                                MyLog.print("isAvoidPointRepeat:" + repeatCount + ";;; timesRepeatAvoid:" + repeatAvoidTimes);
                                lastLat = pointPath.getLatitude();
                                lastLng = pointPath.getLongitude();
                                avoidPolygons.add(buildAvoidPolygon(pointPath.getLatitude(), pointPath.getLongitude()));
                                MyLog.print("avoidpolygons size:" + avoidPolygons.size());
                                // Marks the scan as failed so the outer loops stop once the new
                                // query has started.
                                isSuccess = false;
                                if (cancelled) {
                                    clearAllMarkers();
                                    LiveEventBus.get("cal_route_complete", Integer.class).post(5);
                                    return false;
                                }
                                queryDriveRoute();//驾车路径规划的请求
                                break;
                            }
                        }
                    }
                    if (!isSuccess) {
                        break;
                    }
                }
                if (!isSuccess) {
                    break;
                }
            }
            MyLog.print("isSuccess:" + isSuccess);
            if (isSuccess) {
                int sucValue = 1;
                if (hasWayCameras) {
                    sucValue = 11;
                }
                LiveEventBus.get("cal_route_complete", Integer.class).post(sucValue);
                MyLog.print("EVENT_CAL_ROUTE_COMPLETE isSuccess:" + isSuccess + " sucValue:" + sucValue);
            } else {
                // When a new query was started no event is posted here; that query's own handling
                // reports later.
                if (avoidCount > 1) {
                    LiveEventBus.get("cal_route_complete", Integer.class).post(2);
                }

            }
            MyLog.print("[valiAMapNaviPath called] minDiffer:" + minDiffer + ";;; cameraIndex:；；；； calTimes：" + 0);
            return false;
        }
        return false;
    }
}
