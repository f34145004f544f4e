/*
 * Starts a WeChat payment from a PayWxBean carried in the launching intent and broadcasts the
 * result. onCreate reads the pay type and the bean, and goWechatPay builds a WeChatPay request
 * from the bean's fields plus the app id from ShareConfig, attaches a callback and calls pay().
 * The request is kept in wechatPayReq so that a later intent arriving through onNewIntent can be
 * handed to its handleIntent. On success the callback posts a LiveEventBus event chosen by
 * mPayType, and on failure it shows a toast; either way the activity finishes.
 */
package love.funny.helpful.chejinjing.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import pay.wechat.WeChatPay;

import love.meaningful.chejinjing.bean.PayWxBean;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.UiUtils;

import me.shaohui.shareutil.ShareConfig;

public class WXPayEntryActivity extends AppCompatActivity {
    public WeChatPay wechatPayReq;
    public int mPayType;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the screen closes without
        // any visible animation.
        overridePendingTransition(0, 0);
    }

    public void goWechatPay(PayWxBean wxBean) {
        String appId = ShareConfig.instance().getWxId();
        String partnerid = wxBean.getPartnerid();
        String prepayId = wxBean.getPrepayid();
        String noncestr = wxBean.getNoncestr();
        // Appending "" turns the timestamp into the String that the builder's setter takes.
        String timestamp = wxBean.getTimestamp() + "";
        String sign = wxBean.getSign();

        WeChatPay.Builder builder = new WeChatPay.Builder();
        builder.setActivity(this);
        builder.setAppId(appId);
        builder.setPartnerId(partnerid);
        builder.setPrepayId(prepayId);
        builder.setNonceStr(noncestr);
        builder.setTimeStamp(timestamp);
        builder.setSign(sign);
        wechatPayReq = builder.build();

        wechatPayReq.setCallback(new WeChatPay.PayCallback() {
            @Override
            public void onSuccess(int code) {
                MyLog.print("onPaySuccess  code" + code);
                // Types 1 and 3 both set the pay_make_route preference to 1 and post
                // make_route_pay_success, with the type itself as the payload. Any type not listed
                // here posts nothing but still finishes.
                if (mPayType == 0) {//充值会员
                    LiveEventBus.get("vip_pay_success").post(null);
                } else if (mPayType == 1) {//生成路线
                    PreferenceUtil.setInt("pay_make_route", 1);
                    LiveEventBus.get("make_route_pay_success", Integer.class).post(1);
                } else if (mPayType == 3) {//生成路线
                    PreferenceUtil.setInt("pay_make_route", 1);
                    LiveEventBus.get("make_route_pay_success", Integer.class).post(3);
                } else if (mPayType == 2) {//导航
                    LiveEventBus.get("navi_route_pay_success").post(null);
                } else if (mPayType == 9) {//开通消息通知权限
                    LiveEventBus.get("notice_pay_success").post(null);
                }
                WXPayEntryActivity.this.finish();
            }

            @Override
            public void onFail(int errorCode) {
                MyLog.e("onPayFailure  errorCode" + errorCode);
                WXPayEntryActivity.this.finish();
                UiUtils.showToast("呜呜~支付失败");
            }
        });
        wechatPayReq.pay();
        if (wxBean != null) {
            MyLog.print("wxPay toString:" + wxBean.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key_type extra falls back to 0, so the VIP success event is what gets posted.
        mPayType = getIntent().getIntExtra("key_type", 0);
        Parcelable object = getIntent().getParcelableExtra("key_object");
        // The instanceof test is also false when the extra is absent, so a missing bean gives the
        // error toast and an immediate finish.
        if (object instanceof PayWxBean) {
            goWechatPay((PayWxBean) object);
        } else {
            UiUtils.showToast("发生错误");
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls see this newest intent instead
        // of the one that created the activity.
        setIntent(intent);
        int type = intent.getIntExtra("key_type", -1);
        // The default of -1 means an intent without key_type keeps the type read in onCreate; only
        // a non-negative value replaces it.
        if (type >= 0) {
            mPayType = type;
        }

        MyLog.print("WXPayEntryActivity onNewIntent intent: " + intent);
        handlePayResult(intent);
    }

    public void handlePayResult(Intent intent) {
        // No request exists if onCreate took the error path, so such intents are ignored.
        if (wechatPayReq != null) {
            wechatPayReq.handleIntent(intent);
        }
    }
}
