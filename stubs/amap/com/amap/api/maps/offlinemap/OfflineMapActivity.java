/*
 * Stand-in for AMap's map SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.maps.offlinemap;

import android.app.Activity;

/**
 * AMap's offline-map download screen. Offline map data comes from AMap's servers, which can't be
 * reached here, so this is a plain screen with nothing to download.
 */
public class OfflineMapActivity extends Activity {
}
