package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ads.RouteSync;
import app.data.AppData;

import java.util.Map;

import love.meaningful.chejinjing.bean.User;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.MyLog;

/**
 * 接收赠送VIP的广播并刷新VIP信息
 */
public class BroadcastHelper {
    private static final String ACTION_AD_APP_PRESENT_VIP = "love.funny.helpful.chejinjing.DlAdAppPresentVip";

    public static volatile BroadcastHelper instance;

    /**
     * @param existingOnly 为true且实例尚不存在时返回null
     */
    public static BroadcastHelper getInstance(boolean existingOnly) {
        // When existingOnly is true and no instance exists yet, this returns null and creates
        // nothing; only a false argument creates the instance.
        if (existingOnly && null == instance) {
            return null;
        }
        // Double-checked creation relies on the volatile field so that other threads never see a
        // half-built instance.
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null) {
                    instance = new BroadcastHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 注册赠送VIP的广播接收器
     *
     * @param activity 输入参数
     */
    public void register(final FragmentActivity activity) {
        MyLog.print("BroadcastHelper register() called with: activity = [" + activity + "]");
        // The receiver is created and registered at most once until unregister is called, so a
        // second call with another activity does not register again.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    // Any other action reaching this receiver is ignored.
                    if (ACTION_AD_APP_PRESENT_VIP.equals(action)) {
                        MyLog.print("[onReceive called] action:" + action);
                        fetchVipInfo();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_AD_APP_PRESENT_VIP);
            // The receiver stays bound to the activity that registered it, so unregister must be
            // given that same activity.
            activity.registerReceiver(receiver, intentFilter);
        }
    }

    public BroadcastReceiver receiver;

    /**
     * Reads AppData.user on the calling thread, so the user must already be set before a broadcast
     * can trigger this.
     */
    public final void fetchVipInfo() {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", AppData.user.getId());
        EasyHttp.doPostDES("chejinjing/vip_select.php", params, new GenericsCallback<User>() {
            @Override
            public void onResponse(BaseResponse<User> uBaseResponse) {
                // A null response, a non-zero code or empty data leaves the stored VIP state
                // untouched and posts no refresh event.
                if (null != uBaseResponse && uBaseResponse.getCode() == 0 && null != uBaseResponse.getData()) {
                    AppData.user.setVipDatas(uBaseResponse.getData());
                    // The local routes are uploaded only after the new VIP data has been stored,
                    // and listeners are notified last, so they see the updated user.
                    RouteSync.sharedInstance.uploadLocalRoutes();
                    LiveEventBus.get("vip_state_refresh").post(null);
                }
            }
        });
    }

    public void unregister(FragmentActivity activity) {
        // Unregistering happens whenever a receiver exists; it is then cleared so a later
        // register can register again.
        if (null != receiver) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

}
