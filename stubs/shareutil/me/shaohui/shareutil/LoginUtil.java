/*
 * Stand-in for ShareUtil's LoginUtil (me.shaohui:shareutil, not served): WeChat sign-in (platform
 * 3) through the WeChat open SDK; without WeChat installed, or when WeChat refuses the request,
 * the listener is told the sign-in failed.
 */
package me.shaohui.shareutil;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.shaohui.shareutil.login.LoginListener;

public class LoginUtil {

    public static void login(Activity activity, int platform, LoginListener listener) {
        if (!CheckUtils.isWeixinInstalled(activity)) {
            listener.loginFailure(new Exception("微信未安装"));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        if (!WXAPIFactory.createWXAPI(activity, ShareManager.CONFIG.getWxId()).sendReq(req)) {
            listener.loginFailure(new Exception("微信登录请求失败"));
        }
    }
}
