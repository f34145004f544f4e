/*
 * Checks on a background executor whether a navigation route passes close to any stored camera
 * position. The route's steps are reduced to way points under the instance lock, and
 * computeCamerasRange turns them into a bounding box. That box, padded by 0.01 on each side,
 * drives a CameraPositionDaoUtil query, and then every coordinate of every step is compared with
 * every returned camera. The outcome goes either to LiveEventBus key "cal_route_complete" or to
 * the caller's Handler. All callers of the shared instance use one wayPoints list, which is why
 * filling it and reading the range happen together in one synchronized block.
 */
package app.ads;

import android.os.Handler;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.async.AsyncLoader;
import app.db.dao.CameraPositionDaoUtil;
import love.meaningful.chejinjing.bean.CamerasRange;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.utils.MyLog;

public class RouteCameraChecker {

    /**
     * Way points of the route being checked; each check clears them first, under the instance
     * lock, so earlier routes do not widen the range.
     */
    public List<NaviLatLng> wayPoints = new ArrayList<>();

    /**
     * Builds the bounding box of wayPoints. The method is not synchronized itself, and its shown
     * caller invokes it inside the lock. Minimums start at fixed constants and maximums at 0, so a
     * minimum drops only for points below those constants. An empty list returns the constants
     * with both maximums 0.
     */
    public CamerasRange computeCamerasRange() {
        int wayListSize = wayPoints.size();
        MyLog.print("calCamerasRange  wayList.size():" + wayListSize);

        double minLat = 40.6181837;
        double maxLat = 0;
        double minLng = 117.066613;
        double maxLng = 0;
        for (int i = 0; i < wayListSize; i++) {
            NaviLatLng p = wayPoints.get(i);
            if (minLat > p.getLatitude()) {
                minLat = p.getLatitude();
            }
            if (maxLat < p.getLatitude()) {
                maxLat = p.getLatitude();
            }

            if (minLng > p.getLongitude()) {
                minLng = p.getLongitude();
            }
            if (maxLng < p.getLongitude()) {
                maxLng = p.getLongitude();
            }
        }
        CamerasRange range = new CamerasRange();
        range.setLatMin(minLat);
        range.setLatMax(maxLat);
        range.setLngMin(minLng);
        range.setLngMax(maxLng);
        return range;
    }

    public static final RouteCameraChecker instance = new RouteCameraChecker();

    /**
     * Returns at once while the work runs on AsyncLoader's executor. A null path or a camera
     * within 0.0014 posts 2 on the bus when useEventBus is set; otherwise it sends 400 or 403
     * depending on use400. If no camera is near, 200 is sent only when the bus is not used.
     * handler is touched only when useEventBus is false, so it may be null otherwise.
     */
    public void checkNaviPath(final AMapNaviPath naviPath, final Handler handler, final boolean use400, final boolean useEventBus) {
        MyLog.d("checkNaviPath() called with: path = [" + naviPath + "], handler = [" + handler + "]");

        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (naviPath == null) {
                    if (useEventBus) {
                        LiveEventBus.get("cal_route_complete", Integer.class).post(2);
                    } else {
                        if (use400) {
                            handler.sendEmptyMessage(400);
                        } else {
                            handler.sendEmptyMessage(403);
                        }
                    }
                    return;
                }
                List<AMapNaviStep> aMapNaviSteps = naviPath.getSteps();
                int stepsSize = aMapNaviSteps.size();
                MyLog.print("checkNaviPath Task.getExecutor().execute stepsSize:" + stepsSize);
                CamerasRange range;
                synchronized (RouteCameraChecker.this) {
                    wayPoints.clear();
                    for (int i2 = 0; i2 < stepsSize; i2++) {
                        List<NaviLatLng> coords = aMapNaviSteps.get(i2).getCoords(); // 获取每一部分的路线节点
                        // 对每一部分路径，只拿其起终点的坐标点，中间的路径节点不再逐段进行判断了。这样做可能会有点点出入。
                        int coordsSize = coords.size();
                        if (coordsSize > 0) {
                            // If the final step has no coordinates, the route's last point is not
                            // added, and steps with empty coordinates add nothing.
                            wayPoints.add(coords.get(0)); // 这个0下标的就是起点
                            if (i2 == stepsSize - 1) {
                                wayPoints.add(coords.get(coordsSize - 1));
                            }
                        }
                    }
                    // The range is computed before leaving the lock, so another thread clearing
                    // wayPoints cannot alter it.
                    range = computeCamerasRange();
                }

                // BaseMapViewModel.getVisibleTypes restricts the query to the camera types it
                // returns.
                List<CameraPosition> camerasList = CameraPositionDaoUtil.getDataList(range.getLatMin() - 0.01, range.getLngMin() - 0.01,
                        range.getLatMax() + 0.01, range.getLngMax() + 0.01, BaseMapViewModel.getVisibleTypes());

                double minDiffer = 360;
                int waysTotal = stepsSize;
                int camerasSize = camerasList.size();
                CameraPosition cameraNearest = null;
                NaviLatLng pointNearest = null;
                if (camerasList != null) {
                    MyLog.print("CameraPosition camerasList camerasSize:" + camerasSize);
                }
                // The labelled break exits all three loops at the first pair under 0.0014, so
                // cameraNearest is the first close match in route order, not necessarily the
                // closest. Without a close match, the scan covers steps × coordinates × cameras.
                wayFor:
                for (int i2 = 0; i2 < waysTotal; i2++) {
                    List<NaviLatLng> coords = aMapNaviSteps.get(i2).getCoords(); // 获取每一部分的路线节点
                    int coordsSize = coords.size();
                    for (int j = 0; j < coordsSize; j++) {
                        NaviLatLng navi = coords.get(j);
                        for (int k = 0; k < camerasSize; k++) {
                            CameraPosition c = camerasList.get(k);
                            // This is the same measure as NaviHelper.manhattanDistance.
                            double differ = Math.abs(navi.getLatitude() - c.getLat()) + Math.abs(navi.getLongitude() - c.getLng());
                            if (minDiffer > differ) {
                                minDiffer = differ;
                                cameraNearest = c;
                                pointNearest = navi;
                                if (differ < 0.0014) {
                                    break wayFor; // 有一个较近的，就不用再检查了
                                }
                            }
                        }
                    }
                }
                if (MyLog.isDebug) {
                    MyLog.print("遍历完成  minDiffer：" + minDiffer + "; cameraNearest:" + cameraNearest + "; pointNearest:" + NaviHelper.formatLatLng(pointNearest));
                }
                // This uses the same threshold as the early exit, so it is true exactly when the
                // loop broke out.
                if (minDiffer < 0.0014) {
                    // 路线附近有摄像头
                    if (useEventBus) {
                        LiveEventBus.get("cal_route_complete", Integer.class).post(2);
                    } else {
                        if (use400) {
                            handler.sendEmptyMessage(400);
                        } else {
                            handler.sendEmptyMessage(403);
                        }
                    }
                } else {
                    // With the bus in use, a route clear of cameras produces no notification at
                    // all.
                    if (!useEventBus) {
                        handler.sendEmptyMessage(200);
                    }
                }
            }
        });
    }

}
