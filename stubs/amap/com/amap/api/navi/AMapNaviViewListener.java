/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi;

/** What the navigation view's buttons report: the callbacks the project's screen implements. */
public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviViewShowMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int type);
}
