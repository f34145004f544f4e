/*
 * Stand-in for AMap's map SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A marker on a map (or, made with a null map, one kept off any map) until removed. Its title,
 * snippet, position, visibility and drag state live in its options; the map shows one info window
 * at a time.
 */
public class Marker {
    private static int lastId;

    private final AMap map;
    private final MarkerOptions options;
    private final String id;
    private Object object;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options, String id) {
        this.map = map;
        this.options = options;
        this.id = id != null ? id : "Marker" + (++lastId);
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
        if (!visible) {
            infoWindowShown = false;
        }
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    public void setDraggable(boolean draggable) {
        options.draggable(draggable);
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Shows this marker's info window and hides any other one open on the same map. */
    public void showInfoWindow() {
        if (map != null) {
            for (Marker other : map.getMapScreenMarkers()) {
                other.infoWindowShown = false;
            }
        }
        infoWindowShown = !removed && isVisible();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Takes the marker off its map. */
    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    public boolean isRemoved() {
        return removed;
    }
}
