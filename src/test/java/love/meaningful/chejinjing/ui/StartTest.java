package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapsInitializer;
import com.houapps.jin.jing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import app.data.AppData;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.RspCamera;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.utils.PreferenceUtil;
import server.AppServer;

/**
 * The start (SplashActivity, the consent page, the camera sync) and Home with its four tabs, from
 * the launcher as the app goes, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final long DAY = 24 * 60 * 60 * 1000L;
    /** The cameras SplashActivity adds to the shipped ones on a new version, by content. */
    static final String[] EXTRA_CAMERAS = {"/content/?528.html", "/content/?502.html", "/content/?312.html"};

    @Before
    public void freshDeviceAndDatabase() {
        // each test is a new install: its own device (so its own user on the server) and database
        PreferenceUtil.setString("key_device_id", "start-test-" + System.nanoTime());
        AppRun.dropDatabase();
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingStartsTheAppAgain() {
        AppRun.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent consent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchPageActivity.class.getName(), consent.getComponent().getClassName());

        // disagreeing closes the page and the app stays unagreed
        Activity page = Robolectric.buildActivity(LaunchPageActivity.class, consent).setup().get();
        page.findViewById(R.id.tvBtnLeft).performClick();
        assertTrue(page.isFinishing());
        assertFalse(PreferenceUtil.getBoolean("LaunchFirst"));
        assertNull(AppRun.startNext());

        // agreeing records it and starts the app anew from the launcher, which now goes on to Home
        page = Robolectric.buildActivity(LaunchPageActivity.class, consent).setup().get();
        assertFalse(mapsPrivacyAgreed());
        page.findViewById(R.id.tvBtnRight).performClick();
        assertTrue(PreferenceUtil.getBoolean("LaunchFirst"));
        assertTrue(mapsPrivacyAgreed());
        Activity next = AppRun.startNext();
        assertTrue(next instanceof SplashActivity);
        for (int step = 0; step < 300 && !(next instanceof HomeActivity); step++) {
            AppRun.runFor(100);
            Activity started = AppRun.startNext();
            next = started != null ? started : next;
        }
        assertTrue(next instanceof HomeActivity);
    }

    @Test
    public void startRegistersTheUserSyncsTheCameraChangesAndEntersHome() {
        AppServer server = AppRun.server();
        AppRun.startToHome();

        // the user the server registered for this device, kept for the next start
        JSONObject account = server.accounts.users.stream()
                .filter(user -> PreferenceUtil.getString("key_device_id").equals(user.getString("deviceId"))).findFirst().orElseThrow();
        assertEquals(account.getString("userId"), AppData.user.getUserId());
        assertEquals(account.getString("userId"), PreferenceUtil.getString("user_id"));
        assertEquals(account.getString("id"), PreferenceUtil.getString("uid_auto_increment"));

        // the table and the map's list hold the server's live cameras (the shipped ones with the
        // later additions, moves, replacements and deletions) and the app's own extra ones
        Map<String, String> expected = new TreeMap<>();
        for (JSONObject camera : server.cameras.cameras.values()) {
            if (camera.getIntValue("action") != -1) {
                expected.put(camera.getString("content"), camera.getString("name"));
            }
        }
        Map<String, String> table = new TreeMap<>();
        for (CameraPosition camera : AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cameraPositionDao().getAll()) {
            table.put(camera.getExt(), camera.getName());
        }
        for (String extra : EXTRA_CAMERAS) {
            assertTrue(table.remove(extra).endsWith("(ADD)"));
        }
        assertEquals(expected, table);
        Map<String, String> shown = BaseMapViewModel.cameraResponse.getData().stream()
                .filter(camera -> !camera.getName().endsWith("(ADD)"))
                .collect(Collectors.toMap(LocationCamera::getContent, LocationCamera::getName, (a, b) -> a + "|" + b, TreeMap::new));
        assertEquals(expected, shown);
        // the next start asks only for what changed after the newest change it holds
        long newest = server.cameras.cameras.values().stream().mapToLong(camera -> camera.getLongValue("millis")).max().orElse(0);
        assertEquals(newest, PreferenceUtil.getLong("cameras_data_millis"));
    }

    @Test
    public void startWithTheServerUnreachableEntersHomeOnTheShippedCamerasAfterItsCountdown() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        EasyHttp.setBaseUrl("http://127.0.0.1:" + closedPort + "/projects/");
        PreferenceUtil.setBoolean("LaunchFirst", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView state = splash.findViewById(R.id.tvStateCheckCameras);
        for (int step = 0; step < 100 && !state.getText().toString().startsWith("请检查网络，更新摄像头数据错误！"); step++) {
            AppRun.runFor(100);
        }
        // a countdown, then Home
        AppRun.runFor(3200);
        assertTrue(state.getText().toString().endsWith("s后进入主页"));
        assertNull(AppRun.startNext());
        AppRun.runFor(3000);
        assertTrue(AppRun.startNext() instanceof HomeActivity);
        // the shipped cameras and the app's extra ones, in the table as in the map's list
        int shipped = JSON.parseObject(splash.getCameraDataJsonString(), RspCamera.class).getData().size() + EXTRA_CAMERAS.length;
        assertEquals(shipped, BaseMapViewModel.cameraResponse.getData().size());
        assertEquals(shipped, AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cameraPositionDao().getAll().size());
    }

    @Test
    public void eachTabShowsItsList() {
        AppServer server = AppRun.server();
        AppRun.startToHome().finish();
        // on the server, after this user's first start: a VIP month, and another user's reply to
        // one of his reviews
        String userId = AppData.user.getUserId();
        JSONObject account = server.accounts.byUserId(userId);
        account.put("vipStartMillis", System.currentTimeMillis());
        account.put("vipToMillis", System.currentTimeMillis() + 30 * DAY);
        JSONObject reply = new JSONObject();
        reply.put("id", "start-test-" + System.nanoTime());
        reply.put("userId", "1680019");
        reply.put("cameraId", 110);
        reply.put("createUts", System.currentTimeMillis() / 1000);
        reply.put("aValid", 1);
        reply.put("action", 0);
        reply.put("quote", "这里拍外地车");
        reply.put("append", "回复车友" + userId + "：早晚高峰拍");
        reply.put("quoteUserName", userId);
        reply.put("quoteUserId", userId);
        server.cameras.tags.add(reply);

        // the next start: the unread count shows on the message tab
        HomeActivity home = AppRun.startToHome();
        AppRun.waitUntil(() -> home.mViewModel.reviewMsgCount.get() == 1);
        View msgTab = home.getWindow().getDecorView().findViewWithTag("home_pager_msg");
        assertEquals(View.VISIBLE, msgTab.findViewById(R.id.vRedPoint).getVisibility());

        // cameras: the cameras added lately, newest first
        List<String> added = server.cameras.cameras.values().stream()
                .filter(camera -> camera.getIntValue("action") != -1
                        && camera.getLongValue("createMillis") >= System.currentTimeMillis() - 90 * DAY)
                .sorted((a, b) -> Long.compare(b.getLongValue("createMillis"), a.getLongValue("createMillis")))
                .map(camera -> camera.getString("name")).collect(Collectors.toList());
        View page = show(home, "home_pager_cameras");
        assertTrue(texts(page).containsAll(added));
        assertTrue(texts(page).indexOf(added.get(0)) < texts(page).indexOf(added.get(added.size() - 1)));

        // messages: the reply to my review, and the unread mark is gone
        View messages = show(home, "home_pager_msg");
        AppRun.waitUntil(() -> texts(messages).contains("我: 这里拍外地车"));
        assertTrue(texts(messages).contains("东五环京通快速路出口"));
        assertEquals(View.GONE, msgTab.findViewById(R.id.vRedPoint).getVisibility());

        // mine: my ID and my VIP time
        page = show(home, "home_pager_mine");
        assertTrue(texts(page).contains(userId));
        assertTrue(texts(page).contains("已享受VIP特权"));
    }

    /** Taps a tab of the bottom bar and gives the page it shows. */
    static View show(HomeActivity home, String tab) {
        home.getWindow().getDecorView().findViewWithTag(tab).performClick();
        AppRun.runFor(500);
        return home.mViewModel.fragments.get(home.mViewModel.tabIndex.get()).getView();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The privacy answer the app last gave the maps (the AMap stand-in keeps it). */
    private static boolean mapsPrivacyAgreed() {
        try {
            Field agreed = MapsInitializer.class.getDeclaredField("privacyAgreed");
            agreed.setAccessible(true);
            return agreed.getBoolean(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
