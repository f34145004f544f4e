/*
 * Collects the via points that belong to cameras lying exactly on a navigation path. On a
 * background executor it takes each step's first point plus the final point, boxes them with 0.01
 * degrees of padding, loads cameras tagged 1 in that box, and adds each matched camera's pass
 * points to the result given to the callback. A null path is reported instead by event code 2 or
 * by Handler message 400 or 403. The shared wayPoints list is filled and measured under the
 * instance lock.
 */
package app.ads;

import android.os.Handler;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.async.AsyncLoader;
import app.callback.ValueCallback;
import app.db.dao.CameraPositionDaoUtil;

import java.util.ArrayList;
import java.util.List;

import love.meaningful.chejinjing.bean.CamerasRange;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;

/**
 * 摄像头检测helper
 */
public class NaviPathCameraChecker {

    /**
     * Single shared instance; its wayPoints list is reused by every call.
     */
    public static final NaviPathCameraChecker instance = new NaviPathCameraChecker();

    public List<NaviLatLng> wayPoints = new ArrayList<>();

    /**
     * Bounding box of wayPoints, with the same starting values as the route calculator; callers
     * hold the instance lock because the list is shared. Example: (39.90, 116.30) and (39.95,
     * 116.45) give latitude 39.90 to 39.95 and longitude 116.30 to 116.45.
     */
    public CamerasRange calcWayRange() {
        double latMin = 40.6181837, lngMin = 117.066613;
        double latMax = 0, lngMax = 0;
        int listCameraSize = wayPoints.size();
        MyLog.print("calCamerasRange  wayList.size():" + listCameraSize);
        for (int i = 0; i < listCameraSize; i++) {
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

        CamerasRange camerasRange = new CamerasRange();
        camerasRange.setLatMin(latMin);
        camerasRange.setLatMax(latMax);
        camerasRange.setLngMin(lngMin);
        camerasRange.setLngMax(lngMax);
        return camerasRange;
    }

    /**
     * 根据导航路径获取摄像头
     */
    public void checkNaviPath(final AMapNaviPath naviPath, final Handler runnable, final boolean isNaviProvided, final boolean sendMsg, final ValueCallback<List<LatLonPoint>> callback) {
        // Work runs on the AsyncLoader executor, so the database query stays off the caller's
        // thread and the callback runs on that executor thread.
        MyLog.d("checkNaviPath() called with: path = [" + naviPath + "], handler = [" + runnable + "]");
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (naviPath == null) {
                    // sendMsg takes precedence over the Handler messages.
                    if (sendMsg) {
                        LiveEventBus.get("cal_route_complete", Integer.class).post(2);//计算失败
                    } else if (isNaviProvided) {
                        runnable.sendEmptyMessage(400);
                    } else {
                        runnable.sendEmptyMessage(403);
                    }
                    return;
                }
                List<AMapNaviStep> aMapNaviSteps = naviPath.getSteps();
                int stepsSize = aMapNaviSteps.size();
                MyLog.print("checkNaviPath Task.getExecutor().execute stepsSize:" + stepsSize);
                CamerasRange range;
                synchronized (NaviPathCameraChecker.this) {
                    wayPoints.clear();
                    for (int i1 = 0; i1 < stepsSize; i1++) {
                        List<NaviLatLng> mPointsList = aMapNaviSteps.get(i1).getCoords();
                        int pointSize = mPointsList.size();
                        if (pointSize > 0) {
                            // wayPoints is cleared before this loop, under the instance lock, so
                            // only this route's points determine the range.
                            wayPoints.add(mPointsList.get(0));//首尾点
                            // The last step also adds its last point so the box reaches the
                            // route's end.
                            if (i1 == stepsSize - 1) {//最后一次循环
                                wayPoints.add(mPointsList.get(pointSize - 1));
                            }
                        }
                    }
                    range = calcWayRange();
                }
                //检测wayCamera
                List<CameraPosition> camerasList = CameraPositionDaoUtil.getTagDataList(range.getLatMin() - 0.01, range.getLngMin() - 0.01,
                        range.getLatMax() + 0.01, range.getLngMax() + 0.01, 1, BaseMapViewModel.getVisibleTypes());
                int camerasSize = camerasList.size();
                int camerasSize2 = 0;
                if (camerasList != null) {
                    camerasSize2 = camerasSize;
                    MyLog.print("CameraPosition camerasList camerasSize:" + camerasSize2);
                }

                // Local list that shadows the field; a camera matched by several path points adds
                // its pass points once per match.
                List<LatLonPoint> wayPoints = new ArrayList<>();
                for (int i1 = 0; i1 < stepsSize; i1++) {
                    List<NaviLatLng> mPointsList = aMapNaviSteps.get(i1).getCoords();
                    for (int p = 0, pointListSize = mPointsList.size(); p < pointListSize; p++) {
                        NaviLatLng pointPath = mPointsList.get(p);
                        for (int index = 0; index < camerasSize2; index++) {
                            CameraPosition itemCamera = camerasList.get(index);
                            double absDiffer = Math.abs(pointPath.getLatitude() - itemCamera.getLat()) + Math.abs(pointPath.getLongitude() - itemCamera.getLng());//经纬度差之和
                            if (MyLog.isDebug) {
                                if (absDiffer < 0.001) {
                                    MyLog.print("absDiffer:" + absDiffer + ";   \"lat\": " + CommonUtil.keepDouble(pointPath.getLatitude(), 7) + ", \"lng\": " + CommonUtil.keepDouble(pointPath.getLongitude(), 7) + ",   name:" + itemCamera.getName());
                                }
                            }
                            // Only a near-exact match, a difference sum under 0.000001, counts as
                            // the path passing the camera.
                            if (absDiffer < 0.000001) {
                                wayPoints.addAll(itemCamera.obtainPassPois());
                            }
                        }
                    }
                }
                // The callback may receive an empty list; with no callback the result is dropped.
                if (callback != null) {
                    callback.accept(wayPoints);
                }
            }
        });
    }
}
