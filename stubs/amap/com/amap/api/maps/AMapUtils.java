/*
 * Stand-in for AMap's map SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Map arithmetic. */
public class AMapUtils {

    /** Great-circle distance in metres between two points (haversine, earth radius 6378137 m). */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
