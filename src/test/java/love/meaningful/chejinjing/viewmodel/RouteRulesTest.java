package love.meaningful.chejinjing.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.houapps.jin.jing.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.async.AsyncLoader;
import app.data.AppData;
import app.ui.dialog.DisclaimerDialog;
import app.ui.dialog.PlusCheckedDialog;
import love.funny.helpful.chejinjing.wxapi.WXPayEntryActivity;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.RspDriveTimes;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.ui.MainActivity;
import love.meaningful.chejinjing.ui.RouteNaviActivity;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;

/**
 * The rules the map screen's route job rests on, through MainActivity and MainViewModel as the app
 * joins them: the avoiding plan (AvoidRouteCalculator over the CameraPosition table), the check of
 * tagged cameras on the planned path (NaviPathCameraChecker), and the drive-times gate before
 * navigation (showDriveTimesDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class RouteRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @After
    public void closeMap() {
        // the navigation engine, the avoid calculator and the event bus are the app's singletons
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("amap.location");
    }

    @Test
    public void autoPlanGoesRoundTheTablesCamerasAndFailsWhereNoneCanBeAvoided() {
        NaviLatLng start = new NaviLatLng(39.55, 116.60);
        NaviLatLng end = new NaviLatLng(39.55, 116.70);
        MainViewModel model = openMap(start);
        List<CameraPosition> cameras = List.of(camera(39.55, 116.63, 0, ""), camera(39.55, 116.67, 0, ""));
        seed(cameras);
        // a tap on 导航 while the engine is still planning waits
        AtomicInteger tapsWhilePlanning = new AtomicInteger();
        model.calcState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (model.calcState.get() == 1 && tapsWhilePlanning.getAndIncrement() == 0) {
                    controller.get().findViewById(R.id.tvGoNavi).performClick();
                }
            }
        });

        pick(101, poi(start, "起点"));
        pick(102, poi(end, "终点"));
        AppRun.waitUntil(() -> model.calcResult.get() != 0);

        assertTrue(tapsWhilePlanning.get() > 0);
        assertTrue(ShadowToast.showedToast("路线规划中..."));
        assertNull(model.currentRoute);
        assertEquals(2, model.calcResult.get());
        assertEquals("恭喜！路线规划成功", model.gpsHint.get());
        AMapNaviPath path = model.naviPath.get();
        assertTrue(near(first(path), start, 1e-6) && near(last(path), end, 1e-6));
        assertFalse(model.wayPoints.isEmpty());
        // no point of the route comes within the app's camera distance (0.0014 degrees lat + lng)
        for (CameraPosition camera : cameras) {
            assertTrue(closest(path, camera) >= 0.0014);
        }

        // a camera on the start itself can't be gone round: the plan fails and offers hand mode
        NaviLatLng blocked = new NaviLatLng(39.58, 116.60);
        seed(List.of(camera(blocked.getLatitude(), blocked.getLongitude(), 0, "")));
        pick(101, poi(blocked, "摄像头下"));
        AppRun.waitUntil(() -> model.calcResult.get() != 0);
        assertEquals(-2, model.calcResult.get());
        assertEquals("呜呜~路线规划失败", model.gpsHint.get());
        assertTrue(model.autoFailDialog.getDialog().isShowing());
        model.autoFailDialog.rightButton.performClick();
        assertEquals(1, model.routeMode.get());
    }

    @Test
    public void taggedCameraOnThePlannedRoadSendsTheRouteThroughItsPassPoints() {
        NaviLatLng start = new NaviLatLng(39.62, 116.60);
        NaviLatLng end = new NaviLatLng(39.62, 116.70);
        MainViewModel model = openMap(start);
        pick(101, poi(start, "起点"));
        pick(102, poi(end, "终点"));
        AppRun.waitUntil(() -> model.calcResult.get() == 2);
        List<NaviLatLng> road = model.naviPath.get().getSteps().get(0).getCoords();
        NaviLatLng onRoad = road.get(road.size() / 2);

        // a camera reported on that road (tag 1) with the points that lead round it
        NaviLatLng pass1 = new NaviLatLng(39.63, 116.64);
        NaviLatLng pass2 = new NaviLatLng(39.63, 116.66);
        CameraPosition camera = camera(onRoad.getLatitude(), onRoad.getLongitude(), 1, "39.63,116.64;39.63,116.66");
        seed(List.of(camera));
        pick(102, poi(end, "终点"));
        AppRun.waitUntil(() -> model.calcResult.get() == 2 && model.wayPoints.size() == 2);
        AppRun.runFor(1000); // the check of the new route

        assertEquals(2, model.calcResult.get());
        assertTrue(near(model.wayPoints.get(0), pass1, 1e-6) && near(model.wayPoints.get(1), pass2, 1e-6));
        assertTrue(closest(model.naviPath.get(), camera) > 1e-6);
    }

    @Test
    public void freeDrivesOfTheMonthThenTheNaviFeeUnlessVip() {
        MainViewModel model = openMap(new NaviLatLng(39.50, 116.60));
        int free = AppData.serverConfig.getFreeDriveTimes();
        drive(free - 1);
        controller.pause().resume(); // the screen reads this month's drives on resume
        AppRun.waitUntil(() -> model.driveTimes != null && model.driveTimes.getDriveTimes() == free - 1);
        // a saved route of 5 way points over 20 km: a priced drive once the free ones are used
        RouteBean route = new RouteBean();
        route.setRouteId("route-drive-times");
        List<MyPoi> points = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            points.add(poi(new NaviLatLng(39.50 + i % 2 * 0.003, 116.60 + i * 0.04), "点" + i));
        }
        route.setPoints(points);
        pick(101, route);
        AppRun.waitUntil(() -> model.calcResult.get() == 1);

        // below the free drives: after the navigation tips and the disclaimer, navigation starts
        tapGo();
        ((PlusCheckedDialog) dialog(PlusCheckedDialog.class)).rightButton.performClick();
        ((DisclaimerDialog) dialog(DisclaimerDialog.class)).confirmButton.performClick();
        assertNavigationStarted(true);

        // the last free drive used, no VIP, no paid drive: the pay dialog and no navigation
        drive(1);
        controller.pause().resume();
        AppRun.waitUntil(() -> model.driveTimes.getDriveTimes() == free);
        tapGo();
        assertTrue(model.payNaviDialog.isShowing());
        assertEquals("支付" + AppData.serverConfig.getNaviRoutePrice() + "元",
                ((TextView) model.payNaviDialog.findViewById(R.id.tvBtnRight)).getText().toString());
        assertNavigationStarted(false);
        model.payNaviDialog.dismiss();

        // VIP time set at the server, read through vip_select: free again
        AppRun.server().accounts.byId(AppData.user.getId()).put("vipToMillis", System.currentTimeMillis() + 86_400_000L);
        model.refreshVipInfo();
        AppRun.waitUntil(() -> AppData.user.fetchVipLeftMillis() > 0);
        tapGo();
        assertFalse(model.payNaviDialog.isShowing());
        assertNavigationStarted(true);

        // VIP over: the fee again; its navigation order paid (the test's markPaid for WeChat's
        // notice) is a pay record, read on resume: free
        AppRun.server().accounts.byId(AppData.user.getId()).put("vipToMillis", System.currentTimeMillis() - 1000);
        model.refreshVipInfo();
        AppRun.waitUntil(() -> AppData.user.fetchVipLeftMillis() == 0);
        tapGo();
        assertTrue(model.payNaviDialog.isShowing());
        model.payNaviDialog.rightButton.performClick();
        AppRun.waitUntil(() -> WXPayEntryActivity.class.getName().equals(nextStarted()));
        AppRun.server().orders.markPaid(AppRun.server().orders.orders.stream()
                .filter(order -> "navi_route".equals(order.getString("kind"))
                        && AppData.user.getId().equals(order.getString("userAutoId")))
                .findFirst().orElseThrow().getString("out_trade_no"));
        controller.pause().resume();
        AppRun.waitUntil(() -> model.driveTimes.isHasPayRecord());
        model.payNaviDialog.leftButton.performClick(); // back from the pay page, the dialog left open
        tapGo();
        assertNavigationStarted(true);
    }

    /** Home's 导航 entry opens the map screen of a user who agreed to the terms and gave location. */
    private MainViewModel openMap(NaviLatLng here) {
        System.setProperty("amap.location", here.getLatitude() + "," + here.getLongitude());
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        AppRun.startToHome().findViewById(R.id.tvGoMainActivity1).performClick();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppRun.runFor(2000);
        shadowOf(app).clearNextStartedActivities();
        return controller.get().mViewModel;
    }

    /** Camera rows written as the app's camera sync writes them, on its executor. */
    private static void seed(List<CameraPosition> cameras) {
        AtomicInteger done = new AtomicInteger();
        AsyncLoader.getExecutor().execute(() -> {
            for (CameraPosition camera : cameras) {
                AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cameraPositionDao().insert(camera);
            }
            done.incrementAndGet();
        });
        AppRun.waitUntil(() -> done.get() == 1);
    }

    private static CameraPosition camera(double lat, double lng, int tag, String passPois) {
        return new CameraPosition(lat, lng, 0, "路口摄像头", "/content/?test.html", tag, passPois, 2, "进京证检查");
    }

    /** Drives of this month counted at the server, as the navigation screen reports each one. */
    private static void drive(int times) {
        AtomicInteger answered = new AtomicInteger();
        for (int i = 0; i < times; i++) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userAutoId", AppData.user.getId());
            params.put("userId", AppData.user.getUserId());
            EasyHttp.doPostDES("chejinjing/drive_times_insert.php", params, new GenericsCallback<RspDriveTimes>() {
                @Override
                public void onResponse(BaseResponse<RspDriveTimes> response) {
                    answered.incrementAndGet();
                }
            });
            int expected = i + 1;
            AppRun.waitUntil(() -> answered.get() == expected);
        }
    }

    /** The picker's answer for the start (101) or the end (102): a place or a saved route. */
    private void pick(int requestCode, Parcelable picked) {
        Intent data = new Intent();
        data.putExtra("key_object", picked);
        controller.get().onActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    private static MyPoi poi(NaviLatLng latLng, String title) {
        MyPoi poi = new MyPoi();
        poi.setLatitude(latLng.getLatitude());
        poi.setLongitude(latLng.getLongitude());
        poi.setTitle(title);
        return poi;
    }

    private void tapGo() {
        controller.get().findViewById(R.id.tvGoNavi).performClick();
        AppRun.runFor(500);
    }

    private Object dialog(Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow();
    }

    private void assertNavigationStarted(boolean started) {
        AppRun.runFor(500);
        assertEquals(started, RouteNaviActivity.class.getName().equals(nextStarted()));
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static NaviLatLng first(AMapNaviPath path) {
        return path.getSteps().get(0).getCoords().get(0);
    }

    private static NaviLatLng last(AMapNaviPath path) {
        List<NaviLatLng> coords = path.getSteps().get(path.getSteps().size() - 1).getCoords();
        return coords.get(coords.size() - 1);
    }

    private static boolean near(NaviLatLng a, NaviLatLng b, double within) {
        return Math.abs(a.getLatitude() - b.getLatitude()) + Math.abs(a.getLongitude() - b.getLongitude()) < within;
    }

    /** The least sum of latitude and longitude differences between the camera and a route point. */
    private static double closest(AMapNaviPath path, CameraPosition camera) {
        double closest = Double.MAX_VALUE;
        for (AMapNaviStep step : path.getSteps()) {
            for (NaviLatLng point : step.getCoords()) {
                closest = Math.min(closest, Math.abs(point.getLatitude() - camera.getLat())
                        + Math.abs(point.getLongitude() - camera.getLng()));
            }
        }
        return closest;
    }
}
