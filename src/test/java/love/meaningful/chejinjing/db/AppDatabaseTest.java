package love.meaningful.chejinjing.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.data.AppData;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.db.entity.RouteBean;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void versionTwoDatabaseIsMigratedToFive() {
        Context context = RuntimeEnvironment.getApplication();
        context.getDatabasePath("db_chejinjing").getParentFile().mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("db_chejinjing"), null);
        v2.execSQL("CREATE TABLE `MyPoi` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `poiId` TEXT, `serverId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `pointType` INTEGER NOT NULL, `pointKind` INTEGER NOT NULL, `routeId` TEXT, `indexOrder` INTEGER NOT NULL, `title` TEXT, `desc` TEXT, `times` INTEGER NOT NULL, `millis` INTEGER NOT NULL, `ext` TEXT)");
        v2.execSQL("CREATE INDEX `index_MyPoi_routeId_times_latitude_longitude` ON `MyPoi` (`routeId`, `times`, `latitude`, `longitude`)");
        v2.execSQL("CREATE TABLE `RouteBean` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `serverId` INTEGER NOT NULL, `routeId` TEXT, `collect` INTEGER NOT NULL, `position` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `times` INTEGER NOT NULL, `millis` INTEGER NOT NULL, `state` INTEGER NOT NULL, `ext` TEXT)");
        v2.execSQL("CREATE INDEX `index_RouteBean_routeId_millis_times` ON `RouteBean` (`routeId`, `millis`, `times`)");
        v2.execSQL("CREATE TABLE `CameraPosition` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `millis` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT, `ext` TEXT)");
        v2.execSQL("CREATE INDEX `index_CameraPosition_lat_lng` ON `CameraPosition` (`lat`, `lng`)");
        v2.execSQL("INSERT INTO `CameraPosition` (`lat`, `lng`, `millis`, `index`, `name`, `ext`) VALUES (39.9, 116.4, 1, 0, 'old', 'c1')");
        v2.execSQL("INSERT INTO `RouteBean` (`userId`, `serverId`, `routeId`, `collect`, `position`, `direction`, `times`, `millis`, `state`) VALUES ('u1', 0, 'r1', 1, 0, 0, 2, 1, 1)");
        v2.setVersion(2);
        v2.close();
        // RouteBean rows are read into beans whose constructor takes the signed-in user.
        AppData.user = new User();

        AppDatabase db = AppDatabase.getInstance(context);
        try {
            List<CameraPosition> cameras = db.cameraPositionDao().getAll();
            assertEquals(1, cameras.size());
            assertEquals("old", cameras.get(0).getName());
            assertEquals(0, cameras.get(0).getTag());
            assertEquals(0, cameras.get(0).getType());
            assertNull(cameras.get(0).getText());
            RouteBean route = db.routeBeanDao().getData("r1");
            assertEquals(2, route.getTimes());
            assertNull(route.getTitle());
        } finally {
            db.close();
            AppDatabase.instance = null;
        }
    }
}
