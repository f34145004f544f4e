package love.meaningful.chejinjing.db;

import androidx.room.RoomDatabase;

import d.r.a0;
import d.r.h0;
import d.r.q0;
import d.t.a.g_2;
import d.t.a.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import love.meaningful.chejinjing.db.dao.CameraPositionDao;
import love.meaningful.chejinjing.db.dao.CameraPositionDao_Impl;
import love.meaningful.chejinjing.db.dao.MyPoiDao;
import love.meaningful.chejinjing.db.dao.MyPoiDao_Impl;
import love.meaningful.chejinjing.db.dao.RouteBeanDao;
import love.meaningful.chejinjing.db.dao.RouteBeanDao_Impl;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in each DAO getter sees a fully constructed DAO published
   * under the lock.
   */
  public volatile RouteBeanDao _routeBeanDao;

  public volatile MyPoiDao _myPoiDao;

  public volatile CameraPositionDao _cameraPositionDao;

  @Override
  public h_2 f(a0 config) {
    // The 5 passed here is the schema version; it must match the version reached by the last
    // migration registered in AppDatabase, or opening an older file has no upgrade path.
    final q0 _openCallback = new q0(config, new q0.a(5) {
      @Override
      public void a(g_2 db) {
        // Creates every table from scratch for a new file; these statements must stay in step with
        // the column maps checked in g, or a fresh install fails its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyPoi` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `poiId` TEXT, `serverId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `pointType` INTEGER NOT NULL, `pointKind` INTEGER NOT NULL, `routeId` TEXT, `indexOrder` INTEGER NOT NULL, `title` TEXT, `desc` TEXT, `times` INTEGER NOT NULL, `millis` INTEGER NOT NULL, `ext` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MyPoi_routeId_times_latitude_longitude` ON `MyPoi` (`routeId`, `times`, `latitude`, `longitude`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBean` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `serverId` INTEGER NOT NULL, `routeId` TEXT, `collect` INTEGER NOT NULL, `position` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `times` INTEGER NOT NULL, `millis` INTEGER NOT NULL, `state` INTEGER NOT NULL, `title` TEXT, `ext` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBean_routeId_millis_times` ON `RouteBean` (`routeId`, `millis`, `times`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CameraPosition` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `millis` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT, `ext` TEXT, `tag` INTEGER NOT NULL, `passPois` TEXT, `type` INTEGER NOT NULL, `text` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_lat_lng` ON `CameraPosition` (`lat`, `lng`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_tag` ON `CameraPosition` (`tag`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_type` ON `CameraPosition` (`type`)");
        // room_master_table stores the schema identity hash in the single row with id 42, so later
        // opens can tell whether the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to q0 below; changing the schema without
        // changing both makes the stored and expected hashes disagree.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b32c2f6d40fdc09ebb656336fbe6309')");
      }

      @Override
      public void b(g_2 db) {
        // Drops only the three entity tables, then notifies each registered callback so it can
        // react to the destructive reset.
        db.execSQL("DROP TABLE IF EXISTS `MyPoi`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBean`");
        db.execSQL("DROP TABLE IF EXISTS `CameraPosition`");
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        // Called once after the tables are first created; forwards to each registered callback in
        // registration order.
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // The open database is stored before r(db) and the callbacks run, so anything they trigger
        // can already reach it through this instance.
        AppDatabase_Impl.this.a_4 = db;
        AppDatabase_Impl.this.r(db);
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        // Runs the shared pre-migration step from d.r.x0.c before migrations are applied.
        d.r.x0.c.a(db);
      }

      @Override
      public q0.b g(g_2 db) {
        // Each map is sized to the table's exact column count (15, 12, 11) so it never needs to
        // grow.
        final HashMap<String, d.r.x0.g_2.a> _columnsMyPoi = new HashMap<String, d.r.x0.g_2.a>(15);
        // The fields are name, SQL type, not-null flag, position in the primary key (1 only for
        // _id, 0 otherwise), default value and a final 1; a column only passes validation if all
        // of them match.
        _columnsMyPoi.put("_id", new d.r.x0.g_2.a("_id", "INTEGER", true, 1, null, 1));
        _columnsMyPoi.put("userId", new d.r.x0.g_2.a("userId", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("poiId", new d.r.x0.g_2.a("poiId", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("serverId", new d.r.x0.g_2.a("serverId", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("latitude", new d.r.x0.g_2.a("latitude", "REAL", true, 0, null, 1));
        _columnsMyPoi.put("longitude", new d.r.x0.g_2.a("longitude", "REAL", true, 0, null, 1));
        _columnsMyPoi.put("pointType", new d.r.x0.g_2.a("pointType", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("pointKind", new d.r.x0.g_2.a("pointKind", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("routeId", new d.r.x0.g_2.a("routeId", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("indexOrder", new d.r.x0.g_2.a("indexOrder", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("title", new d.r.x0.g_2.a("title", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("desc", new d.r.x0.g_2.a("desc", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("times", new d.r.x0.g_2.a("times", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("millis", new d.r.x0.g_2.a("millis", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("ext", new d.r.x0.g_2.a("ext", "TEXT", false, 0, null, 1));
        final HashSet<d.r.x0.g_2.b> _foreignKeysMyPoi = new HashSet<d.r.x0.g_2.b>(0);
        final HashSet<d.r.x0.g_2.d_2> _indicesMyPoi = new HashSet<d.r.x0.g_2.d_2>(1);
        _indicesMyPoi.add(new d.r.x0.g_2.d_2("index_MyPoi_routeId_times_latitude_longitude", false, Arrays.asList("routeId", "times", "latitude", "longitude"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final d.r.x0.g_2 _infoMyPoi = new d.r.x0.g_2("MyPoi", _columnsMyPoi, _foreignKeysMyPoi, _indicesMyPoi);
        // Reads the table's real layout from the file; a missing table fails the equals check like
        // any other difference.
        final d.r.x0.g_2 _existingMyPoi = d.r.x0.g_2.a(db, "MyPoi");
        // The tables are checked one at a time and the first mismatch returns at once with
        // expected and found layouts, so later tables are not reported.
        if (! _infoMyPoi.equals(_existingMyPoi)) {
          return new q0.b(false, "MyPoi(love.meaningful.chejinjing.db.entity.MyPoi).\n"
                  + " Expected:\n" + _infoMyPoi + "\n"
                  + " Found:\n" + _existingMyPoi);
        }
        final HashMap<String, d.r.x0.g_2.a> _columnsRouteBean = new HashMap<String, d.r.x0.g_2.a>(12);
        _columnsRouteBean.put("_id", new d.r.x0.g_2.a("_id", "INTEGER", true, 1, null, 1));
        _columnsRouteBean.put("userId", new d.r.x0.g_2.a("userId", "TEXT", false, 0, null, 1));
        _columnsRouteBean.put("serverId", new d.r.x0.g_2.a("serverId", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("routeId", new d.r.x0.g_2.a("routeId", "TEXT", false, 0, null, 1));
        _columnsRouteBean.put("collect", new d.r.x0.g_2.a("collect", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("position", new d.r.x0.g_2.a("position", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("direction", new d.r.x0.g_2.a("direction", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("times", new d.r.x0.g_2.a("times", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("millis", new d.r.x0.g_2.a("millis", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("state", new d.r.x0.g_2.a("state", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("title", new d.r.x0.g_2.a("title", "TEXT", false, 0, null, 1));
        _columnsRouteBean.put("ext", new d.r.x0.g_2.a("ext", "TEXT", false, 0, null, 1));
        final HashSet<d.r.x0.g_2.b> _foreignKeysRouteBean = new HashSet<d.r.x0.g_2.b>(0);
        final HashSet<d.r.x0.g_2.d_2> _indicesRouteBean = new HashSet<d.r.x0.g_2.d_2>(1);
        _indicesRouteBean.add(new d.r.x0.g_2.d_2("index_RouteBean_routeId_millis_times", false, Arrays.asList("routeId", "millis", "times"), Arrays.asList("ASC", "ASC", "ASC")));
        final d.r.x0.g_2 _infoRouteBean = new d.r.x0.g_2("RouteBean", _columnsRouteBean, _foreignKeysRouteBean, _indicesRouteBean);
        final d.r.x0.g_2 _existingRouteBean = d.r.x0.g_2.a(db, "RouteBean");
        if (! _infoRouteBean.equals(_existingRouteBean)) {
          return new q0.b(false, "RouteBean(love.meaningful.chejinjing.db.entity.RouteBean).\n"
                  + " Expected:\n" + _infoRouteBean + "\n"
                  + " Found:\n" + _existingRouteBean);
        }
        final HashMap<String, d.r.x0.g_2.a> _columnsCameraPosition = new HashMap<String, d.r.x0.g_2.a>(11);
        _columnsCameraPosition.put("_id", new d.r.x0.g_2.a("_id", "INTEGER", true, 1, null, 1));
        _columnsCameraPosition.put("lat", new d.r.x0.g_2.a("lat", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("lng", new d.r.x0.g_2.a("lng", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("millis", new d.r.x0.g_2.a("millis", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("index", new d.r.x0.g_2.a("index", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("name", new d.r.x0.g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("ext", new d.r.x0.g_2.a("ext", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("tag", new d.r.x0.g_2.a("tag", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("passPois", new d.r.x0.g_2.a("passPois", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("type", new d.r.x0.g_2.a("type", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("text", new d.r.x0.g_2.a("text", "TEXT", false, 0, null, 1));
        final HashSet<d.r.x0.g_2.b> _foreignKeysCameraPosition = new HashSet<d.r.x0.g_2.b>(0);
        final HashSet<d.r.x0.g_2.d_2> _indicesCameraPosition = new HashSet<d.r.x0.g_2.d_2>(3);
        _indicesCameraPosition.add(new d.r.x0.g_2.d_2("index_CameraPosition_lat_lng", false, Arrays.asList("lat", "lng"), Arrays.asList("ASC", "ASC")));
        _indicesCameraPosition.add(new d.r.x0.g_2.d_2("index_CameraPosition_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        _indicesCameraPosition.add(new d.r.x0.g_2.d_2("index_CameraPosition_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final d.r.x0.g_2 _infoCameraPosition = new d.r.x0.g_2("CameraPosition", _columnsCameraPosition, _foreignKeysCameraPosition, _indicesCameraPosition);
        final d.r.x0.g_2 _existingCameraPosition = d.r.x0.g_2.a(db, "CameraPosition");
        if (! _infoCameraPosition.equals(_existingCameraPosition)) {
          return new q0.b(false, "CameraPosition(love.meaningful.chejinjing.db.entity.CameraPosition).\n"
                  + " Expected:\n" + _infoCameraPosition + "\n"
                  + " Found:\n" + _existingCameraPosition);
        }
        // Reached only when all three tables match their expected column, foreign key and index
        // sets.
        return new q0.b(true, null);
      }
    }, "4b32c2f6d40fdc09ebb656336fbe6309", "90207bee11ffb1f71745db3b169f58e9");
    // Builds the helper config from config's b and c with this open callback; config.a creates the
    // helper, so the schema work above runs when the database is first opened, not here.
    final h_2.b _sqliteConfig = h_2.b.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public h0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the three tables whose changes this object tracks; there are no shadow tables or
    // views, so both maps stay empty.
    return new h0(this, _shadowTablesMap, _viewTables, "MyPoi","RouteBean","CameraPosition");
  }

  @Override
  public CameraPositionDao cameraPositionDao() {
    // Same lazy, double-checked creation as getInstance: each DAO is built at most once per
    // database instance, under this instance's lock.
    if (_cameraPositionDao != null) {
      return _cameraPositionDao;
    } else {
      synchronized(this) {
        if(_cameraPositionDao == null) {
          _cameraPositionDao = new CameraPositionDao_Impl(this);
        }
        return _cameraPositionDao;
      }
    }
  }

  @Override
  public MyPoiDao myPoiDao() {
    if (_myPoiDao != null) {
      return _myPoiDao;
    } else {
      synchronized(this) {
        if(_myPoiDao == null) {
          _myPoiDao = new MyPoiDao_Impl(this);
        }
        return _myPoiDao;
      }
    }
  }

  @Override
  public RouteBeanDao routeBeanDao() {
    if (_routeBeanDao != null) {
      return _routeBeanDao;
    } else {
      synchronized(this) {
        if(_routeBeanDao == null) {
          _routeBeanDao = new RouteBeanDao_Impl(this);
        }
        return _routeBeanDao;
      }
    }
  }

  @Override
  public List<d.r.w0.b> h(Map<Class<? extends d.r.w0.a>, d.r.w0.a> autoMigrationSpecsMap) {
    // No auto-migrations are declared; every upgrade goes through the manual migrations registered
    // in AppDatabase.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends d.r.w0.a>> l() {
    final HashSet<Class<? extends d.r.w0.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends d.r.w0.a>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters its generated class needs, so they can be
    // supplied when the DAO is created.
    _typeConvertersMap.put(RouteBeanDao.class, RouteBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyPoiDao.class, MyPoiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CameraPositionDao.class, CameraPositionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
