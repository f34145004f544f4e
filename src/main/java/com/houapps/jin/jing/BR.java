package com.houapps.jin.jing;

/**
 * Binding variable ids (written by the data binding compiler in a Gradle build), as the app
 * mapper's InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int clickPoiListener = 2;
    public static final int item = 3;
    public static final int itemClickListener = 4;
    public static final int longClickListener = 5;
    public static final int type = 6;
    public static final int viewModel = 7;
}
