/*
 * Draws POI results as camera-icon markers on an AMap map view and can move the camera to one of
 * them. Each call first removes the markers left from the previous call, then adds one marker for
 * each entry whose getMoreNum() is 0 and that has a POI with coordinates, recording them in the
 * shared static list. With isMoveToCenter set, the camera centers and zooms on entry 0. Otherwise
 * it centers on the marker at the given position and opens its info window.
 */
package mapui;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.houapps.jin.jing.R;

import java.util.ArrayList;
import java.util.Iterator;

import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.UiUtils;

public class MapMarkers {
    /**
     * Static and shared across all map views. It holds only the markers from the most recent call,
     * in the order they were added.
     */
    public static final ArrayList<Marker> markers = new ArrayList<>();

    public static void showPoiMarkers(MapView mapView, ArrayList<MyPoiInfo> poiItems, boolean isMoveToCenter, int position) {
        MyLog.d("setPoiResult() called with: mapView = [" + mapView + "], poiItems = [" + poiItems + "], isMoveToCenter = [" + isMoveToCenter + "]");
        Context ctx = mapView.getContext();

        // Removing through the iterator lets the loop clear the list while walking it without a
        // ConcurrentModificationException.
        for (Iterator<Marker> iterator = markers.iterator(); iterator.hasNext(); ) {
            Marker marker = iterator.next();
            if (marker != null) {
                marker.remove();//清除数据
            }
            iterator.remove();
        }

        int size;
        MyPoiInfo myPoiInfo;
        PoiItem poiItem;
        if (null != poiItems)
            if ((size = poiItems.size()) > 0) {
                int count = 0;
                // The icon is decoded once per call and reused for every marker.
                BitmapDescriptor defaultMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.location_camera));
                for (int i = 0; i < size; i++) {
                    myPoiInfo = poiItems.get(i);
                    poiItem = myPoiInfo.getPoiItem();
                    // Entries with a nonzero getMoreNum, or with no POI or no coordinates, are
                    // skipped. Because of this, marker indexes can differ from poiItems indexes.
                    if (myPoiInfo.getMoreNum() == 0)
                        if (null != poiItem && null != poiItem.getLatLonPoint()) {
                            count++;
                            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                            Marker mMarker = mapView.getMap().addMarker(new MarkerOptions()
                                    .icon(defaultMarker)
                                    .position(latLng)
                                    .title(poiItem.getTitle())
                                    .snippet(poiItem.getSnippet()));
                            markers.add(mMarker);
                            MyLog.print("title:" + poiItem.getTitle() + ";;; desc:" + poiItem.getSnippet() + ";getDistance:" + poiItem.getDistance());
                            MyLog.print("getBusinessArea:" + poiItem.getBusinessArea() + "; getSubPois" + poiItem.getSubPois());
                            // Centering happens only when entry 0 itself got a marker. If entry 0
                            // is skipped, the camera does not move even with isMoveToCenter set.
                            if (i == 0 && isMoveToCenter) {
                                mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                                mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
                                if (null != mMarker) {
                                    mMarker.showInfoWindow();
                                }
                            }
                        }
                }
                // Shows a long toast when the list had entries but none produced a marker.
                if (count == 0) {
                    UiUtils.showLongToast("发生错误，请使用地图选点功能");
                }
            }


        if (!isMoveToCenter) {
            // position indexes markers, not poiItems. For example, if entry 1 was skipped,
            // position 1 selects the marker made from entry 2. A position past the end does
            // nothing.
            if (position < markers.size()) {
                Marker marker = markers.get(position);
                if (null != marker) {
                    LatLng latLng = marker.getPosition();
                    mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    marker.showInfoWindow();
                }
            }
        }
    }

}
