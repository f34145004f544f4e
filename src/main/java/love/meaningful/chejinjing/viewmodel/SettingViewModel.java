/*
 * Backs the settings screen with observable state for data binding and one click listener that
 * routes each tapped view id to its action. Those actions persist choices in preferences, announce
 * changes on LiveEventBus and call server endpoints. Account changes go through a chain of calls:
 * binding, unbinding or leaving the account reaches the server, then updates the shared
 * AppData.user and the user field, and may call requestVipSelect, which syncs routes and then
 * clearUserCache. Loading UI is shown before each of these requests and dismissed in its
 * callbacks. Several promotional items are gated by comparing the current time with one fixed
 * millisecond cutoff.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.core.ErrorLogger;
import app.async.AppUpdateChecker;
import app.async.AsyncLoader;
import app.async.ResultCallback;
import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;
import app.dialog.listener.ResultListener;
import app.data.AppData;
import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;
import app.ads.NaviHelper;
import app.ads.RouteSync;
import app.ui.EditDialog;
import app.ui.dialog.BindWeixinDialog;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.UUID;

import love.meaningful.chejinjing.bean.AdBasicBean;
import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.BjLimitRule;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.ui.AboutActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.Encryption;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

import me.shaohui.shareutil.LoginUtil;
import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;

/**
 * Fields are read by the layout through data binding, so each change must go through the
 * observable setters for the view to update.
 */
public class SettingViewModel extends BaseAppViewModel {
    /**
     * Both flags are only loaded from the play_audio_start and play_audio_navi preferences in
     * onCreate and are not written anywhere in this class.
     */
    public ObservableBoolean playAudioStart = new ObservableBoolean();
    public ObservableBoolean playAudioNavi = new ObservableBoolean();

    /**
     * Starts true, so the first check in onCreate always takes its server-config path rather than
     * the negated flag.
     */
    public ObservableBoolean realTimeLocBtnShown = new ObservableBoolean(true);
    public ObservableField<User> user = new ObservableField<>();
    public ObservableField<String> lastCarNumbers = new ObservableField<>();

    public ObservableField<AdBasicBean> adBasic = new ObservableField<>();
    public ObservableBoolean adShown = new ObservableBoolean(false);
    /**
     * Stays null until requestBjLimitRule parses a non-empty result, and a later empty or failed
     * reply keeps the previous list.
     */
    public List<BjLimitBean> bjLimitList;

    /**
     * Silently does nothing until the limit rules have loaded, so an early tap on the car number
     * row shows only the editor.
     */
    public final void showBjLimitDialog() {
        if (bjLimitList == null) {
            return;
        }
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.show();
        String text = NaviHelper.buildLimitText(bjLimitList);
        dialog.setTextsFull("北京尾号限行", text, null, "我知道了", true, true, false);
    }

    /**
     * Only onCreate changes this, and only before the fixed cutoff time, so after it the bottom ad
     * stays GONE.
     */
    public ObservableInt bottomAdVisibility = new ObservableInt(View.GONE);

    @Override
    public void onCreate() {
        super.onCreate();

        // Publishes the process-wide AppData.user object itself, so later mutations of
        // AppData.user need notifyChange to reach the view.
        user.set(AppData.user);
        // The stored preference is used when the server config is missing or its flag is 0.
        // Otherwise the button is forced hidden. Stored 0 (the default) gives shown and -1 gives
        // hidden, because the test is >= 0.
        if (!realTimeLocBtnShown.get() || AppData.serverConfig == null || AppData.serverConfig.getRealTimeLocBtnShow() == 0) {
            int visibility = PreferenceUtil.getInt("SettingShowHomeRealTimeLocBtn", 0);
            realTimeLocBtnShown.set(visibility >= 0);
        } else {
            realTimeLocBtnShown.set(false);
        }
        playAudioStart.set(PreferenceUtil.getBoolean("play_audio_start", false));
        playAudioNavi.set(PreferenceUtil.getBoolean("play_audio_navi", false));

        // Before the cutoff, the bottom ad is shown for three fixed userId values or for one
        // device manufacturer. At or after the cutoff it keeps its GONE default.
        if (System.currentTimeMillis() < 1689930001000L) {
            if ("vivo".equals(AppData.userId) || "store360".equals(AppData.userId) || "xiaomi".equals(AppData.userId)) {
                bottomAdVisibility.set(View.VISIBLE);
            } else if ("OPPO".equals(Build.MANUFACTURER)) {
                bottomAdVisibility.set(View.VISIBLE);
            }

            if (MyLog.isDebug) {
                MyLog.print("Build.MANUFACTURER:" + Build.MANUFACTURER);
            }
        }

        // Null or empty both show the placeholder text, so the row never binds an empty value.
        String carNumber = PreferenceUtil.getString("last_car_numbers");
        if (TextUtils.isEmpty(carNumber)) {
            lastCarNumbers.set("尚未设置");
        } else {
            lastCarNumbers.set(carNumber);
        }
        // Both requests are asynchronous and only fill their fields when they succeed, so the
        // screen first renders without limit rules or an ad.
        requestBjLimitRule();
        requestAdBottom();
        // The ad push switch is only made visible before the cutoff, and its state defaults to
        // enabled when the preference was never written.
        if (System.currentTimeMillis() < 1689930001000L) {
            adPushVisible.set(true);
            adPushEnabled.set(PreferenceUtil.getBoolean("key_is_open_ad_push", true));
        }
    }

