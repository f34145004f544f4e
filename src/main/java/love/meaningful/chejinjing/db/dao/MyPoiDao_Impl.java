/*
 * Stores and reads MyPoi rows in a Room-managed SQLite table. The constructor builds the reusable
 * write objects once: an insertion adapter, a deletion adapter, an update adapter and three fixed
 * SQL statements. Write methods bind their arguments, run inside a transaction on __db, and return
 * row ids or affected-row counts. Read methods bind the route or poi id to a pooled
 * RoomSQLiteQuery and run it through DBUtil.query. They then copy each cursor row, column by
 * column, into a new MyPoi, and close the cursor and release the query in finally. Every method
 * that touches the database first calls assertNotSuspendingTransaction.
 */
package love.meaningful.chejinjing.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import love.meaningful.chejinjing.db.entity.MyPoi;

/**
 * Every public operation opens and closes its own transaction, or runs a single query, on __db;
 * the placeholder positions bound in each bind() must match the column order in its SQL string, so a
 * new column has to be added to both in the same place.
 */
public final class MyPoiDao_Impl implements MyPoiDao {
    /**
     * The database that every adapter, shared statement and query here is built against. Its
     * beginTransaction/endTransaction pair wraps each write method.
     */
    public final RoomDatabase __db;
    /**
     * Binds only _id, so deleting a MyPoi matches the row by primary key alone. Its other field
     * values play no part in the match.
     */
    public final EntityDeletionOrUpdateAdapter<MyPoi> __deletionAdapterOfMyPoi;
    /**
     * Turns each MyPoi into one INSERT OR REPLACE of all fifteen columns. The binding order
     * follows the column list in createQuery.
     */
    public final EntityInsertionAdapter<MyPoi> __insertionAdapterOfMyPoi;
    /**
     * Holder for the parameterless statement that empties the table. It is acquired and released
     * around each deleteAll call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Holder for the statement that sets coordinates by serverId. It is acquired and released
     * around each updateFields call.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateFields;
    /**
     * Holder for the statement that sets userId on rows. It is acquired and released around each
     * updateUserId call.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateUserId;
    /**
     * Rewrites every column of the row whose _id equals the entity's get_id().
     */
    public final EntityDeletionOrUpdateAdapter<MyPoi> __updateAdapterOfMyPoi;

