package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.ArrayMap;

import com.amap.api.maps.model.MyLocationStyle;
import com.houapps.jin.jing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

import app.data.AppData;
import app.dialog.base.CommonDialog;
import app.ui.dialog.DisclaimerDialog;
import app.ui.dialog.PlusCheckedDialog;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.RspLocationTimes;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import server.AppServer;

/**
 * The jobs that follow a planned route on the map screen: turn-by-turn navigation
 * (RouteNaviActivity) and real-time location (RealTimeLocDescActivity), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void locateTheDevice() {
        System.setProperty("amap.location", "39.90923,116.37");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aNavigationOnAPlannedRouteRunsToItsEndAndReportsTheDrive() {
        HomeActivity home = AppRun.startToHome();
        // a VIP month given, not bought (source 9 and up): its drives end with the success ad
        JSONObject account = AppRun.server().accounts.byUserId(AppData.user.getUserId());
        account.put("vipToMillis", System.currentTimeMillis() + 30 * 24 * 3600_000L);
        account.put("vipSource", 9);
        ActivityController<MainActivity> map = openMap(home);
        MainActivity main = map.get();
        AppRun.waitUntil(() -> main.mViewModel.driveTimes != null);
        // the config the map fetched, with the success ad on for such drives (the seed has it off)
        AppData.serverConfig.setAdsNaviSuc(0);
        int drivesThisMonth = main.mViewModel.driveTimes.getDriveTimes();
        AppRun.pick(main, R.id.etEditEnd, AppRun.point("建国门", 39.90923, 116.415));
        AppRun.runFor(6000);
        main.findViewById(R.id.tvGoNavi).performClick();
        AppRun.runFor(500);
        ((PlusCheckedDialog) main.getSupportFragmentManager().findFragmentByTag("dfPlusCheckedDialog")).rightButton.performClick();
        AppRun.runFor(500);
        ((DisclaimerDialog) main.getSupportFragmentManager().findFragmentByTag("dfDisclaimerDialog")).confirmButton.performClick();
        AppRun.runFor(500);
        Intent started = started(RouteNaviActivity.class);
        assertTrue(started.getBooleanExtra("gps", false));
        map.pause();
        ActivityController<RouteNaviActivity> naviScreen = Robolectric.buildActivity(RouteNaviActivity.class, started).setup();
        opened.add(naviScreen);
        RouteNaviActivity navi = naviScreen.get();
        assertEquals(main.mViewModel.wayPoints.size(), navi.naviBean.getWayCount());

        // the emulated drive (over five minutes at 40 km/h) reaches the end, the screen stays on
        // past two five-minute marks of Robolectric's clock, and the user leaves
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertTrue(navi.arrived);
        // by the navigation view's exit (Robolectric's back press would skip the screen's finish)
        navi.onNaviCancel();
        assertTrue(navi.isFinishing());
        naviScreen.pause().stop();
        AppRun.runFor(1000);
        map.resume();

        // back on the map, the month's drives the server counted: one report of this drive
        AppRun.waitUntil(() -> main.mViewModel.driveTimes.getDriveTimes() == drivesThisMonth + 1);
        // and the success ad goes to the ad stand-in, whose no-ad answer closes its page
        AppRun.runFor(1000);
        Intent successAd = started(DrawNativeExpressVideoActivity.class);
        assertEquals(1, successAd.getIntExtra("key_type", 0));
        assertTrue(Robolectric.buildActivity(DrawNativeExpressVideoActivity.class, successAd).setup().get().isFinishing());
    }

    @Test
    public void theRealTimeModeChosenComesBackToTheMap() {
        MainActivity main = openMap(AppRun.startToHome()).get();
        RealTimeLocDescActivity desc = openRealTimeLoc(main);
        desc.findViewById(R.id.tvModeMapRotate).performClick();
        desc.findViewById(R.id.tvAgreeAndOpen).performClick();
        assertTrue(desc.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(desc).getResultCode(), shadowOf(desc).getResultIntent());

        assertTrue(main.mViewModel.isLocationLocked.get());
        assertEquals(MyLocationStyle.LOCATION_TYPE_MAP_ROTATE, main.mViewModel.locationStyle.getMyLocationType());
        // the use is counted on the server after four minutes, and the page reads it the next time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        RealTimeLocDescActivity again = openRealTimeLoc(main);
        AppRun.waitUntil(() -> again.mViewModel.timesUsed == 1);
        assertEquals(1, again.mViewModel.modeIndex.get());
    }

    @Test
    public void pastTheFreeRealTimeUsesOnlyAVipGoesOn() {
        AppServer server = AppRun.server();
        HomeActivity home = AppRun.startToHome();
        // this month's uses, as the map reports each one, one past the free ones
        int used = AppData.serverConfig.getTimesRealTimeLocLimit() + 1;
        int[] answered = {0};
        for (int use = 0; use < used; use++) {
            Map<String, Object> params = new ArrayMap<>();
            params.put("userAutoId", AppData.user.getId());
            params.put("userId", AppData.user.getUserId());
            EasyHttp.doPostDES("chejinjing/location_times_insert.php", params, new GenericsCallback<RspLocationTimes>() {
                @Override
                public void onResponse(BaseResponse<RspLocationTimes> response) {
                    answered[0]++;
                }
            });
        }
        AppRun.waitUntil(() -> answered[0] == used);

        MainActivity main = openMap(home).get();
        RealTimeLocDescActivity desc = openRealTimeLoc(main);
        AppRun.waitUntil(() -> desc.mViewModel.timesUsed == used);
        desc.findViewById(R.id.tvAgreeAndOpen).performClick();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("限" + (used - 1) + "次免费实时定位", dialog.titleView.getText().toString());
        assertFalse(desc.isFinishing());
        dialog.rightButton.performClick();
        assertNotNull(started(VipActivtiy.class));

        // the same user with a VIP month on the server: the map reads it when it opens
        server.accounts.byUserId(AppData.user.getUserId()).put("vipToMillis", System.currentTimeMillis() + 30 * 24 * 3600_000L);
        MainActivity vipMain = openMap(home).get();
        RealTimeLocDescActivity vipDesc = openRealTimeLoc(vipMain);
        AppRun.waitUntil(() -> vipDesc.mViewModel.timesUsed == used);
        vipDesc.findViewById(R.id.tvAgreeAndOpen).performClick();
        assertTrue(vipDesc.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vipDesc).getResultCode());
    }

    /** The map's real-time button opens the description page for a result. */
    private RealTimeLocDescActivity openRealTimeLoc(MainActivity main) {
        main.findViewById(R.id.tvOpenRealTimeLoc).performClick();
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(RealTimeLocDescActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RealTimeLocDescActivity> desc = Robolectric.buildActivity(RealTimeLocDescActivity.class, intent).setup();
        opened.add(desc);
        return desc.get();
    }

    /** The last start of the given screen among those started since the last look. */
    private static Intent started(Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : found;
        }
        assertNotNull(screen.getSimpleName() + " not started", found);
        return found;
    }

    /** Home's shortcut opens the map. */
    private ActivityController<MainActivity> openMap(HomeActivity home) {
        home.findViewById(R.id.tvGoMainActivity1).performClick();
        ActivityController<MainActivity> map = Robolectric.buildActivity(MainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        opened.add(map);
        AppRun.runFor(2000);
        return map;
    }
}