    /**
     * Loads the settings-page ad, sending the stored interaction value as the clicked parameter: 0
     * untouched, 1 after the image was opened, -1 after it was closed.
     */
    public final void requestAdBottom() {
        int clickedValue = PreferenceUtil.getInt("ad_setting_bottom", 0);
        // Only a closed ad (-1) triggers the back-off. A clicked ad (1) is always requested again.
        boolean cached = clickedValue < 0;
        if (cached) {
            // 关闭广告后三天内不再请求
            long cacheTime = 24 * 60 * 60 * 1000 * 3L;
            long closeTime = PreferenceUtil.getLong("ad_setting_close_millis");
            // The window is 24*60*60*1000 = 86,400,000 ms, times 3L = 259,200,000 ms. For example,
            // an ad closed 2 days ago gives 172,800,000 ms, which is under the window, so no
            // request is made.
            if (System.currentTimeMillis() - closeTime < cacheTime) {
                MyLog.print("SettingActivity reqAdBottom not request.");
                return;
            }
        }

        // Before the cutoff time no request is made at all, so adShown keeps its false default.
        if (System.currentTimeMillis() < 1689930001000L) {
            MyLog.print("SettingActivity reqAdBottom not request.");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("clicked", String.valueOf(clickedValue));
        EasyHttp.doGet("chejinjing/ad_setting.php", params, new GenericsCallback<AdBasicBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adShown.set(false);
            }

            @Override
            public void onResponse(BaseResponse<AdBasicBean> response) {
                // The ad is shown only when the code is 0, data is present and the image URL is
                // non-empty. Any other reply or an error hides it.
                if (response != null && response.getCode() == 0 && response.getData() != null && !TextUtils.isEmpty(response.getData().getImageUrl())) {
                    adShown.set(true);
                    adBasic.set(response.getData());
                } else {
                    adShown.set(false);
                }
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. Views without a branch do nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if (R.id.ivActionHomeRealTimeLoc == v.getId()) {
                // Toggling is allowed while the button is shown, so the user can always hide it,
                // or when the server config is absent or its flag is 0. Otherwise the feature is
                // reported as removed and forced off.
                if (realTimeLocBtnShown.get() || AppData.serverConfig == null || AppData.serverConfig.getRealTimeLocBtnShow() == 0) {
                    realTimeLocBtnShown.set(!realTimeLocBtnShown.get());
                    if (realTimeLocBtnShown.get()) {
                        // Writes the same 0/-1 encoding that onCreate reads, and posts the new
                        // state so the home screen can follow without reloading preferences.
                        PreferenceUtil.setInt("SettingShowHomeRealTimeLocBtn", 0);
                        LiveEventBus.get("setting_home_btn_real_time_loc", Boolean.class).post(true);
                    } else {
                        PreferenceUtil.setInt("SettingShowHomeRealTimeLocBtn", -1);
                        LiveEventBus.get("setting_home_btn_real_time_loc", Boolean.class).post(false);
                    }
                } else {
                    UiUtils.showLongToast("开启实时定位功能已下架");
                    realTimeLocBtnShown.set(false);
                    LiveEventBus.get("setting_home_btn_real_time_loc", Boolean.class).post(false);
                }
            } else if (R.id.layoutBindWeixin == v.getId() || R.id.ivBindWeixin == v.getId()) {
                // A non-empty wxOpenId means the account is already bound, so the tap leads to an
                // unbind confirmation. Otherwise it starts the login flow to bind.
                if (!TextUtils.isEmpty(user.get().getWxOpenId())) { // 已绑定微信，提示解绑
                    BindWeixinDialog bindDialog = new BindWeixinDialog();
                    bindDialog.show(getActivity().getSupportFragmentManager());
                    bindDialog.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            CommonDialog dialog2 = new CommonDialog(getActivity());
                            dialog2.show();
                            String msg = "确定解绑吗？解除绑定后，换手机无法微信登录，不能同步路线、VIP等数据。";
                            dialog2.setTextsFull(null, msg, "取消", "确定解绑", true, true, false);
                            dialog2.hideTopBg();
                            dialog2.setListener(new DialogClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    showLoadingUI(null);
                                    // The loading UI shown here is dismissed in
                                    // requestUnbindWeixin's callbacks.
                                    requestUnbindWeixin(user.get().getWxOpenId());
                                }
                            });
                        }
                    });
                } else {
                    // Shown before login so the spinner covers both the external login and the
                    // following bind request. Failure or cancel dismiss it here, and success
                    // leaves it for requestBindWeixin's callbacks.
                    showLoadingUI(null);
                    MyLog.print("LoginUtil.login called");
                    LoginUtil.login(getActivity(), 3, new LoginListener() {
                        @Override
                        public void loginSuccess(LoginResult result) {
                            MyLog.d("loginSuccess() called with: result = [" + result + "]");
                            // Forwards the login's openId, nickname and avatar URL to the bind
                            // request as they are.
                            requestBindWeixin(result.getUserInfo().getOpenId(), result.getUserInfo().getNickname(), result.getUserInfo().getHeadImageUrl());
                        }

                        @Override
                        public void loginFailure(Exception e) {
                            MyLog.e("loginFailure() called with: e = [" + e + "]");
                            dismissLoadingUI();
                        }

                        @Override
                        public void loginCancel() {
                            MyLog.d("loginCancel() called");
                            dismissLoadingUI();
                        }
                    });
                }
            } else if (R.id.layoutCarNumsLast == v.getId()) {
                // The stored value is read before the editor opens so that the limit dialog can be
                // created before the editor when no number is set, or after it otherwise.
                String now = PreferenceUtil.getString("last_car_numbers");
                if (TextUtils.isEmpty(now)) {
                    showBjLimitDialog();
                }
                String title = "设置车牌尾号";
                String content = "点此输入数字或字母\n" + "外地车在五环内(含主路)尾号限行\n" + "在北京尾号是字母按0执行";
                EditDialog editDialog = new EditDialog(activity);
                editDialog.show();
                editDialog.setTitleAndInput(title, content, null, 1);
                editDialog.setListener(new ResultListener() {
                    @Override
                    public void onResult(String s, boolean b) {
                        // Input is trimmed and must be exactly one character. For example " 7 " is
                        // saved as "7", while "AB" or blank input shows a toast and keeps the
                        // dialog open.
                        if (s == null || s.trim().length() != 1) {
                            UiUtils.showToast("不能为空，限一个字符");
                            return;
                        }
                        String value = s.trim();
                        PreferenceUtil.setString("last_car_numbers", value);
                        lastCarNumbers.set(value);
                        editDialog.dismiss();
                    }
                });
                // Marked as seen whenever the editor opens, whether or not a value is saved.
                PreferenceUtil.setBoolean("dialog_set_car_last_num", true);
                if (!TextUtils.isEmpty(now)) {
                    showBjLimitDialog();
                }
            } else if (R.id.layoutKvAboutUs == v.getId()) {
                activity.startActivity(new Intent(activity, AboutActivity.class));

                ReportEvent.onEvent("GoAboutUs");
            } else if (R.id.layoutKvCheckUpdate == v.getId()) {
                // Passes the userId when a user exists and null otherwise, so the update check
                // also runs before an account is created.
                AppUpdateChecker.checkUpdate("CheJinJing", "chejinjing/check_update_wdcjj.php", 1,
                        0L,
                        getActivity(), AppData.user == null ? null : AppData.user.getUserId());
                ReportEvent.onEvent("ClickCheckUpdate");
            } else if (R.id.layoutCloseAccount == v.getId()) {
                CommonDialog dialog2 = new CommonDialog(getActivity());
                dialog2.show();

                String msg = "您正在申请注销账户，我们将在10个工作日内完成审核，并删除您的" +
                        "所有后台数据，10个工作日后所有数据无法恢复。\n申请注销后，" +
                        "您手机本地数据可通过卸载删除，您可通过" +
                        "卸载后重装验证账户是否已经注销。";
                dialog2.setTextsFull("申请注销", msg, "取消", "确定注销", true, true, false);
                dialog2.setListener(new DialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Reads AppData.user directly, so it assumes a user has been created. The
                        // server message, if any, is the only feedback, and local state is left
                        // unchanged.
                        ReportEvent.onEvent("closeAccount", AppData.user.getId());
                        ArrayMap<String, String> params = new ArrayMap<>();
                        params.put("userAutoId", AppData.user.getId());
                        params.put("userId", AppData.user.getUserId());

                        EasyHttp.doPost("chejinjing/user_close_account.php", params,
                                new GenericsCallback() {
                                    @Override
                                    public void onResponse(BaseResponse response) {
                                        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                                            UiUtils.showToast(response.getMsg());
                                        }
                                    }
                                });
                    }
                });
            } else if (R.id.tvQuit == v.getId()) {
                CommonDialog dialog2 = new CommonDialog(activity);
                dialog2.show();
                dialog2.setTexts("退出登录&解绑微信", "您确定退出登录并解绑微信吗？本地数据也将全部清空并且无法恢复。", "取消", "退出登录");
                dialog2.setListener(new DialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Deletes the saved POIs and routes on a background executor, without
                        // waiting for the account request started just below.
                        AsyncLoader.getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().deleteAll();
                                AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().deleteAll();
                            }
                        });

                        // Unbound users get a new account: the stored ids are cleared first so
                        // that createUser makes a fresh server device id. Bound users are unbound
                        // on the server instead.
                        if (user.get() == null || TextUtils.isEmpty(user.get().getWxOpenId())) { // 未绑定微信
                            showLoadingUI(null);
                            PreferenceUtil.setString("user_id", null);
                            PreferenceUtil.setString("server_device_id", null);
                            createUser();
                        } else { // 已绑定微信，请求解绑
                            showLoadingUI(null);
                            requestUnbindWeixin(user.get().getWxOpenId());
                        }
                    }
                });
            } else if (R.id.ivAdImage == v.getId()) {
                // Only opens when a loaded ad has a target URL. The value 1 is then sent as
                // clicked on the next ad request.
                if (adBasic.get() != null && !TextUtils.isEmpty(adBasic.get().getTargetUrl())) {
                    NaviHelper.openWebUrl(activity, adBasic.get().getTargetUrl(), 0);
                    PreferenceUtil.setInt("ad_setting_bottom", 1);
                }
            } else if (R.id.ivAdClose == v.getId()) {
                // Hides the ad at once and starts the three-day back-off by storing -1 and the
                // close time, which requestAdBottom checks.
                adShown.set(false);
                PreferenceUtil.setInt("ad_setting_bottom", -1);
                PreferenceUtil.setLong("ad_setting_close_millis", System.currentTimeMillis());
            } else if (R.id.ivActionAdPush == v.getId()) {
                showLoadingUI(null);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("userId", AppData.user.getUserId());
                // The action is derived from the current flag value. The flag is flipped and
                // persisted only when the server replies with code 0, so a failed request leaves
                // the switch unchanged.
                params.put("action", !adPushEnabled.get() ? "close" : "open");
                EasyHttp.doPost("chejinjing/app_close_personal_push.php", params, new GenericsCallback() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingUI();
                        showNetError();
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        dismissLoadingUI();
                        if (response == null || response.getCode() != 0) {
                            showNetError();
                        } else {
                            adPushEnabled.set(!adPushEnabled.get());
                            PreferenceUtil.setBoolean("key_is_open_ad_push",adPushEnabled.get());
                        }
                    }
                });
            }
        }
    };

    /**
     * Sends the current user's ids with the login's openId, nickname and avatar URL. A reply with
     * code 0 then updates AppData.user and either keeps this account or switches to the one the
     * server returns.
     */
    public final void requestBindWeixin(String wxOpenId, String wxNickName, String wxPortraitUrl) {
        MyLog.d("reqBindWeixin() called with: wxOpenId = [" + wxOpenId + "], wxNickName = [" + wxNickName + "], wxPortraitUrl = [" + wxPortraitUrl + "]");
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", AppData.user.getUserId());
        map.put("userAutoId", AppData.user.getId());
        map.put("wxOpenId", wxOpenId);
        map.put("wxNickName", wxNickName);
        map.put("wxPortraitUrl", wxPortraitUrl);
        EasyHttp.doPost("chejinjing/user_update_openid.php", map, new GenericsCallback<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                showNetError();
                dismissLoadingUI();
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                dismissLoadingUI();

                // Any non-zero code stops here with the server message, or a generic network error
                // when the message is empty.
                if (response.getCode() != 0) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        UiUtils.showToast(response.getMsg());
                    } else {
                        showNetError();
                    }
                    return;
                }
                if (response.getData() != null) {
                    String newUserId = response.getData().getUserId();
                    String oldUserId = AppData.user.getUserId();
                    // The Weixin fields are set on the shared user before branching, so both
                    // branches see the bound state.
                    AppData.user.setWxOpenId(wxOpenId);
                    AppData.user.setWxNickName(wxNickName);
                    AppData.user.setWxPortraitUrl(wxPortraitUrl);
                    AppData.user.setWxMillis(response.getData().getWxMillis());

                    LiveEventBus.get("bind_weixin").post(null);
                    // On a first bind the current account stays and its local routes are uploaded.
                    // Otherwise the server returned an existing account, and its ids replace the
                    // local ones.
                    if (response.getData().isFirstBind()) {
                        user.set(AppData.user);
                        RouteSync.sharedInstance.uploadLocalRoutes();
                        LiveEventBus.get("vip_state_refresh").post(null);
                    } else {
                        // replace entity device_id
                        String serverDeviceId = response.getData().getDeviceId();
                        // The stored server device id is replaced only when the server sends a
                        // non-null one that differs from the user's current device id.
                        if (serverDeviceId != null && !serverDeviceId.equals(AppData.user.getDeviceId())) {
                            // replace local SP ServerDeviceId preference
                            PreferenceUtil.setString("server_device_id", serverDeviceId);
                        }
                        // replace entity id
                        PreferenceUtil.setString("uid_auto_increment", response.getData().getId());
                        // Both ids go to preferences and to AppData.user, so createUser and later
                        // requests use the returned account.
                        PreferenceUtil.setString("user_id", response.getData().getUserId());
                        AppData.user.setId(response.getData().getId());
                        AppData.user.setUserId(response.getData().getUserId());
                        // Runs after the ids are replaced, so the VIP query and the following
                        // clearUserCache use the returned account's ids.
                        requestVipSelect();
                        // Binds the returned object, which is a different instance from
                        // AppData.user, so the view shows the server's copy.
                        user.set(response.getData());
                        LiveEventBus.get("refresh_user_info").post(null);
                    }
                    // Needed because user.set with the same instance as AppData.user does not
                    // notify, which is the first-bind case.
                    user.notifyChange();
                }
            }
        });
    }

    /**
     * Fetches the limit rules from a fixed external service with OkGo and parses the body with
     * fastjson into bjLimitList. Network errors are ignored.
     */
    public final void requestBjLimitRule() {
        OkGo.<String>get("http://yw.jtgl.beijing.gov.cn/jgjxx/services/getRuleWithWeek")
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) {
                            return;
                        }
                        try {
                            String json = response.body();
                            BjLimitRule dataBase = JSON.parseObject(json, BjLimitRule.class);
                            if (dataBase != null) {
                                // A null or empty result keeps any list already loaded.
                                if (dataBase.getResult() != null && dataBase.getResult().size() > 0) {
                                    bjLimitList = dataBase.getResult();
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are logged and reported, and leave bjLimitList
                            // unchanged.
                            MyLog.printError(e);
                            ErrorLogger.report(e, "reqBjLimitRuleInSetting");
                        }
                    }
                });
    }

    /**
     * Registers a user with the server and, on success, makes the returned user the current one in
     * AppData, preferences and the view. It is used by the logout path, which also shows its
     * success toast.
     */
    public final void createUser() {
        String userId = PreferenceUtil.getString("user_id");
        final User user = new User();
        String serverDeviceId = PreferenceUtil.getString("server_device_id");
        // A missing device id is replaced by an MD5 of a random UUID and stored, so later calls
        // reuse it.
        if (TextUtils.isEmpty(serverDeviceId)) {
            serverDeviceId = Encryption.encrypByMD5(UUID.randomUUID().toString());
            PreferenceUtil.setString("server_device_id", serverDeviceId);
        }

        user.setDeviceId(serverDeviceId);
        user.setDeviceTag(CommonUtil.getUUID());
        user.setVersion(CommonUtil.getVersionCode(BaseApplication.getInstance()));
        // When a user_id is stored, the request carries the existing ids, and AppData.user is
        // replaced by this object before the reply arrives.
        if (!TextUtils.isEmpty(userId)) {
            user.setId(PreferenceUtil.getString("uid_auto_increment"));
            user.setUserId(userId);
            AppData.user = user;
        }

        // Sent with doPostDES rather than the plain doPost used for the bind and unbind requests.
        EasyHttp.doPostDES("chejinjing/user_insert.php", user, new GenericsCallback<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetError();
                dismissLoadingUI();
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                dismissLoadingUI();
                // A missing data object is treated like an error code, because the reply's ids are
                // stored right after.
                if (response.getCode() != 0 || response.getData() == null) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        UiUtils.showToast(response.getMsg());
                    } else {
                        showNetError();
                    }
                    return;
                }

                // The server copy replaces AppData.user, and its ids are written to the same
                // preference keys that createUser reads.
                AppData.user = response.getData();
                PreferenceUtil.setString("uid_auto_increment", response.getData().getId());
                PreferenceUtil.setString("user_id", response.getData().getUserId());

                SettingViewModel.this.user.set(AppData.user);
                UiUtils.showToast("已成功解绑微信");
                LiveEventBus.get("refresh_user_object", User.class).post(AppData.user);
                // Chains the VIP lookup, which also syncs routes and re-stamps local data with the
                // new userId.
                requestVipSelect();
            }
        });
    }

    /**
     * Unbinds the given openId from the current user on the server. On code 0 it clears the four
     * Weixin fields locally.
     */
    public final void requestUnbindWeixin(String wxOpenId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", AppData.user.getUserId());
        map.put("userAutoId", AppData.user.getId());
        map.put("wxOpenId", wxOpenId);
        EasyHttp.doPost("chejinjing/user_unbind_openid.php", map, new GenericsCallback<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                showNetError();
                dismissLoadingUI();
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                dismissLoadingUI();
                if (response.getCode() != 0) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        UiUtils.showToast(response.getMsg());
                    } else {
                        showNetError();
                    }
                    return;
                }

                UiUtils.showToast("已成功解绑微信");

                // Clearing these fields makes the wxOpenId check in the click listener treat the
                // account as unbound next time.
                AppData.user.setWxOpenId(null);
                AppData.user.setWxNickName(null);
                AppData.user.setWxPortraitUrl(null);
                AppData.user.setWxMillis(0L);
                user.set(AppData.user);
                // set() receives the same AppData.user instance, so notifyChange is what forces
                // the view to rebind.
                user.notifyChange();
                LiveEventBus.get("vip_state_refresh").post(null);
            }
        });
    }

    // 查询vip有效期，是否开通
    public final void requestVipSelect() {
        // Posts the user's auto id. Route sync and clearUserCache run after both an error and a
        // reply, with different sync calls on each path.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", AppData.user.getId());
        EasyHttp.doPostDES("chejinjing/vip_select.php", map, new GenericsCallback<User>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Even when the VIP query fails, routes are still checked and synced before local
                // data is re-stamped.
                RouteSync.sharedInstance.checkAndSyncRoutes(true, true, new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        clearUserCache();
                    }
                });
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                // VIP data is replaced only on code 0, and a null data object clears it. A VIP
                // refresh event always follows, plus a login event only while time remains.
                if (response != null && response.getCode() == 0) {
                    if (response.getData() != null) {
                        AppData.user.setVipDatas(response.getData());
                    } else {
                        AppData.user.setVipDatas(null);
                    }

                    LiveEventBus.get("vip_state_refresh").post(null);
                    if (AppData.user.fetchVipLeftMillis() > 0L) {
                        LiveEventBus.get("login_is_vip").post(null);
                    }
                }
                // Runs whatever the reply code was, so route sync does not depend on the VIP
                // result.
                RouteSync.sharedInstance.syncRoutesThen(true, new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        clearUserCache();
                    }
                });
            }
        });
    }

    /**
     * Passes the current AppData.user userId to the route and POI DAO helpers, so it must run
     * after any id switch.
     */
    public final void clearUserCache() {
        RouteBeanDaoUtil.updateUserId(AppData.user.getUserId());
        MyPoiDaoUtil.updateUserId(AppData.user.getUserId());
    }

    /**
     * Declared after onCreate in the source but set up at construction, so onCreate can already
     * write to it.
     */
    public final ObservableBoolean adPushVisible = new ObservableBoolean(false);
    /**
     * Defaults to enabled, and onCreate overrides it from the key_is_open_ad_push preference only
     * before the cutoff.
     */
    public final ObservableBoolean adPushEnabled = new ObservableBoolean(true);
}
