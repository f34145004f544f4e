/*
 * Shows the VIP purchase screen and reports entry with its source. Leaving without paying is
 * reported from finish. Static helpers let other screens pulse a view or fill the bind-hint text
 * from the user's bind and VIP state. When admin mode is enabled, a long press on the title bar
 * opens an edit dialog with a VipGrantCallback. presentVip posts a VIP grant for a user to the
 * server and closes the given dialog on success.
 */
package love.meaningful.chejinjing.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.houapps.jin.jing.R;

import app.ui.binding.VipBinding;
import app.ui.EditDialog;
import app.ui.VipGrantCallback;
import app.ads.RouteAdminHelper;
import app.ads.NaviHelper;
import app.data.AppData;

import love.meaningful.chejinjing.viewmodel.VipViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class VipActivtiy extends BaseAppMVVMActivity<VipBinding, VipViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public VipViewModel createViewModel() {
        mViewModel = new VipViewModel();
        return mViewModel;
    }

    /**
     * Any exit that goes through finish reports through postPayPageNoPay before closing.
     */
    @Override
    public void finish() {
        mViewModel.postPayPageNoPay();
        super.finish();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        mBinding.tvBindWxHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviHelper.openSettings(VipActivtiy.this);
            }
        });
        String from = getIntent().getStringExtra("key_source");
        ReportEvent.onEvent("EnterVipPay", from);
        // The long press is wired only when titleBar exists and RouteAdminHelper reports admin
        // mode.
        if (mBinding.titleBar != null && RouteAdminHelper.getInstance().getAdminEnabled()) {
            mBinding.titleBar.setOnLongClickListener(v -> {
                // The dialog is shown first, then given up to six lines, the prompt and a
                // VipGrantCallback. Returning true consumes the long press.
                final EditDialog ed = new EditDialog(this);
                ed.show();
                ed.setMaxLines(6);
                ed.setTitleAndInput("赠送VIP(92,31)","第一行输入车友ID\n第二行输入赠送天数(92,31)\n第三行输入来源，默认来源违章14，因规划路线协商赠送12，私人赠送19",null,100);
                ed.setListener(new VipGrantCallback(this, ed));
                return true;
            });
        }
    }

    /**
     * Scales the view to 1.6x and back on both axes together. A repeat count of 2 plays each 600
     * ms cycle three times, about 1.8 s in all.
     */
    public static void pulseView(View tvVipLabel){
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(tvVipLabel,"scaleX",1f, 1.28f,1.6f, 1.28f,1f);
        objectAnimatorX.setRepeatCount(2);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(tvVipLabel,"scaleY",1f, 1.28f,1.6f,1.28f,1f);
        objectAnimatorY.setRepeatCount(2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorX,objectAnimatorY);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    /**
     * With no stored Wx open id, VIP users get a larger, VIP-colored, pulsing underlined prompt.
     * Non-VIP users without an id get an added note in the hint color. A stored id gives a plain
     * line in the hint color. active is only logged.
     */
    public static void refreshBindWxHint(TextView tvVipLabel, int active) {
        SpannableUtils spannableUtils = new SpannableUtils();
        tvVipLabel.setTextSize(14f);
        if (TextUtils.isEmpty(AppData.user.getWxOpenId())) {
            if (AppData.user.fetchVipLeftMillis() > 0) {
                String hint = "建议VIP用户";
                spannableUtils.append(hint).append("绑定微信>").setUnderline();
                tvVipLabel.setTextColor(ContextCompat.getColor(tvVipLabel.getContext(), R.color.vip_color));
                tvVipLabel.setTextSize(16f);
                pulseView(tvVipLabel);
            } else {
                String hint = "建议VIP用户";
                spannableUtils.append(hint).append("绑定微信").setUnderline().append("(先开通VIP/先绑定都可以)");
                tvVipLabel.setTextColor(ContextCompat.getColor(tvVipLabel.getContext(), R.color.hint_text_color));
            }
            // LinkMovementMethod lets spans in the built text react to taps.
            tvVipLabel.setMovementMethod(LinkMovementMethod.getInstance());
            tvVipLabel.setText(spannableUtils.create());
        } else {
            tvVipLabel.setTextColor(ContextCompat.getColor(tvVipLabel.getContext(), R.color.hint_text_color));
            String hint = "VIP用户换手机再次绑定微信可同步数据";
            tvVipLabel.setText(hint);
        }
        MyLog.print("refreshBindWxVip:"+active);
    }

    public final void presentVip(int userId, int days, int source, Dialog vipDialog) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // The secret encrypts the admin's own user id and the current millis joined by an
        // underscore, so each request carries a different value.
        String secret = SecurityUtil.getInstance().encrypt(AppData.user.getUserId() + "_" + System.currentTimeMillis());
        arrayMap.put("secret", secret);
        arrayMap.put("adminUserId", AppData.user.getUserId());
        arrayMap.put("userId", userId);
        arrayMap.put("source", source);
        arrayMap.put("dayNum", days);

        String api = "chejinjing/add_vip_by_rules.php";
        EasyHttp.doPost(api, arrayMap, new GenericsCallback() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                UiUtils.showToast("Present Vip Error Throwable");
                MyLog.printError(throwable);
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponse baseResponse) {
                // Code 0 means success and closes the dialog if it is still showing; any other
                // code shows the server message and leaves the dialog open.
                if (baseResponse.getCode() == 0) {
                    UiUtils.showLongToast("Present Vip Success, id:" + userId);
                    if (vipDialog != null && vipDialog.isShowing()) {
                        vipDialog.dismiss();
                    }
                } else {
                    UiUtils.showToast("Present Vip Error: " + baseResponse.getMsg());
                }
            }
        });
    }
}
