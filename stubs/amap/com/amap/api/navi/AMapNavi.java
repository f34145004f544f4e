/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The navigation engine, one for the app. It plans a drive as straight segments from the start
 * through each way point to the end, with coordinates every 20 m or less, lengths in metres and
 * times at 40 km/h, and reports to its listeners on the main looper. Navigation is emulated: the
 * car moves along the selected path at that speed, reporting once a second.
 */
public class AMapNavi {
    /** AMap's navigation type of an emulated drive (1 is GPS). */
    private static final int EMULATOR = 2;
    /** AMap's route error code for a missing or wrong end point. */
    private static final int END_POINT_ERROR = 6;
    private static final float SPEED_KMH = 40f;
    private static final double COORD_SPACING_METRES = 20;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int lastRouteId;
    private int selectedRouteId;
    private AMapCarInfo carInfo;
    private boolean useInnerVoice;
    private boolean speaking = true;
    private Runnable emulation;

    private AMapNavi() {
    }

    /**
     * The engine. AMap throws AMapException here while its privacy terms are not agreed; the
     * stand-in has no such terms, so it never throws.
     */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Stops navigation and drops the engine with its listeners and routes. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public void startSpeak() {
        speaking = true;
    }

    public void stopSpeak() {
        speaking = false;
    }

    /**
     * AMap's strategy code for the wishes (its multi-route codes 10 to 20), -1 when highway first
     * is asked together with avoiding highways or tolls. The stand-in plans the same
     * straight-segment route for every strategy.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (prioritiseHighway) {
            return avoidHighway || avoidCost ? -1 : avoidCongestion ? 20 : 19;
        }
        int[] codes = {10, 14, 13, 16, 12, 17, 15, 18};
        return codes[(avoidCongestion ? 4 : 0) + (avoidHighway ? 2 : 0) + (avoidCost ? 1 : 0)];
    }

    /**
     * Plans a drive from the first of from (the device position when from is empty) through the
     * way points to the first of to. Listeners hear onCalculateRouteSuccess with the new route's
     * id, or onCalculateRouteFailure(END_POINT_ERROR) without an end point.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        if (from != null && !from.isEmpty()) {
            points.add(from.get(0));
        } else {
            Location fix = AMapLocation.fromSetting();
            points.add(new NaviLatLng(fix.getLatitude(), fix.getLongitude()));
        }
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        final AMapNaviPath path = to != null && !to.isEmpty() ? buildPath(points, to.get(0)) : null;
        handler.post(() -> {
            if (path == null) {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteFailure(END_POINT_ERROR);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult(END_POINT_ERROR, null));
                }
                return;
            }
            paths.clear();
            selectedRouteId = ++lastRouteId;
            paths.put(selectedRouteId, path);
            int[] ids = {selectedRouteId};
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(ids);
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ids));
            }
        });
        return true;
    }

    private static AMapNaviPath buildPath(List<NaviLatLng> points, NaviLatLng end) {
        points.add(end);
        List<AMapNaviStep> steps = new ArrayList<>();
        int allLength = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            int length = Math.round(distance(a, b));
            int parts = Math.max(1, (int) Math.ceil(length / COORD_SPACING_METRES));
            List<NaviLatLng> coords = new ArrayList<>();
            for (int k = 0; k <= parts; k++) {
                double t = (double) k / parts;
                coords.add(new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t));
            }
            steps.add(new AMapNaviStep(coords, length, timeFor(length)));
            allLength += length;
        }
        return new AMapNaviPath(steps, allLength, timeFor(allLength));
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    /** Seconds to drive the metres at SPEED_KMH. */
    private static int timeFor(double metres) {
        return (int) Math.round(metres * 3.6 / SPEED_KMH);
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public AMapNaviPath getNaviPath() {
        return paths.get(selectedRouteId);
    }

    public boolean selectRouteId(int routeId) {
        if (!paths.containsKey(routeId)) {
            return false;
        }
        selectedRouteId = routeId;
        return true;
    }

    /**
     * Starts navigation on the selected path (false without one). Every second the car moves on
     * by the distance driven at SPEED_KMH: listeners hear onLocationChange and onNaviInfoUpdate,
     * onArrivedWayPoint on leaving each way point's step, and at the end onArriveDestination,
     * followed by onEndEmulatorNavi for EMULATOR navigation.
     */
    public boolean startNavi(final int naviType) {
        AMapNaviPath path = getNaviPath();
        if (path == null) {
            return false;
        }
        stopNavi();
        final List<NaviLatLng> coords = new ArrayList<>();
        final List<Integer> stepOfCoord = new ArrayList<>();
        final List<Double> metresAtCoord = new ArrayList<>();
        List<AMapNaviStep> steps = path.getSteps();
        for (int s = 0; s < steps.size(); s++) {
            List<NaviLatLng> stepCoords = steps.get(s).getCoords();
            for (int k = coords.isEmpty() ? 0 : 1; k < stepCoords.size(); k++) {
                NaviLatLng coord = stepCoords.get(k);
                metresAtCoord.add(coords.isEmpty() ? 0 : metresAtCoord.get(coords.size() - 1)
                        + distance(coords.get(coords.size() - 1), coord));
                coords.add(coord);
                stepOfCoord.add(s);
            }
        }
        final double allMetres = metresAtCoord.get(coords.size() - 1);
        emulation = new Runnable() {
            double driven;
            int index;

            @Override
            public void run() {
                driven = Math.min(allMetres, driven + SPEED_KMH / 3.6);
                int lastStep = stepOfCoord.get(index);
                while (index < coords.size() - 1 && metresAtCoord.get(index + 1) <= driven) {
                    index++;
                }
                int step = stepOfCoord.get(index);
                boolean arrived = driven >= allMetres;
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChange(new AMapNaviLocation(coords.get(index), SPEED_KMH));
                    listener.onNaviInfoUpdate(new NaviInfo(step, (int) Math.round(allMetres - driven),
                            timeFor(allMetres - driven)));
                    for (int wayPoint = lastStep; wayPoint < step; wayPoint++) {
                        listener.onArrivedWayPoint(wayPoint);
                    }
                    if (arrived) {
                        listener.onArriveDestination();
                        if (naviType == EMULATOR) {
                            listener.onEndEmulatorNavi();
                        }
                    }
                }
                if (emulation != this) {
                    return; // a listener stopped navigation
                }
                if (arrived) {
                    emulation = null;
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onStartNavi(naviType);
        }
        handler.postDelayed(emulation, 1000);
        return true;
    }

    public void stopNavi() {
        if (emulation != null) {
            handler.removeCallbacks(emulation);
            emulation = null;
        }
    }
}
