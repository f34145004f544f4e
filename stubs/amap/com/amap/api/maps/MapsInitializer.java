/*
 * Stand-in for AMap's MapsInitializer (stubs/amap): AMap's SDK can't be had here. It keeps the
 * privacy-compliance answers the app gives before any map work.
 */
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
