package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ads.AvoidRouteCalculator;
import app.data.AppData;
import app.dialog.base.CommonDialog;

import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.BjLimitBean;
import love.meaningful.chejinjing.bean.BjLimitRule;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.PreferenceUtil;

/**
 * The map screen as a user reaches it: Home's shortcut opens MainActivity, the
 * start is "我的位置" from the AMap stand-in's location and the end comes back from the picker
 * (SelectPointActivity, request 102) as the picker answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();
    /** 长安街天安门东, a camera of the database, on the straight way from the start to 建国门. */
    private static final double CAMERA_LAT = 39.90923;
    private static final double CAMERA_LNG = 116.39747;

    @Before
    public void locateTheDevice() {
        System.setProperty("amap.location", "39.90923,116.37");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    @Test
    public void plansAroundTheCameraShowsTheWayPointsAndCollectsTheRoute() {
        MainActivity main = openMap(AppRun.startToHome());
        assertTrue(main.mViewModel.markers.stream().anyMatch(marker -> "长安街天安门东".equals(marker.getTitle())));

        AppRun.pick(main, R.id.etEditEnd, AppRun.point("建国门", 39.90923, 116.43));
        AppRun.runFor(6000);

        assertEquals("恭喜！路线规划成功", main.mViewModel.gpsHint.get());
        for (AMapNaviStep step : main.mViewModel.naviPath.get().getSteps()) {
            for (NaviLatLng point : step.getCoords()) {
                assertTrue(Math.abs(point.getLatitude() - CAMERA_LAT) + Math.abs(point.getLongitude() - CAMERA_LNG) >= 0.0014);
            }
        }
        int wayCount = main.mViewModel.wayPoints.size();
        assertTrue(wayCount > 0);
        assertEquals("途经点 " + wayCount + " 个", main.mBinding.countText.getText().toString());
        assertEquals(View.VISIBLE, main.mBinding.bottomLayout.getVisibility());
        assertTrue(main.mBinding.valueText.getText().toString().matches("\\d+\\.\\d公里  \\d+分钟"));
        assertTrue(AvoidRouteCalculator.instance.cameraMarkers.stream().map(Marker::getTitle).anyMatch("长安街天安门东"::equals));

        main.mBinding.helpIcon.performClick();
        AppRun.runFor(1000);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        String routeId = main.mViewModel.currentRoute.getRouteId();
        AppDatabase database = AppDatabase.getInstance(main);
        assertEquals(1, database.routeBeanDao().getData(routeId).getCollect());
        List<MyPoi> points = database.myPoiDao().getDataList(routeId);
        assertEquals(wayCount + 2, points.size());
        assertEquals("我的位置", points.get(0).getTitle());
        assertEquals("建国门", points.get(points.size() - 1).getTitle());
    }

    @Test
    public void refreshingTheStartBeforeTheFirstWayPointKeepsEveryWayPoint() {
        MainActivity main = openMap(AppRun.startToHome());
        AppRun.pick(main, R.id.etEditStart, AppRun.point("西单", 39.90923, 116.37));
        AppRun.pick(main, R.id.etEditEnd, AppRun.point("建国门", 39.90923, 116.43));
        AppRun.runFor(6000);
        int wayCount = main.mViewModel.wayPoints.size();
        assertTrue(wayCount > 0);

        // the car, still at the start, makes its position the start: no way point is behind it
        main.findViewById(R.id.ivRefreshMyLoc).performClick();

        assertEquals(wayCount, main.mViewModel.wayPoints.size());
    }

    @Test
    public void collectingARouteWithoutAnEndAsksForTheEnd() {
        MainActivity main = openMap(AppRun.startToHome());

        main.mBinding.helpIcon.performClick();

        assertEquals("终点为空，请重新选择终点。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTodaysPlateRestrictionFromTheRuleService() throws Exception {
        HomeActivity home = AppRun.startToHome();
        // A returning user (more than three logins) who entered a tail number earlier.
        AppRun.server().accounts.byUserId(AppData.user.getUserId()).put("loginTimes", 5);
        PreferenceUtil.setString("last_car_numbers", "3");
        MainActivity main = openMap(home);

        String today = CommonUtil.convertLongToStrDate(System.currentTimeMillis(), "yyyy年MM月dd日");
        BjLimitBean served = servedRule().getResult().stream().filter(day -> today.equals(day.getLimitedTime())).findFirst().get();
        assertTrue(main.mBinding.noticeText.getText().toString().contains(served.getLimitedNumber()));
        main.findViewById(R.id.tvHint3).performClick();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("北京尾号限行", dialog.titleView.getText().toString());
        assertTrue(dialog.messageView.getText().toString()
                .contains(served.getLimitedWeek() + "      " + served.getLimitedNumber() + " (今)"));
    }

    /** The rule the plate-restriction service serves today, fetched as the app does. */
    private static BjLimitRule servedRule() throws Exception {
        URLConnection connection = new URL("http://yw.jtgl.beijing.gov.cn/jgjxx/services/getRuleWithWeek").openConnection();
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), BjLimitRule.class);
        }
    }

    /** Home's shortcut opens the map; the screens opened here are closed after the test. */
    private MainActivity openMap(HomeActivity home) {
        home.findViewById(R.id.tvGoMainActivity1).performClick();
        ActivityController<MainActivity> map = Robolectric.buildActivity(MainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        opened.add(map);
        AppRun.runFor(2000);
        return map.get();
    }

    @After
    public void closeMaps() {
        for (ActivityController<MainActivity> map : opened) {
            map.pause().stop().destroy();
        }
        System.clearProperty("amap.location");
    }
}
