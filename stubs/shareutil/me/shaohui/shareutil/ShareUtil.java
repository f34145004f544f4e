/*
 * Stand-in for ShareUtil's ShareUtil (me.shaohui:shareutil, not served): shares an image file to a
 * WeChat chat (platform 3) or Moments (4) through the WeChat SDK, which reports failure when WeChat
 * is not installed.
 */
package me.shaohui.shareutil;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {
    public static final int WEIXIN = 3;
    public static final int WEIXIN_TIMELINE = 4;

    public static void shareImage(Context context, int platform, String imagePath, ShareListener listener) {
        Exception failure = null;
        if (platform != WEIXIN && platform != WEIXIN_TIMELINE) {
            failure = new UnsupportedOperationException("share platform " + platform);
        } else if (!CheckUtils.isWeixinInstalled(context)) {
            failure = new IllegalStateException("WeChat is not installed");
        } else {
            WXImageObject image = new WXImageObject();
            image.setImagePath(imagePath);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img" + System.currentTimeMillis();
            req.message = new WXMediaMessage(image);
            req.scene = platform == WEIXIN ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            IWXAPI api = WXAPIFactory.createWXAPI(context, ShareManager.CONFIG.getWxId());
            if (!api.sendReq(req)) {
                failure = new IllegalStateException("WeChat refused the share");
            }
        }
        if (listener != null) {
            if (failure == null) {
                listener.shareSuccess();
            } else {
                listener.shareFailure(failure);
            }
        }
    }
}
