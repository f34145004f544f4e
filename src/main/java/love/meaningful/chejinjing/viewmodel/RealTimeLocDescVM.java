/*
 * Backs the real-time location description screen: the user picks one of two map modes, then
 * either agrees or leaves. Agreeing checks the count of real-time location uses against the
 * server-configured free limit; a non-VIP user past the limit gets a dialog offering VIP,
 * otherwise the chosen mode is saved and returned to the calling activity. The use count is first
 * read from preferences and then replaced by the server's value if it arrives.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.houapps.jin.jing.R;

import java.util.Map;

import app.ads.NaviHelper;
import app.data.AppData;
import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;

import love.meaningful.chejinjing.bean.RspLocationTimes;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SpannableUtils;

public class RealTimeLocDescVM extends BaseAppViewModel {
    /**
     * 0 is the fixed-direction mode and 1 the map-rotate mode; the same values are stored in
     * preferences and returned in the result.
     */
    public ObservableInt modeIndex = new ObservableInt(0);
    /**
     * Starts from the locally stored count and may be overwritten later by the asynchronous server
     * reply.
     */
    public int timesUsed = 0;
    public ObservableField<CharSequence> description = new ObservableField<>();
    public ObservableField<CharSequence> disclaimer = new ObservableField<>();
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FragmentActivity activity = getActivity();
            if (R.id.tvModeDirectionFixed == view.getId()) {
                modeIndex.set(0);
            } else if (R.id.tvModeMapRotate == view.getId()) {
                modeIndex.set(1);
            } else if (R.id.tvAgreeAndOpen == view.getId()) {
                int times = AppData.serverConfig.getTimesRealTimeLocLimit();
                // The check uses >, so with a limit of 3 a user with 3 uses may still open it and
                // only a count of 4 or more shows the dialog; a VIP with remaining time always
                // gets through.
                if (timesUsed > times && AppData.user.fetchVipLeftMillis() <= 0) {
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.show();
                    String title = String.format("限%d次免费实时定位", times);
                    SpannableUtils spanUtil = new SpannableUtils();
                    spanUtil.append(String.format("限%d次免费实时定位，您已使用完毕，开通VIP不限制使用次数。", times));
                    spanUtil.append("\n\n程序员小哥哥开发也辛苦，敬请小支持一把。").setFontSize(12, true)
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.gray_text_light));
                    dialog.hideTopBg();
                    // The last two flags set how the dialog can be cancelled; the right button is
                    // the one that opens the VIP page.
                    dialog.setTextsCancelable(title, spanUtil.create(), "取消", "开通VIP", false, true);
                    dialog.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {
                            ReportEvent.onEvent("dialogTimesRealTimeGoVip", "no");
                        }

                        @Override
                        public void onRightClick() {
                            NaviHelper.openVipPage(activity, "RealTimeLocation");
                            ReportEvent.onEvent("dialogTimesRealTimeGoVip", "yes");
                        }
                    });
                } else {
                    // The mode is saved so onCreate can preselect it next time, and also returned
                    // under key_index to the caller.
                    PreferenceUtil.setInt("index_real_time_mode", modeIndex.get());
                    Intent intent = new Intent();
                    intent.putExtra("key_index", modeIndex.get());
                    // RESULT_OK is set only on this path; the disagree button finishes without
                    // setting a result.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            } else if (R.id.tvDisagreeAndQuit == view.getId()) {
                activity.finish();
            }
        }
    };

    public final void loadTimesUsed() {
        // The local count is set before the user check, so even without a logged-in user the limit
        // check has a value to use.
        timesUsed = PreferenceUtil.getInt("times_real_time_location", 0);
        if (AppData.user == null) return;
        Map<String, Object> map = new ArrayMap<>();
        map.put("userAutoId", AppData.user.getId());
        map.put("userId", AppData.user.getUserId());
        // onlyQuery marks the request as a lookup of the current count rather than a new use.
        map.put("onlyQuery", true);
        EasyHttp.doPostDES("chejinjing/location_times_insert.php", map, new GenericsCallback<RspLocationTimes>() {
            @Override
            public void onResponse(BaseResponse<RspLocationTimes> response) {
                if (response == null || response.getData() == null) {
                } else {
                    // Any reply with data replaces the local count; until it arrives, or if it is
                    // missing, the preference value stays in effect.
                    timesUsed = response.getData().getLocTimes();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadTimesUsed();
        int index = PreferenceUtil.getInt("index_real_time_mode", 0);
        // Only the saved value 1 changes the mode; any other stored value leaves the default mode
        // 0.
        if (index == 1) modeIndex.set(1);
        description.set("说明：实时定位，适用于短途近距离、路途路线简单时使用；长距离、路线复杂、拐弯多时建议开启导航模式，进入导航页面有语音播报，驾驶更安全。");
        disclaimer.set("免责声明：\n1. 本产品信息仅供您出行参考，同时请参考道路实际情况驾驶；\n2. 在您驾车时，请避免操作此产品，以免发生人身危险及其他不必要的损失；\n3. 您使用本产品规划路线、实时定位或者导航服务，如果产生任何违章违法行为，以及违反上述忠告而发生的一切损失，全部由您个人承担，本产品不承担任何责任。");
    }
}
