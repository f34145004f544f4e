/*
 * Stand-in for AMap's map SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A change of the camera: a new centre, zoom or tilt (what is left null keeps its value). */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final Float tilt;

    CameraUpdate(LatLng target, Float zoom, Float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    /** The camera after this change; zoom stays within the map's levels 3 to 20. */
    CameraPosition applyTo(CameraPosition from) {
        float newZoom = zoom != null ? Math.max(3f, Math.min(20f, zoom)) : from.zoom;
        return new CameraPosition(target != null ? target : from.target, newZoom,
                tilt != null ? tilt : from.tilt, from.bearing);
    }
}
