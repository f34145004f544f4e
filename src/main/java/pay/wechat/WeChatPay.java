/*
 * Wraps a WeChat payment request and its result. Builder collects the order fields and build
 * copies them into a new WeChatPay. pay then creates the SDK API, registers the app id and sends a
 * PayReq. The result comes back through handleIntent, which makes the SDK call onResp on this
 * object. onResp reports to the optional callback, so pay must run before handleIntent.
 */
package pay.wechat;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay implements IWXAPIEventHandler {
    public final static String TAG = "b";
    /**
     * Assigned only in pay, so it stays null until pay has run once.
     */
    private IWXAPI api;
    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * Optional; when null, a pay result is only logged.
     */
    private WeChatPay.PayCallback callback;

    public WeChatPay() {
    }

    /**
     * Passes the result intent to the SDK, which calls back onReq or onResp here; fails if pay has
     * not yet created api.
     */
    public void handleIntent(Intent intent) {
        this.api.handleIntent(intent, this);
    }

    /**
     * Each call creates and registers a fresh API instance, then copies every stored field into
     * the request unchanged.
     */
    public void pay() {
        this.api = WXAPIFactory.createWXAPI(this.activity, (String) null);
        this.api.registerApp(this.appId);
        PayReq request = new PayReq();
        request.appId = this.appId;
        request.partnerId = this.partnerId;
        request.prepayId = this.prepayId;
        // The fallback matters only for instances not made by Builder, since Builder defaults this
        // field to the same value.
        request.packageValue = this.packageValue != null ? this.packageValue : "Sign=WXPay";
        request.nonceStr = this.nonceStr;
        request.timeStamp = this.timeStamp;
        request.sign = this.sign;
        this.api.sendReq(request);
    }

    public WeChatPay setCallback(WeChatPay.PayCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5 is the pay response type
        if (baseResp.getType() == 5) {
            Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
            // errCode 0 goes to onSuccess; any other value, negative or positive, goes to onFail,
            // and both receive the raw code.
            if (this.callback != null) {
                if (baseResp.errCode == 0) {
                    this.callback.onSuccess(baseResp.errCode);
                } else {
                    this.callback.onFail(baseResp.errCode);
                }
            }
        }
    }

    public interface PayCallback {
        void onSuccess(int errCode);

        void onFail(int errCode);
    }

    /**
     * Setters return the builder for chaining. No setter exists for packageValue, so built
     * instances always carry its default.
     */
    public static class Builder {
        private Activity activity;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue = "Sign=WXPay";
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder() {
        }

        /**
         * Copies fields as they are, with no checks; any setter never called leaves that field
         * null in the result.
         */
        public WeChatPay build() {
            WeChatPay pay = new WeChatPay();
            pay.activity = this.activity;
            pay.appId = this.appId;
            pay.partnerId = this.partnerId;
            pay.prepayId = this.prepayId;
            pay.packageValue = this.packageValue;
            pay.nonceStr = this.nonceStr;
            pay.timeStamp = this.timeStamp;
            pay.sign = this.sign;
            return pay;
        }

        public WeChatPay.Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WeChatPay.Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WeChatPay.Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WeChatPay.Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WeChatPay.Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WeChatPay.Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WeChatPay.Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }
    }
}
