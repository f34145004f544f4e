/*
 * Holds the share configuration set by init, which CheckUtils reads.
 */
package me.shaohui.shareutil;

public class ShareManager {
    public static ShareConfig CONFIG;
    public static boolean isInit;

    public static void init(ShareConfig config) {
        isInit = true;
        CONFIG = config;
    }
}
