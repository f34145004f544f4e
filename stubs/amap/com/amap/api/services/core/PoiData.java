/*
 * Part of the AMap stand-in (stubs/amap), not an AMap class: AMap's search answers from its
 * servers, which can't be reached here, so the stand-in's searches answer from a data file.
 */
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The points of interest of the class-path file /com/amap/api/services/pois.json (names,
 * addresses, districts, business areas and positions in Beijing, city code 010) that PoiSearch,
 * Inputtips and GeocodeSearch answer from.
 */
public final class PoiData {

    /** Every point in the file, as new items. */
    public static List<PoiItem> all() {
        try (InputStream in = PoiData.class.getResourceAsStream("/com/amap/api/services/pois.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            List<PoiItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject poi = array.getJSONObject(i);
                PoiItem item = new PoiItem(poi.getString("id"),
                        new LatLonPoint(poi.getDouble("lat"), poi.getDouble("lng")),
                        poi.getString("name"), poi.getString("address"));
                item.setAdName(poi.getString("district"));
                item.setBusinessArea(poi.getString("area"));
                items.add(item);
            }
            return items;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("AMap stand-in: can't read pois.json", e);
        }
    }

    /**
     * The points whose name or address holds the keyword (ignoring case). A city limit to a city
     * other than Beijing ("010", "110000", "北京…", "beijing" or none) finds nothing.
     */
    public static List<PoiItem> find(String keyword, String city, boolean cityLimit) {
        List<PoiItem> found = new ArrayList<>();
        boolean beijing = city == null || city.isEmpty() || "010".equals(city) || "110000".equals(city)
                || city.startsWith("北京") || "beijing".equalsIgnoreCase(city);
        if (keyword == null || keyword.trim().isEmpty() || (cityLimit && !beijing)) {
            return found;
        }
        String key = keyword.trim().toLowerCase();
        for (PoiItem item : all()) {
            if (item.getTitle().toLowerCase().contains(key) || item.getSnippet().toLowerCase().contains(key)) {
                found.add(item);
            }
        }
        return found;
    }
}
