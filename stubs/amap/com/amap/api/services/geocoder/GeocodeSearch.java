/*
 * Stand-in for AMap's search SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reverse geocoding over the POI data file (see PoiData): the address is Beijing and the district
 * of the nearest point, with that point's street address when it lies within the query radius;
 * the POIs are those within the radius, nearest first, with their distances. The answer goes to
 * the listener on the main looper with result code 1000.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    /** AMap throws AMapException on a bad context or key; the stand-in needs neither. */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        LatLng at = new LatLng(point.getLatitude(), point.getLongitude());
        List<PoiItem> near = new ArrayList<>();
        PoiItem nearest = null;
        for (PoiItem item : PoiData.all()) {
            LatLonPoint position = item.getLatLonPoint();
            item.setDistance(Math.round(AMapUtils.calculateLineDistance(at,
                    new LatLng(position.getLatitude(), position.getLongitude()))));
            if (nearest == null || item.getDistance() < nearest.getDistance()) {
                nearest = item;
            }
            if (item.getDistance() <= query.getRadius()) {
                near.add(item);
            }
        }
        near.sort(Comparator.comparingInt(PoiItem::getDistance));
        String address = "北京市" + nearest.getAdName() + (near.isEmpty() ? "" : nearest.getSnippet());
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address, near));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
