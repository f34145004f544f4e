/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

/**
 * A route drawn on a map: a record of its path, whether it is on the map, and how it is drawn
 * (transparency, z-index, traffic colouring, traffic lights).
 */
public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private boolean onMap;
    private float transparency = 1f;
    private int zIndex;
    private boolean trafficLine = true;
    private boolean lightsVisible = true;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public void addToMap() {
        onMap = true;
    }

    public void removeFromMap() {
        onMap = false;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public void setLightsVisible(boolean lightsVisible) {
        this.lightsVisible = lightsVisible;
    }
}
