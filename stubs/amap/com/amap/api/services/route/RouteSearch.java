/*
 * Stand-in for AMap's search SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Drive planning on the straight-segment model: one path from the start through the passed-by
 * points to the end, in straight steps. Each avoid polygon is taken as its bounding box, boxes
 * that touch are joined into one, and a step that would cross a box goes round it by the corner
 * that makes the shortest way. The result goes to the listener (read when it is delivered) on the
 * main looper with result code 1000.
 */
public class RouteSearch {
    private static final double EDGE = 1e-9;
    private static final int MAX_DEPTH = 32;
    private OnRouteSearchListener listener;

    /** AMap throws AMapException on a bad context or key; the stand-in needs neither. */
    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<double[]> boxes = joinedBoxes(query.avoidpolygons);
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.fromAndTo.from);
        if (query.passedByPoints != null) {
            stops.addAll(query.passedByPoints);
        }
        stops.add(query.fromAndTo.to);
        List<LatLonPoint> corners = new ArrayList<>();
        corners.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            corners.addAll(around(stops.get(i - 1), stops.get(i), boxes, 0));
        }
        List<DriveStep> steps = new ArrayList<>();
        for (int i = 1; i < corners.size(); i++) {
            steps.add(new DriveStep(Arrays.asList(corners.get(i - 1), corners.get(i))));
        }
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(new DrivePath(steps)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, 1000);
            }
        });
    }

    /** The polygons' bounding boxes {minLat, minLng, maxLat, maxLng}, touching ones joined. */
    private static List<double[]> joinedBoxes(List<List<LatLonPoint>> polygons) {
        List<double[]> boxes = new ArrayList<>();
        if (polygons == null) {
            return boxes;
        }
        for (List<LatLonPoint> polygon : polygons) {
            double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
            for (LatLonPoint p : polygon) {
                box[0] = Math.min(box[0], p.getLatitude());
                box[1] = Math.min(box[1], p.getLongitude());
                box[2] = Math.max(box[2], p.getLatitude());
                box[3] = Math.max(box[3], p.getLongitude());
            }
            boolean joined = true;
            while (joined) {
                joined = false;
                for (Iterator<double[]> iterator = boxes.iterator(); iterator.hasNext(); ) {
                    double[] other = iterator.next();
                    if (other[0] <= box[2] && box[0] <= other[2] && other[1] <= box[3] && box[1] <= other[3]) {
                        box = new double[]{Math.min(box[0], other[0]), Math.min(box[1], other[1]),
                                Math.max(box[2], other[2]), Math.max(box[3], other[3])};
                        iterator.remove();
                        joined = true;
                    }
                }
            }
            boxes.add(box);
        }
        return boxes;
    }

    /**
     * The points after a on the way to b: b itself, preceded by the corners passed to go round the
     * first box the straight way would cross (boxes holding a or b can't be avoided and are crossed).
     */
    private static List<LatLonPoint> around(LatLonPoint a, LatLonPoint b, List<double[]> boxes, int depth) {
        double[] first = null;
        double firstEntry = 1;
        for (double[] box : boxes) {
            double entry = depth < MAX_DEPTH && !inside(a, box) && !inside(b, box) ? entry(a, b, box) : 2;
            if (entry < firstEntry) {
                firstEntry = entry;
                first = box;
            }
        }
        LatLonPoint corner = first == null ? null : shortestCorner(a, b, first);
        List<LatLonPoint> points = new ArrayList<>();
        if (corner == null) {
            points.add(b);
            return points;
        }
        points.addAll(around(a, corner, boxes, depth + 1));
        points.addAll(around(corner, b, boxes, depth + 1));
        return points;
    }

    /** The corner of the box, reached from a without entering it, that makes a-corner-b shortest. */
    private static LatLonPoint shortestCorner(LatLonPoint a, LatLonPoint b, double[] box) {
        LatLonPoint corner = null;
        double shortest = Double.MAX_VALUE;
        for (double[] c : new double[][]{{box[0], box[1]}, {box[0], box[3]}, {box[2], box[1]}, {box[2], box[3]}}) {
            LatLonPoint candidate = new LatLonPoint(c[0], c[1]);
            boolean isA = c[0] == a.getLatitude() && c[1] == a.getLongitude();
            double length = distance(a, candidate) + distance(candidate, b);
            if (!isA && entry(a, candidate, box) > 1 && length < shortest) {
                shortest = length;
                corner = candidate;
            }
        }
        return corner;
    }

    private static boolean inside(LatLonPoint p, double[] box) {
        return box[0] < p.getLatitude() && p.getLatitude() < box[2] && box[1] < p.getLongitude() && p.getLongitude() < box[3];
    }

    /**
     * Where (0 to 1 along a-b) the segment enters the inside of the box, or 2 when it does not
     * pass through the inside (running along an edge or touching a corner is not entering).
     */
    private static double entry(LatLonPoint a, LatLonPoint b, double[] box) {
        double enter = 0;
        double leave = 1;
        double[] from = {a.getLatitude(), a.getLongitude()};
        double[] delta = {b.getLatitude() - from[0], b.getLongitude() - from[1]};
        for (int axis = 0; axis < 2; axis++) {
            double low = box[axis] + EDGE;
            double high = box[axis + 2] - EDGE;
            if (delta[axis] == 0) {
                if (from[axis] <= low || from[axis] >= high) {
                    return 2;
                }
            } else {
                double t1 = (low - from[axis]) / delta[axis];
                double t2 = (high - from[axis]) / delta[axis];
                enter = Math.max(enter, Math.min(t1, t2));
                leave = Math.min(leave, Math.max(t1, t2));
            }
        }
        return enter < leave ? enter : 2;
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    /** The start and end of a route. */
    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** A drive to plan: start and end, strategy mode, passed-by points, avoid polygons, avoid road. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
