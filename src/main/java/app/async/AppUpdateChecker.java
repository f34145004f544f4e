/*
 * Asks a server whether a newer app version exists. Depending on the reply, it opens the upgrade
 * page, shows an up-to-date toast, shows a hint dialog, or clears old downloaded packages.
 * requestUpdate builds the query and handles the reply in its callback. A failed call or an
 * unusable reply falls back to navigateIfOutdated, which compares the installed version with a
 * minimum version stored in preferences. Preferences carry state between runs: the last
 * upgrade-page time, the last hint version shown, the version whose old packages were cleared, and
 * per-version flags for the type-1 prompt.
 */
package app.async;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;

import fly.core.database.bean.RspAppUpdate;

import java.io.File;
import java.util.Map;

import app.dialog.base.CommonDialog;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.FileDirUtils;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.UiUtils;

public class AppUpdateChecker {

    /**
     * Fallback for when the server gives no usable answer; requestUpdate passes it the installed
     * version.
     */
    public static void checkWithFallback(String key, int version){
        navigateIfOutdated(key, version);
    }

    public static void navigateIfOutdated(String key, int version){

        // Opens the upgrade page with only the text key and no update object, and only when the
        // stored minimum is strictly above version; e.g. stored 12 with version 10 navigates,
        // stored 10 does not.
        int minVersion = PreferenceUtil.getInt("app_min_version");
        if (minVersion > version){
            ARouter.getInstance().build("/upgrade_page/activity_upgrade")
                    .withString("key_text", key)
                    .navigation();
        }
    }

    /**
     * Same as requestUpdate with no extra query parameters.
     */
    public static void checkUpdate(String key, String url, int source, long intervalCheck, Activity activity, String cityCode){
        requestUpdate(key, url, source, intervalCheck, activity, cityCode, null);
    }

    public static void requestUpdate(String key, String url, int source, long intervalCheck, Activity activity, String cityCode, Map<String, String> params){
        int versionCode = CommonUtil.getVersionCode(BaseApplication.getInstance());

        // cityCode goes in as "uid" only when non-empty, and source goes in as "from" only when
        // positive.
        Map<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(cityCode)){
            map.put("uid", cityCode);
        }
        if (source > 0){
            map.put("from", String.valueOf(source));
        }
        if (params != null && params.size() > 0){
            map.putAll(params);
        }
        // Put after the caller's params, so the installed version overrides any "v" entry they
        // carry.
        map.put("v", String.valueOf(versionCode));
        EasyHttp.doGet(url, map, new GenericsCallback<RspAppUpdate>() {
            @Override
            public void onResponse(BaseResponse<RspAppUpdate> response) {
                // Goes on only when the code is 0 or the data carries a positive new version; e.g.
                // code 5 with newVersion 12 goes on, while code 5 with no data falls back.
                if (response == null || !(response.getCode() == 0
                        || response.getData() != null && response.getData().getNewVersion() > 0)){
                    checkWithFallback(key, versionCode);
                    return;
                }
                // A code-0 reply with no data ends here without any UI.
                if (response.getData() == null){
                    return;
                }
                if (response.getData().getNewVersion() > versionCode){
                    // A minimum above the installed version forces update type 1, which skips the
                    // throttle below.
                    if (response.getData().getMinVersion() > versionCode){
                        response.getData().setUpdateType(1);
                    }
                    // 距上次跳转升级页的时长
                    long lastFinishMis = System.currentTimeMillis() - PreferenceUtil.getLong("upgrade_last_millis");
                    // Only a check with source 0 and a positive interval is throttled; e.g. an
                    // interval of 86400000 ms with the last jump two hours ago returns without
                    // navigating.
                    if (response.getData().getUpdateType() != 1){
                        if (source == 0 && intervalCheck > 0 && lastFinishMis < intervalCheck){
                            return;
                        }
                    }
                    // Stored before navigating, so the next throttle measures from this jump.
                    PreferenceUtil.setLong("upgrade_last_millis", System.currentTimeMillis());
                    RspAppUpdate obj = response.getData();
                    ARouter.getInstance().build("/upgrade_page/activity_upgrade")
                            .withParcelable("key_object", obj)
                            .withString("key_text", key)
                            .withInt("key_source", source)
                            .navigation();
                }else if (source != 0){
                    // A non-zero source gets the up-to-date toast; source 0 goes on to hints and
                    // cleanup instead.
                    UiUtils.showToast("已是最新版");
                }else {
                    if (!TextUtils.isEmpty(response.getData().getHintDesc())
                            && response.getData().getHintType() > 0){
                        // Hint type 1 shows once per hint version: with 3 stored, hint version 3
                        // returns, while 4 is stored and shown. Other positive types show on every
                        // check.
                        if (response.getData().getHintType() == 1){
                            if (PreferenceUtil.getInt("home_hint_dialog") >= response.getData().getHintVersion()){
                                return;
                            }
                            PreferenceUtil.setInt("home_hint_dialog", response.getData().getHintVersion());
                        }
                        // Without an activity the dialog is skipped, but a type-1 hint version has
                        // already been stored, so that hint is not offered again.
                        if (activity != null){
                            CommonDialog commonDialog = new CommonDialog(activity);
                            commonDialog.show();
                            commonDialog.setTextsCancelable(response.getData().getHintTitle(), response.getData().getHintDesc(), null, "我知道了", true, true);
                        }
                    }else {
                        // Cleanup runs once per installed version. The version is stored even when
                        // the permission is missing, so in that case cleanup is skipped for this
                        // version.
                        int neestRecode = PreferenceUtil.getInt("verison_remove_apks", 0);
                        if (neestRecode != versionCode){
                            // 保存最新一次的版本号。
                            if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                                try{
                                    String targetPath = FileDirUtils.getRootDir() + File.separator + key + File.separator + "download";
                                    File folder = new File(targetPath);
                                    if (folder.exists()){
                                        if (folder.listFiles() != null){
                                            for (File f : folder.listFiles()){
                                                // With versionCode 15, a file whose name gives 14
                                                // through getNumFromText is deleted, and one giving
                                                // 16 is kept.
                                                int num = CommonUtil.getNumFromText(f.getName());
                                                MyLog.i("delete fileNum:" + num);
                                                if (num <= versionCode){
                                                    f.delete();
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception e){
                                    MyLog.printError(e);
                                }
                                MyLog.print("delete apks history");
                            }
                            PreferenceUtil.setInt("verison_remove_apks", versionCode);
                        }
                        // The flag key includes the advertised version, so the type-1 page opens
                        // once per new version and again when a higher one appears.
                        String key2 = "ads_apk_tag" + response.getData().getNewVersion();
                        if (response.getData() != null && response.getData().getType() == 1
                               && PreferenceUtil.getInt(key2, 0) == 0){
                            ARouter.getInstance().build("/upgrade_page/activity_upgrade")
                                    .withParcelable("key_object", response.getData())
                                    .withString("key_text", key)
                                    .withInt("key_source", source)
                                    .navigation();

                            PreferenceUtil.setInt(key2, 1);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure takes the same stored-minimum fallback as an unusable reply.
                checkWithFallback(key, versionCode);
            }
        });
    }
}
