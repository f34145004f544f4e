/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

/** The outcome of a route calculation: error code (0 on success) and the ids of the routes found. */
public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, int[] routeid) {
        this.errorCode = errorCode;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
