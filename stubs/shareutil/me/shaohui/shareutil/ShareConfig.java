/*
 * Stand-in for ShareUtil's ShareConfig (me.shaohui:shareutil, not served): the WeChat app id that
 * ShareManager hands to the share, login and pay calls.
 */
package me.shaohui.shareutil;

public class ShareConfig {
    private static final ShareConfig INSTANCE = new ShareConfig();
    private String wxId;

    public static ShareConfig instance() {
        return INSTANCE;
    }

    public ShareConfig wxId(String id) {
        wxId = id;
        return this;
    }

    public String getWxId() {
        return wxId;
    }
}
