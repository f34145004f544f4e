/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

import java.util.List;

/** A calculated route: its steps, total length in metres and time in seconds. */
public class AMapNaviPath {
    private final List<AMapNaviStep> steps;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(List<AMapNaviStep> steps, int allLength, int allTime) {
        this.steps = steps;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    /** The route's label; the only route the stand-in calculates is the recommended one. */
    public String getLabels() {
        return "推荐";
    }
}
