/*
 * Stand-in for AMap's location SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix. The stand-in has no positioning: the device position is the one that the Java
 * system property {@code amap.location} gives as "latitude,longitude", by default Tiananmen in
 * central Beijing; it is read afresh for every fix.
 */
public class AMapLocation extends Location {
    public static final String SETTING = "amap.location";
    public static final String DEFAULT_POSITION = "39.908722,116.397499";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a good fix: a fix from the setting never fails. */
    public int getErrorCode() {
        return 0;
    }

    /** A fix at the position the setting gives now. */
    public static AMapLocation fromSetting() {
        String[] parts = System.getProperty(SETTING, DEFAULT_POSITION).split(",");
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
