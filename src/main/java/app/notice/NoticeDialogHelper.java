/*
 * Shows a Notice in a CommonDialog and stores the notice's millis in preferences so that an
 * accepted notice is not shown again. A notice with an empty desc is ignored, and one whose
 * positive millis equals the stored value is skipped. The right button either finishes the
 * activity, or opens the notice URL and then either records the millis at once or, for type 1,
 * starts a payment: it posts an order request and opens WeChat pay, and only a later
 * notice_pay_success event records the millis and closes the dialog. The left button never records
 * anything, so a declined notice shows again next time.
 */
package app.notice;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ads.NaviHelper;
import app.data.AppData;
import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;

import love.meaningful.chejinjing.bean.Notice;
import love.meaningful.chejinjing.bean.RspWxPay;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.UiUtils;

/**
 * Description : 公告弹窗辅助类
 *
 */
public class NoticeDialogHelper {

    public static void show(final FragmentActivity activity, BaseAppViewModel viewModel, final Notice notice) {
        if (!TextUtils.isEmpty(notice.getDesc())) {
            // A millis of 0 or less turns this check off, so such a notice shows on every call and
            // is never recorded.
            if (notice.getMillis() > 0) {
                // The millis of the last notice the user accepted, stored with setLong.
                long millis = PreferenceUtil.getLong("notice_dialog_millis");
                if (millis == notice.getMillis()) {
                    //已经显示过
                    return;
                }
            }
            final CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.show();
            commonDialog.setTextsCancelable(notice.getTitle(), notice.getDesc(), notice.getLeftBtn(),
                    notice.getRightBtn(), notice.isCancelable(), notice.isClickDismiss());
            commonDialog.setListener(new DialogClickListener() {
                @Override
                public void onLeftClick() {
                    // Any clickFinish value other than 1 makes the left click do nothing here.
                    if (notice.getClickFinish() == 1) {
                        activity.finish();
                    }
                }

                @Override
                public void onRightClick() {
                    // With clickFinish 1 the activity closes before any URL, payment or millis
                    // storage, so this notice is not recorded and will appear again.
                    if (notice.getClickFinish() == 1) {
                        activity.finish();
                        return;
                    }
                    String url = notice.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        NaviHelper.openWebUrl(activity, url, 0);
                    }
                    if (notice.getType() == 1) {
                        // The observer is bound to the activity's lifecycle and is registered
                        // before the order request, so a payment success that arrives later still
                        // records the notice and closes the dialog.
                        LiveEventBus.get("notice_pay_success").observe(activity, new Observer<Object>() {
                            @Override
                            public void onChanged(Object name) {
                                if (notice.getMillis() > 0) {
                                    PreferenceUtil.setLong("notice_dialog_millis", notice.getMillis());
                                }
                                if (commonDialog != null && commonDialog.isShowing()) {
                                    commonDialog.dismiss();
                                }
                            }
                        });
                        // The loading UI shown here is dismissed in both onError and onResponse.
                        viewModel.showLoadingUI(null);
                        ArrayMap paramsMap = new ArrayMap<>();
                        paramsMap.put("userId", AppData.user.getUserId());
                        paramsMap.put("userAutoId", AppData.user.getId());
                        // The amount is turned into a string with String.valueOf and encrypted
                        // before it is sent; the plain amount is not part of the request.
                        paramsMap.put("feeSecret", SecurityUtil.getInstance().encrypt(String.valueOf(notice.getAmount())));
                        EasyHttp.doPost("chejinjing/pay/order_pay_notice.php", paramsMap, new GenericsCallback<RspWxPay>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                viewModel.dismissLoadingUI();
                                viewModel.showNetError();
                            }

                            @Override
                            public void onResponse(BaseResponse<RspWxPay> response) {
                                viewModel.dismissLoadingUI();
                                // No data, no app response, or a code other than 0 each lead to a
                                // toast with the server message; no payment starts and the dialog
                                // stays open.
                                if (response.getData() == null || response.getData().getAppRsp() == null || response.getCode() != 0) {
                                    UiUtils.showToast(response.getMsg());
                                } else {
                                    //微信支付
                                    NaviHelper.openWxPayEntry(activity, 9, response.getData().getAppRsp());
                                }
                            }
                        });
                    } else if (notice.getMillis() > 0) {
                        // A notice that is not a payment is recorded as soon as the right button
                        // is pressed, after its URL, if any, has been opened.
                        PreferenceUtil.setLong("notice_dialog_millis", notice.getMillis());
                    }
                }
            });
        }
    }
}
