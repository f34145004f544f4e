/*
 * Implements AppDatabase for the MyPoi, RouteBean and CameraPosition tables at schema version 5.
 * createOpenHelper wraps a delegate in RoomOpenHelper, which picks the step for the file on disk.
 * A new file runs createAllTables and then onCreate. An older file runs onPreMigrate, the
 * registered migrations and then onPostMigrate. onValidateSchema compares the file with the
 * expected columns and indices, and onOpen runs last. createInvalidationTracker names the tables
 * whose writes notify observers. Each DAO is created lazily, once per database object, and shares
 * this database with the others.
 */
package love.meaningful.chejinjing.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
   * Cached DAO. It is volatile so the unlocked null check in routeBeanDao() sees an instance fully
   * published by another thread.
   */
  public volatile RouteBeanDao _routeBeanDao;

  /**
   * Cached DAO, filled lazily by myPoiDao() under the same locking pattern.
   */
  public volatile MyPoiDao _myPoiDao;

  /**
   * Cached DAO, filled lazily by cameraPositionDao() under the same locking pattern.
   */
  public volatile CameraPositionDao _cameraPositionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 5 passed here is the schema version the file must reach. A file at a lower version is
    // upgraded through the migrations registered in AppDatabase.buildDatabase before validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Creates every table from scratch for a new file; these statements must stay in step with
        // the column maps checked in onValidateSchema, or a fresh install fails its own
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyPoi` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `poiId` TEXT, `serverId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `pointType` INTEGER NOT NULL, `pointKind` INTEGER NOT NULL, `routeId` TEXT, `indexOrder` INTEGER NOT NULL, `title` TEXT, `desc` TEXT, `times` INTEGER NOT NULL, `millis` INTEGER NOT NULL, `ext` TEXT)");
        // The column order routeId, times, latitude, longitude must match the list given for this
        // index in onValidateSchema, because index comparison includes the order of columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MyPoi_routeId_times_latitude_longitude` ON `MyPoi` (`routeId`, `times`, `latitude`, `longitude`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBean` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `serverId` INTEGER NOT NULL, `routeId` TEXT, `collect` INTEGER NOT NULL, `position` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `times` INTEGER NOT NULL, `millis` INTEGER NOT NULL, `state` INTEGER NOT NULL, `title` TEXT, `ext` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBean_routeId_millis_times` ON `RouteBean` (`routeId`, `millis`, `times`)");
        // `index` is backquoted because INDEX is an SQL keyword and would otherwise break this
        // statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CameraPosition` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `millis` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT, `ext` TEXT, `tag` INTEGER NOT NULL, `passPois` TEXT, `type` INTEGER NOT NULL, `text` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_lat_lng` ON `CameraPosition` (`lat`, `lng`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_tag` ON `CameraPosition` (`tag`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_type` ON `CameraPosition` (`type`)");
        // room_master_table keeps a single row with id 42 holding the identity hash, which Room
        // reads on open to tell whether the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below; changing the schema
        // without changing both makes the stored and expected hashes disagree.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b32c2f6d40fdc09ebb656336fbe6309')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped. Room uses this path when it rebuilds the file
        // destructively instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS `MyPoi`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBean`");
        db.execSQL("DROP TABLE IF EXISTS `CameraPosition`");
        // The null check covers a database built with no callbacks. Each registered callback then
        // gets onDestructiveMigration in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables. Callbacks therefore see every
        // table already present.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored before internalInitInvalidationTracker(db) and the callbacks
        // run, so anything they trigger can already reach it through this instance.
        AppDatabase_Impl.this.mDatabase = db;
        // The invalidation tracker is set up before the callbacks' onOpen runs, so writes made
        // inside those callbacks are already tracked.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No cleanup is needed once migrations have finished.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs the shared pre-migration step from DBUtil before migrations are applied.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 15 equals the number of MyPoi columns listed below.
        final HashMap<String, TableInfo.Column> _columnsMyPoi = new HashMap<String, TableInfo.Column>(15);
        // The arguments are name, type, not-null, primary-key position and default value. _id is
        // the only column with primary-key position 1, and no column expects a DEFAULT clause.
        _columnsMyPoi.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // TEXT columns are declared nullable here, matching the missing NOT NULL on those columns
        // in createAllTables.
        _columnsMyPoi.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("poiId", new TableInfo.Column("poiId", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsMyPoi.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsMyPoi.put("pointType", new TableInfo.Column("pointType", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("pointKind", new TableInfo.Column("pointKind", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("indexOrder", new TableInfo.Column("indexOrder", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsMyPoi.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("millis", new TableInfo.Column("millis", "INTEGER", true, 0, null, 1));
        _columnsMyPoi.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        // MyPoi has no foreign keys, so an empty set is expected. A key added to the file would
        // fail the equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyPoi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyPoi = new HashSet<TableInfo.Index>(1);
        _indicesMyPoi.add(new TableInfo.Index("index_MyPoi_routeId_times_latitude_longitude", false, Arrays.asList("routeId", "times", "latitude", "longitude"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoMyPoi = new TableInfo("MyPoi", _columnsMyPoi, _foreignKeysMyPoi, _indicesMyPoi);
        // TableInfo.read takes the table's columns, foreign keys and indices from the open file. A
        // missing table yields an empty description that cannot equal the expected one.
        final TableInfo _existingMyPoi = TableInfo.read(db, "MyPoi");
        // The first table that differs ends validation at once, and later tables are not checked.
        // RoomOpenHelper raises an error whose text carries both the expected and the found
        // descriptions.
        if (! _infoMyPoi.equals(_existingMyPoi)) {
          return new RoomOpenHelper.ValidationResult(false, "MyPoi(love.meaningful.chejinjing.db.entity.MyPoi).\n"
                  + " Expected:\n" + _infoMyPoi + "\n"
                  + " Found:\n" + _existingMyPoi);
        }
        // The capacity of 12 equals the number of RouteBean columns listed below.
        final HashMap<String, TableInfo.Column> _columnsRouteBean = new HashMap<String, TableInfo.Column>(12);
        _columnsRouteBean.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsRouteBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsRouteBean.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0, null, 1));
        _columnsRouteBean.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("millis", new TableInfo.Column("millis", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsRouteBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRouteBean.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteBean = new HashSet<TableInfo.ForeignKey>(0);
        // RouteBean has exactly one index, whose column order routeId, millis, times must match
        // its CREATE INDEX statement.
        final HashSet<TableInfo.Index> _indicesRouteBean = new HashSet<TableInfo.Index>(1);
        _indicesRouteBean.add(new TableInfo.Index("index_RouteBean_routeId_millis_times", false, Arrays.asList("routeId", "millis", "times"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoRouteBean = new TableInfo("RouteBean", _columnsRouteBean, _foreignKeysRouteBean, _indicesRouteBean);
        // Reads the RouteBean table as it exists in the file, after any migrations have run.
        final TableInfo _existingRouteBean = TableInfo.read(db, "RouteBean");
        // A mismatch here means MyPoi already passed, so the failure message names only RouteBean.
        if (! _infoRouteBean.equals(_existingRouteBean)) {
          return new RoomOpenHelper.ValidationResult(false, "RouteBean(love.meaningful.chejinjing.db.entity.RouteBean).\n"
                  + " Expected:\n" + _infoRouteBean + "\n"
                  + " Found:\n" + _existingRouteBean);
        }
        // The capacity of 11 equals the number of CameraPosition columns listed below.
        final HashMap<String, TableInfo.Column> _columnsCameraPosition = new HashMap<String, TableInfo.Column>(11);
        _columnsCameraPosition.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsCameraPosition.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("millis", new TableInfo.Column("millis", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("passPois", new TableInfo.Column("passPois", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraPosition = new HashSet<TableInfo.ForeignKey>(0);
        // Three separate single-purpose indices are expected: lat+lng, tag and type. Each must
        // exist under exactly these names.
        final HashSet<TableInfo.Index> _indicesCameraPosition = new HashSet<TableInfo.Index>(3);
        _indicesCameraPosition.add(new TableInfo.Index("index_CameraPosition_lat_lng", false, Arrays.asList("lat", "lng"), Arrays.asList("ASC", "ASC")));
        _indicesCameraPosition.add(new TableInfo.Index("index_CameraPosition_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        _indicesCameraPosition.add(new TableInfo.Index("index_CameraPosition_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoCameraPosition = new TableInfo("CameraPosition", _columnsCameraPosition, _foreignKeysCameraPosition, _indicesCameraPosition);
        final TableInfo _existingCameraPosition = TableInfo.read(db, "CameraPosition");
        // The name, uniqueness flag, columns and sort orders of every index take part in this
        // comparison.
        if (! _infoCameraPosition.equals(_existingCameraPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "CameraPosition(love.meaningful.chejinjing.db.entity.CameraPosition).\n"
                  + " Expected:\n" + _infoCameraPosition + "\n"
                  + " Found:\n" + _existingCameraPosition);
        }
        // Only reached when all three tables matched, and it lets the open continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b32c2f6d40fdc09ebb656336fbe6309", "90207bee11ffb1f71745db3b169f58e9");
    // Builds the helper config from config's context and name with this open callback;
    // config.sqliteOpenHelperFactory creates the helper, so the schema work above runs when the database is first opened, not here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from config decides the actual SQLite helper. No file is touched here, and the
    // delegate runs on the first database access.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these three tables are what notify observers registered with the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyPoi","RouteBean","CameraPosition");
  }

  @Override
  public void clearAllTables() {
    // Room's check returns at once when main-thread queries are allowed, as AppDatabase's builder
    // sets. Otherwise it throws on the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyPoi`");
      _db.execSQL("DELETE FROM `RouteBean`");
      _db.execSQL("DELETE FROM `CameraPosition`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction and then runs the compaction steps, even when a
      // delete threw.
      super.endTransaction();
      // The full checkpoint copies write-ahead-log pages into the main file before VACUUM rebuilds
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CameraPositionDao cameraPositionDao() {
    // Double-checked creation with this database as the lock keeps one CameraPositionDao per
    // database object.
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
    // The same pattern gives one MyPoiDao per database; the fast path takes no lock once the field
    // is set.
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
    // The same pattern gives one RouteBeanDao per database. Every caller shares that instance.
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
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so schema upgrades rely only on the manual ones registered in
    // AppDatabase.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec object from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation reports. Room checks at
    // build time that each one was supplied.
    _typeConvertersMap.put(RouteBeanDao.class, RouteBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyPoiDao.class, MyPoiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CameraPositionDao.class, CameraPositionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
