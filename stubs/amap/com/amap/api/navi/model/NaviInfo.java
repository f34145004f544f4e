/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

/** Guidance during navigation: the current step and the distance (m) and time (s) left. */
public class NaviInfo {
    private final int curStep;
    private final int pathRetainDistance;
    private final int pathRetainTime;

    public NaviInfo(int curStep, int pathRetainDistance, int pathRetainTime) {
        this.curStep = curStep;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public int getCurStep() {
        return curStep;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
