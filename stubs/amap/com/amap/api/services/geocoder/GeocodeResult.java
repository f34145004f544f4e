/*
 * Stand-in for AMap's search SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.services.geocoder;

/** The result of a forward geocode, which the stand-in never makes (the code only reverse-geocodes). */
public class GeocodeResult {
}
