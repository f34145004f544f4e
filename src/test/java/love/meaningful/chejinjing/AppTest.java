package love.meaningful.chejinjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdSdkHelper;
import app.data.AppData;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.utils.CommonUtil;
import me.shaohui.shareutil.ShareManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startConfiguresWhatTheJobsRestOn() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());

        // every request goes through OkGo's client with the app's timeouts and version header
        assertEquals(30_000, OkGo.getInstance().getOkHttpClient().readTimeoutMillis());
        assertEquals(60_000, OkGo.getInstance().getOkHttpClient().writeTimeoutMillis());
        assertEquals(String.valueOf(CommonUtil.getVersionCode(app)),
                OkGo.getInstance().getCommonHeaders().get("AppVersion"));
        // relative endpoints resolve against the base URL setting
        assertEquals(System.getProperty("cjj.base.url", "http://127.0.0.1:8765/projects/") + "chejinjing/vip_select.php",
                EasyHttp.getFullUrl("chejinjing/vip_select.php"));
        assertEquals("official", AppData.userId);
        // the ad SDK is initialised, so ad code gets its manager instead of an exception
        assertNotNull(AdSdkHelper.getAdManager());
        assertNotNull(ShareManager.CONFIG);
    }
}
