/*
 * Stand-in for AMap's map SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.maps;

/** A failure of the map or navigation SDK. */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
