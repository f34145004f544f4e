/*
 * Stand-in for AMap's map SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** Makes icons from bitmaps. */
public final class BitmapDescriptorFactory {

    /** The icon showing bitmap, or null without a bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