    /**
     * Only builds the adapter and statement objects. No SQL runs until one of the DAO methods is
     * called.
     */
    public MyPoiDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMyPoi = new EntityInsertionAdapter<MyPoi>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MyPoi value) {
                // Position 1 feeds the nullif(?, 0) in the insert SQL, so an _id of 0 is stored as
                // NULL rather than as the value 0.
                statement.bindLong(1, value.get_id());
                // String fields may be null, so a null value is bound with bindNull rather than
                // passed to bindString. userId, poiId, routeId, title, desc and ext all follow
                // this pattern.
                if (value.userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.userId);
                }
                if (value.getPoiId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPoiId());
                }
                // Primitive fields need no null check and are always bound. Integer values go
                // through bindLong, and latitude and longitude through bindDouble.
                statement.bindLong(4, value.serverId);
                statement.bindDouble(5, value.latitude);
                statement.bindDouble(6, value.longitude);
                statement.bindLong(7, value.pointType);
                statement.bindLong(8, value.pointKind);
                if (value.routeId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.routeId);
                }
                statement.bindLong(10, value.getIndexOrder());
                if (value.getTitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getTitle());
                }
                if (value.getDesc() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getDesc());
                }
                // times and millis fill positions 13 and 14, right after desc, matching the column
                // order in createQuery.
                statement.bindLong(13, value.getTimes());
                statement.bindLong(14, value.getMillis());
                if (value.getExt() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getExt());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL, so SQLite picks a new row id. For
                // example, a MyPoi with _id 0 gets the next free id, while one with _id 7 is
                // written as row 7. OR REPLACE means an existing row 7 is replaced instead of
                // causing a conflict error.
                return "INSERT OR REPLACE INTO `MyPoi` (`_id`,`userId`,`poiId`,`serverId`,`latitude`,`longitude`,`pointType`,`pointKind`,`routeId`,`indexOrder`,`title`,`desc`,`times`,`millis`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfMyPoi = new EntityDeletionOrUpdateAdapter<MyPoi>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MyPoi value) {
                // The single placeholder is the WHERE key of the DELETE below.
                statement.bindLong(1, value.get_id());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `MyPoi` WHERE `_id` = ?";
            }
        };
        this.__updateAdapterOfMyPoi = new EntityDeletionOrUpdateAdapter<MyPoi>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MyPoi value) {
                // _id is written to position 1 (SET _id) and again to position 16 (WHERE _id).
                // Because both come from get_id(), the row keeps its key and only its other
                // columns change.
                statement.bindLong(1, value.get_id());
                if (value.userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.userId);
                }
                if (value.getPoiId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPoiId());
                }
                statement.bindLong(4, value.serverId);
                statement.bindDouble(5, value.latitude);
                statement.bindDouble(6, value.longitude);
                statement.bindLong(7, value.pointType);
                statement.bindLong(8, value.pointKind);
                if (value.routeId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.routeId);
                }
                statement.bindLong(10, value.getIndexOrder());
                if (value.getTitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getTitle());
                }
                if (value.getDesc() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getDesc());
                }
                statement.bindLong(13, value.getTimes());
                statement.bindLong(14, value.getMillis());
                if (value.getExt() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getExt());
                }
                // Position 16 is the WHERE _id placeholder. An entity whose _id matches no row
                // updates nothing and adds 0 to the count.
                statement.bindLong(16, value.get_id());
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation makes the statement fail with an
                // exception. update() then skips setTransactionSuccessful, so endTransaction rolls
                // back the whole batch.
                return "UPDATE OR ABORT `MyPoi` SET `_id` = ?,`userId` = ?,`poiId` = ?,`serverId` = ?,`latitude` = ?,`longitude` = ?,`pointType` = ?,`pointKind` = ?,`routeId` = ?,`indexOrder` = ?,`title` = ?,`desc` = ?,`times` = ?,`millis` = ?,`ext` = ? WHERE `_id` = ?";
            }
        };
        this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table gets the new userId.
                return "update MyPoi set userId=?";
            }
        };
        this.__preparedStmtOfUpdateFields = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows are matched by serverId, not _id, so all rows sharing that serverId receive
                // the same latitude and longitude.
                return "update MyPoi set latitude=?, longitude=? where serverId=?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row. The count of removed rows is what deleteAll returns.
                return "delete FROM MyPoi";
            }
        };
    }

    /**
     * Returns one row id per argument, in argument order. For an entity with _id 0, that is the id
     * SQLite assigned. Empty varargs give an empty array.
     */
    @Override
    public long[] insert(MyPoi... poi) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If any entity fails to insert, setTransactionSuccessful is skipped and
            // endTransaction rolls back the earlier inserts of the same call. No partial batch is
            // kept.
            long[] ids = this.__insertionAdapterOfMyPoi.insertAndReturnIdsArray(poi);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(MyPoi poi) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows the DELETE removed. That is 0 when no row has this
            // _id.
            int count = 0 + this.__deletionAdapterOfMyPoi.handle(poi);
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(MyPoi... poi) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity and sums the affected counts. For
            // example, with three entities of which two exist as rows, the result is 2.
            int count = 0 + this.__updateAdapterOfMyPoi.handleMultiple(poi);
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets userId on every row and returns how many rows were changed. A null newValue stores
     * NULL.
     */
    @Override
    public int updateUserId(String newValue) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens. It is released in finally after
        // endTransaction, so the shared statement can be reused even when execution throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateUserId.acquire();
        if (newValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newValue);
        }
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateUserId.release(statement);
        }
    }

    @Override
    public int updateFields(double latitude, double longtitude, int serverId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateFields.acquire();
        statement.bindDouble(1, latitude);
        statement.bindDouble(2, longtitude);
        statement.bindLong(3, serverId);
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateFields.release(statement);
        }
    }

    @Override
    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public List<MyPoi> getMyPoiList(String routeId) {
        String poiIdValue;
        String titleValue;
        String descValue;
        String extValue;
        // For example, a row with pointKind 1 and times 3 comes before one with pointKind 0 and
        // times 9. Among equal pointKind and times, indexOrder 1 comes before indexOrder 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MyPoi where routeId=? order by pointKind desc, times desc, indexOrder asc, millis desc", 1);
        // A null routeId is bound as NULL. Because routeId=NULL is never true in SQL, the result
        // is then an empty list, not the rows that lack a routeId.
        if (routeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, routeId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks a column, so the mapping below must list the same columns
            // as the MyPoi table.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int poiIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "poiId");
            int serverIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int pointTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointType");
            int pointKindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointKind");
            int routeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "routeId");
            int indexOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indexOrder");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int timesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            int millisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "millis");
            int extColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            // The list is sized to the cursor's row count before filling, so it needs no regrowth.
            ArrayList<MyPoi> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MyPoi myPoi = new MyPoi();
                myPoi.set_id(cursor.getInt(idColumn));
                // NULL text columns are mapped to null explicitly. Numeric columns below are read
                // directly with getInt, getDouble or getLong.
                if (cursor.isNull(userIdColumn)) {
                    myPoi.userId = null;
                } else {
                    myPoi.userId = cursor.getString(userIdColumn);
                }
                if (cursor.isNull(poiIdColumn)) {
                    poiIdValue = null;
                } else {
                    poiIdValue = cursor.getString(poiIdColumn);
                }
                myPoi.setPoiId(poiIdValue);
                myPoi.serverId = cursor.getInt(serverIdColumn);
                myPoi.latitude = cursor.getDouble(latitudeColumn);
                myPoi.longitude = cursor.getDouble(longitudeColumn);
                myPoi.pointType = cursor.getInt(pointTypeColumn);
                myPoi.pointKind = cursor.getInt(pointKindColumn);
                if (cursor.isNull(routeIdColumn)) {
                    myPoi.routeId = null;
                } else {
                    myPoi.routeId = cursor.getString(routeIdColumn);
                }
                myPoi.setIndexOrder(cursor.getInt(indexOrderColumn));
                if (cursor.isNull(titleColumn)) {
                    titleValue = null;
                } else {
                    titleValue = cursor.getString(titleColumn);
                }
                myPoi.setTitle(titleValue);
                if (cursor.isNull(descColumn)) {
                    descValue = null;
                } else {
                    descValue = cursor.getString(descColumn);
                }
                myPoi.setDesc(descValue);
                myPoi.setTimes(cursor.getInt(timesColumn));
                myPoi.setMillis(cursor.getLong(millisColumn));
                if (cursor.isNull(extColumn)) {
                    extValue = null;
                } else {
                    extValue = cursor.getString(extColumn);
                }
                myPoi.setExt(extValue);
                arrayList.add(myPoi);
            }
            // When no row matches, this is an empty list, never null.
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query in finally runs on both the normal and
            // the exception path. After release, the query belongs to Room's pool and must not be
            // touched again.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<MyPoi> getDataList(String routeId) {
        String poiIdValue;
        String titleValue;
        String descValue;
        String extValue;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MyPoi where routeId=? order by times desc, indexOrder asc, millis desc", 1);
        // A null routeId never matches, as in getMyPoiList, so the result is empty.
        if (routeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, routeId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int poiIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "poiId");
            int serverIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int pointTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointType");
            int pointKindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointKind");
            int routeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "routeId");
            int indexOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indexOrder");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int timesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            int millisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "millis");
            int extColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            ArrayList<MyPoi> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MyPoi myPoi = new MyPoi();
                myPoi.set_id(cursor.getInt(idColumn));
                if (cursor.isNull(userIdColumn)) {
                    myPoi.userId = null;
                } else {
                    myPoi.userId = cursor.getString(userIdColumn);
                }
                if (cursor.isNull(poiIdColumn)) {
                    poiIdValue = null;
                } else {
                    poiIdValue = cursor.getString(poiIdColumn);
                }
                myPoi.setPoiId(poiIdValue);
                myPoi.serverId = cursor.getInt(serverIdColumn);
                myPoi.latitude = cursor.getDouble(latitudeColumn);
                myPoi.longitude = cursor.getDouble(longitudeColumn);
                myPoi.pointType = cursor.getInt(pointTypeColumn);
                myPoi.pointKind = cursor.getInt(pointKindColumn);
                if (cursor.isNull(routeIdColumn)) {
                    myPoi.routeId = null;
                } else {
                    myPoi.routeId = cursor.getString(routeIdColumn);
                }
                myPoi.setIndexOrder(cursor.getInt(indexOrderColumn));
                if (cursor.isNull(titleColumn)) {
                    titleValue = null;
                } else {
                    titleValue = cursor.getString(titleColumn);
                }
                myPoi.setTitle(titleValue);
                if (cursor.isNull(descColumn)) {
                    descValue = null;
                } else {
                    descValue = cursor.getString(descColumn);
                }
                myPoi.setDesc(descValue);
                myPoi.setTimes(cursor.getInt(timesColumn));
                myPoi.setMillis(cursor.getLong(millisColumn));
                if (cursor.isNull(extColumn)) {
                    extValue = null;
                } else {
                    extValue = cursor.getString(extColumn);
                }
                myPoi.setExt(extValue);
                arrayList.add(myPoi);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public MyPoi getOneData(String poiId, String routeId) {
        MyPoi myPoi;
        String poiIdValue;
        String titleValue;
        String descValue;
        String extValue;
        // order by _id desc limit 1 picks the newest row when several share the same poiId and
        // routeId. A null for either argument compares as NULL and matches nothing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MyPoi where poiId=? and routeId=? order by _id desc limit 1", 2);
        if (poiId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, poiId);
        }
        if (routeId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, routeId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int poiIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "poiId");
            int serverIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int pointTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointType");
            int pointKindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointKind");
            int routeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "routeId");
            int indexOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indexOrder");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int timesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            int millisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "millis");
            int extColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            // moveToFirst is false for an empty result, which leads to the null return below.
            if (cursor.moveToFirst()) {
                myPoi = new MyPoi();
                myPoi.set_id(cursor.getInt(idColumn));
                if (cursor.isNull(userIdColumn)) {
                    myPoi.userId = null;
                } else {
                    myPoi.userId = cursor.getString(userIdColumn);
                }
                if (cursor.isNull(poiIdColumn)) {
                    poiIdValue = null;
                } else {
                    poiIdValue = cursor.getString(poiIdColumn);
                }
                myPoi.setPoiId(poiIdValue);
                myPoi.serverId = cursor.getInt(serverIdColumn);
                myPoi.latitude = cursor.getDouble(latitudeColumn);
                myPoi.longitude = cursor.getDouble(longitudeColumn);
                myPoi.pointType = cursor.getInt(pointTypeColumn);
                myPoi.pointKind = cursor.getInt(pointKindColumn);
                if (cursor.isNull(routeIdColumn)) {
                    myPoi.routeId = null;
                } else {
                    myPoi.routeId = cursor.getString(routeIdColumn);
                }
                myPoi.setIndexOrder(cursor.getInt(indexOrderColumn));
                if (cursor.isNull(titleColumn)) {
                    titleValue = null;
                } else {
                    titleValue = cursor.getString(titleColumn);
                }
                myPoi.setTitle(titleValue);
                if (cursor.isNull(descColumn)) {
                    descValue = null;
                } else {
                    descValue = cursor.getString(descColumn);
                }
                myPoi.setDesc(descValue);
                myPoi.setTimes(cursor.getInt(timesColumn));
                myPoi.setMillis(cursor.getLong(millisColumn));
                if (cursor.isNull(extColumn)) {
                    extValue = null;
                } else {
                    extValue = cursor.getString(extColumn);
                }
                myPoi.setExt(extValue);
            } else {
                myPoi = null;
            }
            return myPoi;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getRouteIds() {
        // DISTINCT counts all NULL routeIds as one value, so at most one null entry appears in the
        // list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT distinct routeId FROM MyPoi", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only column selected. A NULL value is added to the list as null,
                // not skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<MyPoi> getAll() {
        String poiIdValue;
        String titleValue;
        String descValue;
        String extValue;
        // There is no ORDER BY, so the list order is whatever SQLite produces and is not fixed by
        // this query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MyPoi", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int poiIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "poiId");
            int serverIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int pointTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointType");
            int pointKindColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pointKind");
            int routeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "routeId");
            int indexOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "indexOrder");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int timesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            int millisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "millis");
            int extColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            ArrayList<MyPoi> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MyPoi myPoi = new MyPoi();
                myPoi.set_id(cursor.getInt(idColumn));
                if (cursor.isNull(userIdColumn)) {
                    myPoi.userId = null;
                } else {
                    myPoi.userId = cursor.getString(userIdColumn);
                }
                if (cursor.isNull(poiIdColumn)) {
                    poiIdValue = null;
                } else {
                    poiIdValue = cursor.getString(poiIdColumn);
                }
                myPoi.setPoiId(poiIdValue);
                myPoi.serverId = cursor.getInt(serverIdColumn);
                myPoi.latitude = cursor.getDouble(latitudeColumn);
                myPoi.longitude = cursor.getDouble(longitudeColumn);
                myPoi.pointType = cursor.getInt(pointTypeColumn);
                myPoi.pointKind = cursor.getInt(pointKindColumn);
                if (cursor.isNull(routeIdColumn)) {
                    myPoi.routeId = null;
                } else {
                    myPoi.routeId = cursor.getString(routeIdColumn);
                }
                myPoi.setIndexOrder(cursor.getInt(indexOrderColumn));
                if (cursor.isNull(titleColumn)) {
                    titleValue = null;
                } else {
                    titleValue = cursor.getString(titleColumn);
                }
                myPoi.setTitle(titleValue);
                if (cursor.isNull(descColumn)) {
                    descValue = null;
                } else {
                    descValue = cursor.getString(descColumn);
                }
                myPoi.setDesc(descValue);
                myPoi.setTimes(cursor.getInt(timesColumn));
                myPoi.setMillis(cursor.getLong(millisColumn));
                if (cursor.isNull(extColumn)) {
                    extValue = null;
                } else {
                    extValue = cursor.getString(extColumn);
                }
                myPoi.setExt(extValue);
                arrayList.add(myPoi);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns an empty list because every column maps to a String or number type directly, with no
     * type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
