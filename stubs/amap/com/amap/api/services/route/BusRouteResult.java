/*
 * Stand-in for AMap's search SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.services.route;

/** Carried by a RouteSearch callback that the stand-in never makes (it plans drives only). */
public class BusRouteResult {
}
