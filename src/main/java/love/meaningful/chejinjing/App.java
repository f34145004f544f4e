package love.meaningful.chejinjing;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.amap.api.maps.MapsInitializer;
import com.umeng.commonsdk.UMConfigure;

import ads.AdSdkHelper;
import app.data.AppData;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import me.shaohui.shareutil.ShareConfig;
import me.shaohui.shareutil.ShareManager;

/**
 * The application: sets up what the rest of the app relies on. The deployment's settings (the
 * server's base URL, the store channel, the WeChat and Umeng app keys) come from Java system
 * properties, with defaults for this machine.
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MyLog.isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // AppData.userId holds the store channel (vivo, oppo, huawei, xiaomi, store360 ...)
        AppData.userId = System.getProperty("cjj.channel", "official");
        EasyHttp.setBaseUrl(System.getProperty("cjj.base.url", "http://127.0.0.1:8765/projects/"));
        initLibraries();
        AdSdkHelper.init(this);
        ShareManager.init(ShareConfig.instance().wxId(System.getProperty("cjj.wx.app.id", "")));
        applyConsent();
    }

    /** Maps and analytics start for real only once the user agreed to the terms (LaunchFirst). */
    private void applyConsent() {
        boolean agreed = PreferenceUtil.getBoolean("LaunchFirst");
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, agreed);
        String umengKey = System.getProperty("cjj.umeng.key", "");
        UMConfigure.preInit(this, umengKey, AppData.userId);
        if (agreed) {
            UMConfigure.init(this, umengKey, AppData.userId, UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    /** Starts the app anew from its launcher: after a crash, the terms agreed, or camera types changed. */
    @Override
    public void onAppCrash() {
        applyConsent();
        Intent intent = new Intent().setClassName(this, "love.meaningful.chejinjing.ui.SplashActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
