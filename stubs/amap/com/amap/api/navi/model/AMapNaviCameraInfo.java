/*
 * Stand-in for AMap's navigation SDK class of the same name (stubs/amap): AMap's servers and
 * native engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.navi.model;

/** Carried by an AMapNaviListener callback that the stand-in's engine never makes. */
public class AMapNaviCameraInfo {
}
