/*
 * Stand-in for ShareUtil's LoginUtil (me.shaohui:shareutil, not served): sign-in with WeChat
 * (platform 3). WeChat answers a sign-in request in the app's wxapi.WXEntryActivity, which this app
 * doesn't have, so the listener hears a failure: that WeChat is not installed, or that no answer can
 * come back.
 */
package me.shaohui.shareutil;

import android.app.Activity;

import me.shaohui.shareutil.login.LoginListener;

public class LoginUtil {
    public static final int WEIXIN = 3;

    public static void login(Activity activity, int platform, LoginListener listener) {
        if (platform != WEIXIN) {
            listener.loginFailure(new UnsupportedOperationException("login platform " + platform));
        } else if (!CheckUtils.isWeixinInstalled(activity)) {
            listener.loginFailure(new IllegalStateException("WeChat is not installed"));
        } else {
            listener.loginFailure(new IllegalStateException("no WXEntryActivity receives WeChat's answer"));
        }
    }
}
