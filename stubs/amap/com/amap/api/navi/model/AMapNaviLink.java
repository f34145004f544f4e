/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

/** A road link of a step. The straight-segment model knows no roads, so its name is empty. */
public class AMapNaviLink {
    public String getRoadName() {
        return "";
    }
}
