/*
 * Stand-in for AMap's map SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The map of a MapView: it keeps its markers, the camera as moveCamera sets it, UI settings and
 * the my-location style, and calls its listeners. With my-location enabled it reports the
 * position of the location setting (see AMapLocation) on the main looper, once or every style
 * interval as the style's type says.
 */
public class AMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::reportMyLocation;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908722, 116.397499), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean locating;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options, null);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, those removed left out. */
    public List<Marker> getMapScreenMarkers() {
        for (Iterator<Marker> iterator = markers.iterator(); iterator.hasNext(); ) {
            if (iterator.next().isRemoved()) {
                iterator.remove();
            }
        }
        return new ArrayList<>(markers);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    /**
     * The highest zoom level (3 to 20) at which both points fit in the view, with 256-pixel
     * Mercator tiles; the screen size stands in while the view is not laid out.
     */
    public float getZoomToSpanLevel(LatLng first, LatLng second) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        double lngSpan = Math.abs(first.longitude - second.longitude) / 360;
        double latSpan = Math.abs(mercatorY(first.latitude) - mercatorY(second.latitude));
        double zoom = Math.min(log2(width / (256 * lngSpan)), log2(height / (256 * latSpan)));
        return (float) Math.max(3, Math.min(20, zoom));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) / (2 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (myLocationEnabled && !locating) {
            locating = true;
            handler.post(locate);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        handler.removeCallbacks(locate);
        locating = enabled;
        if (enabled) {
            handler.post(locate);
        }
    }

    /** Reports one fix; LOCATE and the following types move the camera onto it, except NO_CENTER. */
    private void reportMyLocation() {
        locating = false;
        if (!myLocationEnabled) {
            return;
        }
        Location fix = AMapLocation.fromSetting();
        int type = myLocationStyle.getMyLocationType();
        if (type != MyLocationStyle.LOCATION_TYPE_SHOW && type < MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
        }
        if (type > MyLocationStyle.LOCATION_TYPE_LOCATE) {
            locating = true;
            handler.postDelayed(locate, myLocationStyle.getInterval());
        }
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(fix);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
