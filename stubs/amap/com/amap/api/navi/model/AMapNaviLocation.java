/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

/** The car's position during navigation, with its speed in km/h. */
public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float speed;

    public AMapNaviLocation(NaviLatLng coord, float speed) {
        this.coord = coord;
        this.speed = speed;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getSpeed() {
        return speed;
    }
}
