/*
 * Implements the CameraPosition DAO on a RoomDatabase. The constructor builds reusable insert,
 * update and delete adapters plus two shared delete statements. The write methods run these inside
 * a transaction that commits only after the adapter or statement returns. Read methods bind any
 * arguments to a pooled RoomSQLiteQuery, run it through DBUtil.query, copy cursor rows column by
 * column into new CameraPosition objects, and close the cursor and release the query in a finally
 * block. The two box queries build their SQL per call because the number of type placeholders
 * follows the length of the array.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import love.meaningful.chejinjing.db.entity.CameraPosition;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraPositionDao_Impl implements CameraPositionDao {
  // This is the database every adapter and query runs against, and its transaction calls wrap each
  // write.
  public final RoomDatabase __db;

  // Binds all eleven columns of one entity per row and is used only by insert.
  public final EntityInsertionAdapter<CameraPosition> __insertionAdapterOfCameraPosition;

  // Matches rows by _id alone, so the other fields of the passed entity don't affect which row is
  // deleted.
  public final EntityDeletionOrUpdateAdapter<CameraPosition> __deletionAdapterOfCameraPosition;

  // Rewrites every column of the row whose _id equals the entity's _id.
  public final EntityDeletionOrUpdateAdapter<CameraPosition> __updateAdapterOfCameraPosition;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByExtId;

  // All adapters and statements are created once here and hold the same database, so one instance
  // serves every later call.
  public CameraPositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraPosition = new EntityInsertionAdapter<CameraPosition>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL so the database assigns the key; any other _id is
        // written as given and, under OR REPLACE, replaces the row it conflicts with.
        return "INSERT OR REPLACE INTO `CameraPosition` (`_id`,`lat`,`lng`,`millis`,`index`,`name`,`ext`,`tag`,`passPois`,`type`,`text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraPosition value) {
        // Bind positions 1 to 11 follow the column order in the INSERT text; reordering one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.get_id());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getMillis());
        stmt.bindLong(5, value.getIndex());
        // Nullable String fields bind SQL NULL explicitly, while primitive fields are always bound
        // as numbers.
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getExt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExt());
        }
        stmt.bindLong(8, value.getTag());
        if (value.getPassPois() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassPois());
        }
        stmt.bindLong(10, value.getType());
        if (value.getText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getText());
        }
      }
    };
    this.__deletionAdapterOfCameraPosition = new EntityDeletionOrUpdateAdapter<CameraPosition>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CameraPosition` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraPosition value) {
        // Only _id is bound, so an entity whose _id is not in the table deletes nothing and adds 0
        // to the count.
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfCameraPosition = new EntityDeletionOrUpdateAdapter<CameraPosition>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; inside update() that exception skips
        // setTransactionSuccessful, so endTransaction rolls back every entity in the call.
        return "UPDATE OR ABORT `CameraPosition` SET `_id` = ?,`lat` = ?,`lng` = ?,`millis` = ?,`index` = ?,`name` = ?,`ext` = ?,`tag` = ?,`passPois` = ?,`type` = ?,`text` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraPosition value) {
        // Positions 1 to 11 mirror the insert binding, and position 12 feeds the WHERE clause.
        stmt.bindLong(1, value.get_id());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getMillis());
        stmt.bindLong(5, value.getIndex());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getExt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExt());
        }
        stmt.bindLong(8, value.getTag());
        if (value.getPassPois() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassPois());
        }
        stmt.bindLong(10, value.getType());
        if (value.getText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getText());
        }
        // The same _id is written and matched, so the key never changes; for example, an entity
        // with _id 7 updates only row 7, and updates nothing if row 7 is absent.
        stmt.bindLong(12, value.get_id());
      }
    };
    // Shared prepared statement, taken with acquire() and handed back with release() after
    // each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM CameraPosition";
        return _query;
      }
    };
    // Unlike the delete-all statement, this one has a single placeholder, which deleteByExtId
    // binds before each run.
    this.__preparedStmtOfDeleteByExtId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM CameraPosition where ext=?";
        return _query;
      }
    };
  }

  // Writes all given entities in one transaction and returns their row ids in argument order.
  @Override
  public long[] insert(final CameraPosition... data) {
    // assertNotSuspendingTransaction() runs before the transaction starts; beginTransaction() begins
    // it, setTransactionSuccessful() marks success and endTransaction() ends it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCameraPosition.insertAndReturnIdsArray(data);
      // Without setTransactionSuccessful() the transaction ending in endTransaction() rolls back, so
      // an exception from the adapter discards every row in this call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies every entity's update in one transaction, and the returned count sums the rows changed
  // per entity. For example, two entities where only one _id exists give 1.
  @Override
  public int update(final CameraPosition... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfCameraPosition.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's _id only and returns how many rows were removed, 0 when no row has
  // that _id.
  @Override
  public int delete(final CameraPosition data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfCameraPosition.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in finally, so it is
    // handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction() lets the next deleteAll call reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the rows whose ext equals extId and returns how many were removed.
  @Override
  public int deleteByExtId(final String extId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByExtId.acquire();
    // A null extId binds NULL, and ext=NULL is never true in SQL, so a null argument deletes
    // nothing, not even rows whose ext is NULL.
    if (extId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, extId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByExtId.release(_stmt);
    }
  }

  // Reads the whole table with no ORDER BY, so list order is whatever SQLite returns, and an empty
  // table gives an empty list.
  @Override
  public List<CameraPosition> getAll() {
    final String _sql = "SELECT * FROM CameraPosition";
    // There are no arguments to bind, but the pooled query object must still be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the read cannot be cancelled from outside once it
    // starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, so a missing column throws here
      // instead of during mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPassPois = CursorUtil.getColumnIndexOrThrow(_cursor, "passPois");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // The row count serves only as the initial capacity of the list.
      final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraPosition _item;
        _item = new CameraPosition();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final long _tmpMillis;
        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
        _item.setMillis(_tmpMillis);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpName;
        // Text columns go through isNull so that SQL NULL stays a Java null; numeric columns are
        // read directly with no null check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final String _tmpPassPois;
        if (_cursor.isNull(_cursorIndexOfPassPois)) {
          _tmpPassPois = null;
        } else {
          _tmpPassPois = _cursor.getString(_cursorIndexOfPassPois);
        }
        _item.setPassPois(_tmpPassPois);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor close and the query release run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the largest millis, taking the larger index when millis ties; for
  // example, rows (millis 5, index 1) and (millis 5, index 3) give the second.
  @Override
  public CameraPosition getOneData() {
    final String _sql = "SELECT * FROM CameraPosition order by millis desc,`index` desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPassPois = CursorUtil.getColumnIndexOrThrow(_cursor, "passPois");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final CameraPosition _result;
      // moveToFirst fails only when the query matched nothing, which makes the result null, so
      // callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new CameraPosition();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _result.setLng(_tmpLng);
        final long _tmpMillis;
        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
        _result.setMillis(_tmpMillis);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _result.setTag(_tmpTag);
        final String _tmpPassPois;
        if (_cursor.isNull(_cursorIndexOfPassPois)) {
          _tmpPassPois = null;
        } else {
          _tmpPassPois = _cursor.getString(_cursorIndexOfPassPois);
        }
        _result.setPassPois(_tmpPassPois);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the rows whose name contains value anywhere, with the newest millis first.
  @Override
  public List<CameraPosition> getSearchList(final String value) {
    // For value "cam" the pattern becomes "%cam%", which matches "front cam 2". SQLite's default
    // LIKE ignores ASCII case, and % or _ inside value act as wildcards.
    final String _sql = "SELECT * FROM CameraPosition where name like '%'||?||'%' order by millis desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null value makes the concatenated pattern NULL, and LIKE NULL matches no row, so the list
    // comes back empty; a row whose name is NULL never matches either.
    if (value == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPassPois = CursorUtil.getColumnIndexOrThrow(_cursor, "passPois");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraPosition _item;
        _item = new CameraPosition();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final long _tmpMillis;
        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
        _item.setMillis(_tmpMillis);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final String _tmpPassPois;
        if (_cursor.isNull(_cursorIndexOfPassPois)) {
          _tmpPassPois = null;
        } else {
          _tmpPassPois = _cursor.getString(_cursorIndexOfPassPois);
        }
        _item.setPassPois(_tmpPassPois);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose ext equals extId, with the highest _id first.
  @Override
  public List<CameraPosition> getFindExtList(final String extId) {
    final String _sql = "SELECT * FROM CameraPosition where ext=? order by _id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // As in deleteByExtId, a null extId matches no row and yields an empty list.
    if (extId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, extId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPassPois = CursorUtil.getColumnIndexOrThrow(_cursor, "passPois");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraPosition _item;
        _item = new CameraPosition();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final long _tmpMillis;
        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
        _item.setMillis(_tmpMillis);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final String _tmpPassPois;
        if (_cursor.isNull(_cursorIndexOfPassPois)) {
          _tmpPassPois = null;
        } else {
          _tmpPassPois = _cursor.getString(_cursorIndexOfPassPois);
        }
        _item.setPassPois(_tmpPassPois);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The box test uses strict comparisons, so a point lying exactly on any edge is left out; for
  // example, with minLat 30 a row at lat 30.0 is skipped.
  @Override
  public List<CameraPosition> getDataList(double minLat, double minLng, double maxLat,
      double maxLng, int[] type) {
    // The SQL is assembled per call because the IN list needs one placeholder per entry of type;
    // the four bounds are still bound parameters, never pasted into the text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CameraPosition where lat>");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lng>");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lat<");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lng<");
    _stringBuilder.append("?");
    _stringBuilder.append(" and type in (");
    // type must not be null, since its length is read here.
    final int _inputSize = type.length;
    // A type array of length 3 appends "?,?,?". An empty array leaves "type in ()", which SQLite
    // accepts and which matches no row, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count is the four bounds plus one slot per type; for example, three types give 7
    // arguments.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind order follows placeholder order in the text, with minLat, minLng, maxLat and maxLng at
    // positions 1 to 4.
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, minLng);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, maxLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLng);
    _argIndex = 5;
    // Types fill positions from 5 upward; for example, {2, 4} binds 2 at 5 and 4 at 6.
    for (int _item : type) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPassPois = CursorUtil.getColumnIndexOrThrow(_cursor, "passPois");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // Rows come back in no set order, since the query has no ORDER BY.
      final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraPosition _item_1;
        _item_1 = new CameraPosition();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.set_id(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item_1.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item_1.setLng(_tmpLng);
        final long _tmpMillis;
        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
        _item_1.setMillis(_tmpMillis);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item_1.setIndex(_tmpIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item_1.setExt(_tmpExt);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _item_1.setTag(_tmpTag);
        final String _tmpPassPois;
        if (_cursor.isNull(_cursorIndexOfPassPois)) {
          _tmpPassPois = null;
        } else {
          _tmpPassPois = _cursor.getString(_cursorIndexOfPassPois);
        }
        _item_1.setPassPois(_tmpPassPois);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item_1.setText(_tmpText);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same strict box as getDataList, plus an exact tag match.
  @Override
  public List<CameraPosition> getTagDataList(double minLat, double minLng, double maxLat,
      double maxLng, int tag, int[] type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CameraPosition where lat>");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lng>");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lat<");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lng<");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tag=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and type in (");
    final int _inputSize = type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count is five fixed arguments, the bounds and the tag, plus one per type; for example,
    // two types give 7.
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, minLng);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, maxLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLng);
    _argIndex = 5;
    // The tag sits at position 5, so the type loop starts at 6; moving the tag clause in the SQL
    // means moving this binding with it.
    _statement.bindLong(_argIndex, tag);
    _argIndex = 6;
    for (int _item : type) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPassPois = CursorUtil.getColumnIndexOrThrow(_cursor, "passPois");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraPosition _item_1;
        _item_1 = new CameraPosition();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.set_id(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item_1.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item_1.setLng(_tmpLng);
        final long _tmpMillis;
        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
        _item_1.setMillis(_tmpMillis);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item_1.setIndex(_tmpIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item_1.setExt(_tmpExt);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _item_1.setTag(_tmpTag);
        final String _tmpPassPois;
        if (_cursor.isNull(_cursorIndexOfPassPois)) {
          _tmpPassPois = null;
        } else {
          _tmpPassPois = _cursor.getString(_cursorIndexOfPassPois);
        }
        _item_1.setPassPois(_tmpPassPois);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item_1.setText(_tmpText);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every mapped column is a number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
