package app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.async.AsyncLoader;
import app.async.ResultCallback;
import app.data.AppData;
import love.meaningful.chejinjing.bean.PointKind;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.dao.CameraPositionDao;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;

@RunWith(RobolectricTestRunner.class)
public class DaoUtilsTest {
    private CameraPositionDao cameraDao;

    @Before
    public void setUp() {
        // The helpers' background work runs in line, so each call has finished when it returns.
        AsyncLoader.sharedExecutor = Runnable::run;
        AppData.user = new User();
        AppData.user.setUserId("u1");
        cameraDao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cameraPositionDao();
    }

    @After
    public void tearDown() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
        AsyncLoader.sharedExecutor = null;
    }

    private static <T> T result(Consumer<ResultCallback<T>> call) {
        AtomicReference<T> box = new AtomicReference<>();
        call.accept(box::set);
        shadowOf(Looper.getMainLooper()).idle();
        return box.get();
    }

    private static List<String> names(List<CameraPosition> cameras) {
        List<String> names = new ArrayList<>();
        for (CameraPosition camera : cameras) {
            names.add(camera.getName());
        }
        return names;
    }

    @Test
    public void splashSyncInsertsUpdatesAndDeletesCameras() {
        assertNull(result(CameraPositionDaoUtil::loadOneData));
        cameraDao.insert(new CameraPosition(39.90, 116.40, 0, "A", "c1", 0, null, 1, null));
        cameraDao.insert(new CameraPosition(39.95, 116.45, 1, "B", "c2", 1, "39.9,116.4", 2, null));
        CameraPosition newest = result(CameraPositionDaoUtil::loadOneData);
        assertEquals("B", newest.getName());

        CameraPosition found = cameraDao.getFindExtList("c1").get(0);
        found.setLat(39.91);
        found.setName("A2");
        assertEquals(1, cameraDao.update(found));
        assertEquals(1, cameraDao.deleteByExtId("c2"));
        List<CameraPosition> all = cameraDao.getAll();
        assertEquals(Arrays.asList("A2"), names(all));
        assertEquals(39.91, all.get(0).getLat(), 0);

        assertEquals(Integer.valueOf(1), result(CameraPositionDaoUtil::deleteAll));
        assertEquals(0, cameraDao.getAll().size());
    }

    @Test
    public void mapScreensQueryCamerasByAreaTypeAndTag() {
        cameraDao.insert(new CameraPosition(39.90, 116.40, 0, "in-type1", "c1", 0, null, 1, null),
                new CameraPosition(39.91, 116.41, 1, "in-type2-tag1", "c2", 1, null, 2, null),
                new CameraPosition(39.92, 116.42, 2, "in-type3-tag1", "c3", 1, null, 3, null),
                new CameraPosition(40.50, 116.40, 3, "out-type1", "c4", 0, null, 1, null));
        int[] types = {1, 2};

        assertEquals(Arrays.asList("in-type1", "in-type2-tag1"),
                names(CameraPositionDaoUtil.getDataList(39.8, 116.3, 40.0, 116.5, types)));
        assertEquals(Arrays.asList("in-type1", "in-type2-tag1"), names(result(callback ->
                CameraPositionDaoUtil.loadDataList(39.8, 116.3, 40.0, 116.5, callback, types))));
        assertEquals(Arrays.asList("in-type2-tag1"),
                names(CameraPositionDaoUtil.getTagDataList(39.8, 116.3, 40.0, 116.5, 1, types)));
        assertEquals(Arrays.asList("in-type3-tag1"),
                names(result(callback -> CameraPositionDaoUtil.loadSearchList("type3", callback))));
    }

    @Test
    public void savedRouteAndItsPointsAreReadBackByRouteId() {
        List<MyPoi> points = new ArrayList<>();
        for (PointKind kind : new PointKind[]{PointKind.START, PointKind.PASS, PointKind.END}) {
            MyPoi point = new MyPoi();
            point.setRouteId("r1");
            point.setPointKindEnum(kind);
            point.setIndexOrder(points.size());
            point.setLatitude(39.9 + points.size() / 100.0);
            point.setTitle(kind.name());
            points.add(point);
        }
        MyPoiDaoUtil.insertList(points);
        RouteBean route = new RouteBean();
        route.setRouteId("r1");
        route.setCollect(1);
        RouteBeanDaoUtil.insert(route);

        RouteBean saved = result(callback -> RouteBeanDaoUtil.loadData("r1", callback));
        assertEquals("u1", saved.getUserId());
        assertEquals(1, saved.getCollect());
        List<MyPoi> savedPoints = result(callback -> MyPoiDaoUtil.loadDataList("r1", callback));
        assertEquals(3, savedPoints.size());
        assertEquals("END", savedPoints.get(2).getTitle());
        assertEquals(39.92, savedPoints.get(2).getLatitude(), 1e-9);
        assertEquals(PointKind.END, savedPoints.get(2).getPointKindEnum());
        assertEquals(0, DaoUtilsTest.<List<MyPoi>>result(callback -> MyPoiDaoUtil.loadDataList("r2", callback)).size());
    }
}
