package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.houapps.jin.jing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import app.data.AppData;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.bean.PointKind;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import server.AppServer;

/**
 * The start/end picker (SelectPointActivity), its batch delete of saved routes
 * (RouteDeleteListActivity) and the cloud sync of saved routes (RouteSync), each reached from the
 * map screen as the app reaches it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsAndRoutesTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final AppServer server = AppRun.server();
    private HomeActivity home;
    private ActivityController<MainActivity> mapScreen;

    @Before
    public void startApp() {
        System.setProperty("amap.location", "39.90923,116.37");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        home = AppRun.startToHome();
    }

    @After
    public void leaveMap() {
        if (mapScreen != null) {
            mapScreen.pause().stop().destroy();
        }
    }

    @Test
    public void aSearchedPlacePickedComesBackAsTheEnd() {
        MainActivity map = openMap(R.id.tvGoMainActivity1);
        ShadowActivity.IntentForResult asked = clickFor(map, R.id.etEditEnd);
        assertEquals(1, asked.intent.getIntExtra("key_type", -1));
        SelectPointActivity picker = Robolectric.buildActivity(SelectPointActivity.class, asked.intent).setup().get();
        AppRun.runFor(300);

        // an empty search asks nothing: the picker stays on my points
        picker.findViewById(R.id.tvSearch).performClick();
        AppRun.runFor(300);
        assertTrue(picker.mViewModel.visiblePoiInfos.isEmpty());
        assertTrue(picker.mViewModel.poiModeEnabled.get());
        assertFalse(picker.isFinishing());

        picker.mBinding.searchInput.setText("北京西");
        AppRun.runFor(300);
        assertFalse(picker.mViewModel.tipList.isEmpty());
        picker.findViewById(R.id.tvSearch).performClick();
        AppRun.waitUntil(() -> !views(picker, R.id.tvSetPoi).isEmpty());
        View first = views(picker, R.id.tvSetPoi).get(0);
        String title = ((MyPoiInfo) first.getTag()).getPoiItem().getTitle();
        first.performClick();
        AppRun.waitUntil(picker::isFinishing);

        answer(map, asked, picker);
        assertEquals(title, map.mViewModel.endName.get());
        assertEquals(title, ((MyPoi) shadowOf(picker).getResultIntent().getParcelableExtra("key_object")).getTitle());
    }

    @Test
    public void aPointSetOnTheMapIsSavedUnderMyPoints() {
        MainActivity map = openMap(R.id.tvGoMainActivity1);
        ShadowActivity.IntentForResult asked = clickFor(map, R.id.etEditStart);
        SelectPointActivity picker = Robolectric.buildActivity(SelectPointActivity.class, asked.intent).setup().get();
        AppRun.runFor(300);
        // a tap on the map near Tian'anmen, then "set as start"
        picker.mViewModel.mapClickListener.onMapClick(new LatLng(39.9088, 116.3975));
        AppRun.waitUntil(() -> picker.mViewModel.selectedPoiItem != null);
        String address = picker.mViewModel.address.get();
        picker.findViewById(R.id.tvSetTypePoi).performClick();
        answer(map, asked, picker);
        assertEquals(address, map.mViewModel.startName.get());

        // the end, not set yet, opens on my points
        asked = clickFor(map, R.id.etEditEnd);
        SelectPointActivity again = Robolectric.buildActivity(SelectPointActivity.class, asked.intent).setup().get();
        AppRun.waitUntil(() -> again.mViewModel.poiItems.size() == 2);
        assertEquals("我的位置", again.mViewModel.poiItems.get(0).getTitle());
        assertEquals(address, again.mViewModel.poiItems.get(1).getTitle());
    }

    @Test
    public void aRoutePinnedToTheTopMovesFirst() {
        RouteBean older = saveRoute("去北京站", 116.427087);
        RouteBean newer = saveRoute("去北京西站", 116.322056);
        SelectPointActivity picker = myRoutes();
        assertEquals(Arrays.asList(newer.getRouteId(), older.getRouteId()), routeIds(picker.mViewModel.routeItems));

        View olderRow = views(picker, R.id.layoutItemRootRoute).get(1);
        olderRow.performLongClick();
        picker.mViewModel.popupMenu.performItemClick(1);
        assertEquals(Arrays.asList(older.getRouteId(), newer.getRouteId()), routeIds(picker.mViewModel.routeItems));
        AppRun.waitUntil(() -> routeIds(localRoutes()).get(0).equals(older.getRouteId()));
        assertEquals(3, localRoutes().get(0).getPosition());
    }

    @Test
    public void batchDeleteWithoutVipDeletesOnTheDeviceOnly() {
        List<RouteBean> routes = saveRoutesAlsoOnServer();
        deleteFirstTwo();
        assertEquals(routes.get(0).getRouteId(), routeIds(localRoutes()).get(0));
        assertEquals(3, serverRouteIds().size());
    }

    @Test
    public void batchDeleteOfAVipAlsoDeletesOnTheServer() {
        List<RouteBean> routes = saveRoutesAlsoOnServer();
        becomeVip();
        deleteFirstTwo();
        assertEquals(routes.get(0).getRouteId(), routeIds(localRoutes()).get(0));
        AppRun.waitUntil(() -> serverRouteIds().size() == 1);
        assertEquals(routes.get(0).getRouteId(), serverRouteIds().get(0));
    }

    @Test
    public void theSyncBringsServerRoutesToAVipOnly() {
        RouteBean route = saveRoute("去北京站", 116.427087);
        putOnServer(route);
        // a phone that does not have the route: neither the route nor its points
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).routeBeanDao().delete(route);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).myPoiDao().deleteAll();

        openMap(R.id.tvGoMainActivity1);
        AppRun.runFor(2000);
        assertTrue(localRoutes().isEmpty());

        // becoming VIP, the map screen's start syncs again
        becomeVip();
        AppRun.waitUntil(() -> !localRoutes().isEmpty());
        RouteBean synced = localRoutes().get(0);
        assertEquals(route.getRouteId(), synced.getRouteId());
        assertEquals(1, synced.getState());
        AppRun.waitUntil(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).myPoiDao()
                .getDataList(route.getRouteId()).size() == 2);
    }

    /** Selects the two newest of three routes on the batch-delete page and deletes them. */
    private void deleteFirstTwo() {
        SelectPointActivity picker = myRoutes();
        picker.findViewById(R.id.tvBatchDelete).performClick();
        RouteDeleteListActivity page = Robolectric.buildActivity(RouteDeleteListActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        // the rows on the screen: the first two of the three
        AppRun.waitUntil(() -> page.mViewModel.routes.size() == 3 && views(page, R.id.layoutItemRoot).size() >= 2);
        views(page, R.id.layoutItemRoot).get(0).performClick();
        views(page, R.id.layoutItemRoot).get(1).performClick();
        assertEquals(2, page.mViewModel.selectedCount.get());
        page.findViewById(R.id.tvTopRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        AppRun.waitUntil(() -> page.mViewModel.routes.size() == 1 && localRoutes().size() == 1);
    }

    /**
     * The map screen, through Home's shortcut (an earlier one is left first, as a user goes back
     * to Home); its start registers the user again, VIP as the server says.
     */
    private MainActivity openMap(int shortcut) {
        if (mapScreen != null) {
            mapScreen.pause().stop().destroy();
        }
        home.findViewById(shortcut).performClick();
        mapScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        AppRun.waitUntil(() -> AppData.user != null && AppData.user.getCreateMillis() > 0);
        return mapScreen.get();
    }

    /** My routes, as Home's "my routes" shortcut opens them: the map screen, then the picker on its routes tab. */
    private SelectPointActivity myRoutes() {
        MainActivity map = openMap(R.id.tvGoMyRoutes);
        Intent asked = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(1, asked.getIntExtra("key_specify_btn", 0));
        SelectPointActivity picker = Robolectric.buildActivity(SelectPointActivity.class, asked).setup().get();
        AppRun.waitUntil(() -> picker.mViewModel.routeModeEnabled.get()
                && picker.mViewModel.routeItems.size() == localRoutes().size()
                && !views(picker, R.id.layoutItemRootRoute).isEmpty());
        return picker;
    }

    private void becomeVip() {
        JSONObject account = server.accounts.byUserId(AppData.user.getUserId());
        account.put("vipStartMillis", System.currentTimeMillis());
        account.put("vipToMillis", System.currentTimeMillis() + 30 * DAY);
        openMap(R.id.tvGoMainActivity1);
        AppRun.waitUntil(() -> AppData.user.fetchVipLeftMillis() > 0);
    }

    private List<RouteBean> saveRoutesAlsoOnServer() {
        List<RouteBean> routes = new ArrayList<>();
        for (double lng : new double[]{116.427087, 116.322056, 116.378545}) {
            RouteBean route = saveRoute("路线" + lng, lng);
            putOnServer(route);
            routes.add(route);
        }
        return routes;
    }

    /** A route from Xidan to the longitude, stored as the map screen stores one: its start and end under its routeId. */
    private RouteBean saveRoute(String title, double endLng) {
        String routeId = UUID.randomUUID().toString();
        RouteBean route = new RouteBean();
        route.setRouteId(routeId);
        route.setTitle(title);
        route.setTimes(1);
        route.setPoints(Arrays.asList(point(routeId, "西单", 116.37, PointKind.START, 0),
                point(routeId, title, endLng, PointKind.END, 1)));
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.myPoiDao().insert(route.getPoints().toArray(new MyPoi[0]));
        route.set_id((int) database.routeBeanDao().insert(route)[0]);
        return route;
    }

    private static MyPoi point(String routeId, String title, double lng, PointKind kind, int index) {
        MyPoi poi = new MyPoi();
        poi.setRouteId(routeId);
        poi.setTitle(title);
        poi.setLatitude(39.90923);
        poi.setLongitude(lng);
        poi.setPointKindEnum(kind);
        poi.setIndexOrder(index);
        return poi;
    }

    /** The route as this user's upload left it: on the server, and marked synced on the device. */
    private void putOnServer(RouteBean route) {
        JSONObject row = server.routes.row(server.accounts.byUserId(AppData.user.getUserId()), 1,
                (JSONObject) JSON.toJSON(route), route.getMillis());
        route.setServerId(row.getIntValue("id"));
        route.setState(1);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).routeBeanDao().update(route);
    }

    private List<String> serverRouteIds() {
        return server.routes.rows.stream().filter(row -> AppData.user.getId().equals(row.getString("userAutoId")))
                .map(row -> row.getJSONObject("route").getString("routeId")).collect(Collectors.toList());
    }

    private static List<RouteBean> localRoutes() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).routeBeanDao().getAll(AppData.user.getUserId());
    }

    private static List<String> routeIds(List<RouteBean> routes) {
        return routes.stream().map(RouteBean::getRouteId).collect(Collectors.toList());
    }

    private static ShadowActivity.IntentForResult clickFor(Activity caller, int viewId) {
        caller.findViewById(viewId).performClick();
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /** Hands the picker's result to the screen that asked for it, as Android does when the picker finishes. */
    private static void answer(Activity caller, ShadowActivity.IntentForResult asked, Activity picker) {
        AppRun.waitUntil(picker::isFinishing);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.runFor(300);
    }

    private static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
