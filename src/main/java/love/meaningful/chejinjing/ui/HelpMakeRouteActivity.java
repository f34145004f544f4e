/*
 * Builds the route-planning help texts from server config, makes two of them copy a WeChat id to
 * the clipboard when tapped, and reports the visit with its key_source. Activity results and new
 * intents are passed on to HelpMakeRouteModel.
 */
package love.meaningful.chejinjing.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.houapps.jin.jing.R;

import app.ui.binding.HelpMakeRouteBinding;
import app.data.AppData;

import love.meaningful.chejinjing.viewmodel.HelpMakeRouteModel;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class HelpMakeRouteActivity extends BaseAppMVVMActivity<HelpMakeRouteBinding, HelpMakeRouteModel> {

    @Override
    public HelpMakeRouteModel createViewModel() {
        mViewModel = new HelpMakeRouteModel();
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_make_route;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        SpannableUtils builder = new SpannableUtils();
        builder.append("为您避免扣1分+100元的罚款。\n");
        builder.append("若24小时内没有规划成功，付款一定退回。").setBold();
        mBinding.stepSevenText.setText(builder.create());

        // The expedite and customer-service texts are built only if both the fast-minute and
        // fast-price values are zero or more; otherwise the first step text is hidden and the
        // ninth keeps its layout text.
        if (AppData.serverConfig.getRouteMakeFastMinute() >= 0 && AppData.serverConfig.getRouteMakeFastPrice() >= 0) {
            // wxId is read once here, so a tap copies the id as it was when initialize ran, while
            // the ninth step reads the service id again on each tap.
            final String wxId = AppData.serverConfig.getServiceRouteWxId();
            SpannableUtils builder2 = new SpannableUtils();
            // %d takes the fast-minute value, so 30 gives a line promising completion within 30
            // minutes.
            builder2.append(String.format("加急，%d分钟内规划完成，有加急小费。\n", AppData.serverConfig.getRouteMakeFastMinute()));
            builder2.append("一般当日19~23点规划。有问题请加");
            builder2.append(String.format("微信%s>", wxId)).setUnderline();
            mBinding.stepOneText.setText(builder2.create());
            mBinding.stepOneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty id makes the tap do nothing, with no toast.
                    if (!TextUtils.isEmpty(wxId)) {
                        CommonUtil.copy(BaseApplication.getInstance(), wxId);
                        UiUtils.showLongToast("微信号 " + wxId + " 已复制");
                    }
                }
            });

            SpannableUtils builder3 = new SpannableUtils();
            builder3.append("如果" + AppData.serverConfig.getDtMakeRoute() + "内产生违章，付款退回，上报违章加");
            builder3.append("客服微信>").setUnderline();
            mBinding.stepNineText.setText(builder3.create());
            mBinding.stepNineText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(AppData.serverConfig.getServiceWxId())) {
                        CommonUtil.copy(BaseApplication.getInstance(), AppData.serverConfig.getServiceWxId());
                        UiUtils.showLongToast("客服微信 " + AppData.serverConfig.getServiceWxId() + " 已复制");
                    }
                }
            });
        } else {
            mBinding.stepOneText.setVisibility(View.GONE);
        }

        // A missing key_source is reported as "0".
        ReportEvent.onEvent("GoHelpMakeRouteAty", String.valueOf(getIntent().getIntExtra("key_source", 0)));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the model handles the result.
        mViewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLog.d("onNewIntent() called with: intent = [" + intent + "]");
        if(mViewModel != null) {
            mViewModel.handleNewIntent(intent);
        }
    }
}
