/*
 * Stand-in for ShareUtil's ShareUtil (me.shaohui:shareutil, not served): shares to WeChat through
 * the WeChat open SDK (platform 3 a chat, 4 the moments); without WeChat installed the listener
 * is told the share failed.
 */
package me.shaohui.shareutil;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    public static void shareImage(Context context, int platform, String imagePath, ShareListener listener) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imagePath);
        send(context, platform, new WXMediaMessage(imageObject), listener);
    }

    /**
     * Hands the message to WeChat; the listener (may be null) hears of a failure at once, and of
     * a success once WeChat has taken the message.
     */
    public static void send(Context context, int platform, WXMediaMessage message, ShareListener listener) {
        if (!CheckUtils.isWeixinInstalled(context)) {
            if (listener != null) {
                listener.shareFailure(new Exception("微信未安装"));
            }
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = platform == 4 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sent = WXAPIFactory.createWXAPI(context, ShareManager.CONFIG.getWxId()).sendReq(req);
        if (listener != null) {
            if (sent) {
                listener.shareSuccess();
            } else {
                listener.shareFailure(new Exception("分享失败"));
            }
        }
    }
}
