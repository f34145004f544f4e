/*
 * Stand-in for AMap's search SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.services.core;

/** A failure of the search SDK. */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
