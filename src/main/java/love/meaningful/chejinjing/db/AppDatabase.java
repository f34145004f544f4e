/*
 * Builds and hands out one shared Room database file named "db_chejinjing" with accessors for its
 * three DAOs. The first getInstance call creates it through buildDatabase. Later calls return the
 * stored instance. Building registers the 2→3, 3→4 and 4→5 migrations so that older files can be
 * brought up to date.
 */
package love.meaningful.chejinjing.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.migration.Migrations;

import love.meaningful.chejinjing.db.dao.CameraPositionDao;
import love.meaningful.chejinjing.db.dao.MyPoiDao;
import love.meaningful.chejinjing.db.dao.RouteBeanDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Starts as null and is set by the first getInstance call that gets through the lock.
     */
    public static AppDatabase instance;
    public abstract RouteBeanDao routeBeanDao(); // 操作数据库的相关函数
    public abstract CameraPositionDao cameraPositionDao(); // 操作数据库的相关函数
    public abstract MyPoiDao myPoiDao(); // 操作数据库的相关函数

    //获取数据库实例
    public static AppDatabase getInstance(Context context) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Passing the application context keeps the database from holding on to the
                    // caller's Activity or Service.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    //创建数据库实例
    public static AppDatabase buildDatabase(Context appContext) {
        // allowMainThreadQueries lets DAO calls run on the UI thread instead of making Room throw
        // there.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(appContext, AppDatabase.class,
                        "db_chejinjing")
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }
                })
                .allowMainThreadQueries();
        //预埋数据库升级
        builder.addMigrations(Migrations.migration_2_3);
        // Room chains registered migrations by version, so a version-3 file opens by running 3→4
        // and then 4→5.
        builder.addMigrations(Migrations.migration_3_4);
        builder.addMigrations(Migrations.migration_4_5);
        return builder.build();
    }
}
