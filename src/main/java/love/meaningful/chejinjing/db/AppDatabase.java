package love.meaningful.chejinjing.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.db.migration.Migrations;
import d.r.o0;
import d.t.a.g_2;

import love.meaningful.chejinjing.db.dao.CameraPositionDao;
import love.meaningful.chejinjing.db.dao.MyPoiDao;
import love.meaningful.chejinjing.db.dao.RouteBeanDao;

/**
 * Room database holding the MyPoi, RouteBean and CameraPosition tables; one shared instance per
 * process via getInstance.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;
    public abstract RouteBeanDao routeBeanDao(); // 操作数据库的相关函数
    public abstract CameraPositionDao cameraPositionDao(); // 操作数据库的相关函数
    public abstract MyPoiDao myPoiDao(); // 操作数据库的相关函数

    //获取数据库实例
    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the unlocked read skips the lock once built, the second check
        // stops two threads racing past the first from each building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is kept so the long-lived instance does not hold an
                    // Activity.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    //创建数据库实例
    public static AppDatabase buildDatabase(Context appContext) {
        RoomDatabase.a<AppDatabase> builder = o0.a(appContext, AppDatabase.class,
                        "db_chejinjing")
                .a(new RoomDatabase.b() {
                    @Override
                    public void a(g_2 db) {
                        super.a(db);
                    }
                })
                .c();
        //预埋数据库升级
        builder.b(Migrations.migration2To3);
        // Each migration covers one version step; upgrading from 2 chains 2→3→4→5 up to the schema
        // version 5 declared in AppDatabase_Impl.
        builder.b(Migrations.migration3To4);
        builder.b(Migrations.migration4To5);
        return builder.d();
    }
}
