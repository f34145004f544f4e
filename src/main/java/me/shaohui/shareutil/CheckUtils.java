/*
 * Reports whether the com.tencent.mm package is present. It first asks the IWXAPI client and, only
 * when that says no, looks the package up through the application's PackageManager.
 */
package me.shaohui.shareutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;

public class CheckUtils {

    public static boolean isWeixinInstalled(Context context) {
        // ShareManager.init must have run first, since CONFIG is dereferenced without a null
        // check.
        final IWXAPI mWxAPI = WXAPIFactory.createWXAPI(context, ShareManager.CONFIG.getWxId());
        final boolean isInstalledByApi = mWxAPI.isWXAppInstalled();
        if (!isInstalledByApi) {
            PackageManager pm = BaseApplication.getInstance().getPackageManager();
            boolean hasInstallWx = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // leaves hasInstallWx false.
                PackageInfo info = pm.getPackageInfo("com.tencent.mm", PackageManager.GET_GIDS);
                if (info != null) {
                    hasInstallWx = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                MyLog.printError(e);
            } catch (Exception e) {
                MyLog.printError(e);
            }
            MyLog.d("isInstalledByApi: false, hasInstallWx:" + hasInstallWx);
            return hasInstallWx;
        }
        MyLog.d("isInstalledByApi: true");
        return true;
    }
}
