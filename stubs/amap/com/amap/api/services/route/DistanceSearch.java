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
import java.util.List;

/**
 * Distances from each origin to the destination on the straight-segment model: the great-circle
 * distance for both the straight (0) and the driving (1) type, the time at 40 km/h. The result
 * goes to the listener on the main looper with result code 1000, or a null result and 1901
 * (invalid parameter) without origins or destination.
 */
public class DistanceSearch {
    private OnDistanceSearchListener listener;

    /** AMap throws AMapException on a bad context or key; the stand-in needs neither. */
    public DistanceSearch(Context context) throws AMapException {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        DistanceResult result = null;
        if (query.origins != null && query.destination != null) {
            LatLng to = new LatLng(query.destination.getLatitude(), query.destination.getLongitude());
            List<DistanceItem> items = new ArrayList<>();
            for (LatLonPoint origin : query.origins) {
                float metres = AMapUtils.calculateLineDistance(new LatLng(origin.getLatitude(), origin.getLongitude()), to);
                items.add(new DistanceItem(metres, Math.round(metres * 3.6f / 40f)));
            }
            result = new DistanceResult(items);
        }
        final DistanceResult answer = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDistanceSearched(answer, answer != null ? 1000 : 1901);
            }
        });
    }

    /** The origins, the destination and the type (0 straight line, 1 driving). */
    public static class DistanceQuery {
        private List<LatLonPoint> origins;
        private LatLonPoint destination;
        private int type = 1;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }
}
