/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/** One straight segment of a path: its points from start to end, length in metres, time in seconds. */
public class AMapNaviStep {
    private final List<NaviLatLng> coords;
    private final int length;
    private final int time;

    public AMapNaviStep(List<NaviLatLng> coords, int length, int time) {
        this.coords = coords;
        this.length = length;
        this.time = time;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    /** The road links of the step: none, the model has no road data. */
    public List<AMapNaviLink> getLinks() {
        return new ArrayList<>();
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }
}
