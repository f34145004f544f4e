/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

/** The car a route is planned for: its plate number and whether plate restrictions apply. */
public class AMapCarInfo {
    private String carNumber;
    private boolean restriction;

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }
}
