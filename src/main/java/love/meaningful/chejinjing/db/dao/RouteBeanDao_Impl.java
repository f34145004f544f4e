/*
 * Stores and loads route records in a SQLite table named RouteBean through Room. Whole-bean writes
 * go through three adapters built once in the constructor: insert-or-replace, delete by _id, and
 * full-row update by _id. Four shared statements handle the column-level updates and clearing the
 * table; each call acquires one, binds it, runs it and releases it. Reads borrow a pooled query,
 * bind userId, routeId or state, and copy every column onto new RouteBean objects, returning
 * either a list or only the first row. Each query or write method first asserts it is not inside a
 * suspending transaction.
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

import love.meaningful.chejinjing.db.entity.RouteBean;

/**
 * Room DAO over the RouteBean table: writes run inside a transaction opened with beginTransaction(),
 * marked good with setTransactionSuccessful() and closed with endTransaction(), and reads map every column back onto a new RouteBean.
 */
@SuppressWarnings("unchecked")
public final class RouteBeanDao_Impl implements RouteBeanDao {
  /**
   * The one database that every adapter and statement below is created against; all transactions
   * and cursors in this class go through it.
   */
  public final RoomDatabase __db;

  /**
   * Used only by insert; binds all twelve columns of a bean in the column order of its SQL.
   */
  public final EntityInsertionAdapter<RouteBean> __insertionAdapterOfRouteBean;

  /**
   * Used only by delete; it binds nothing but the bean's _id, so the other fields of the bean
   * passed in play no part in which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<RouteBean> __deletionAdapterOfRouteBean;

  /**
   * Used only by update; it rewrites every column of the row whose _id matches the bean's _id.
   */
  public final EntityDeletionOrUpdateAdapter<RouteBean> __updateAdapterOfRouteBean;

  /**
   * This and the next three statements are compiled from fixed SQL and reused across calls. Each
   * caller must release what it acquires so the next call can reuse the compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateData;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDirectionPosition;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all adapters and shared statements up front against the given database, so later calls
   * only bind values and execute.
   */
  public RouteBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteBean = new EntityInsertionAdapter<RouteBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an _id of 0 as NULL and any other _id as given. OR REPLACE means a
        // bean whose _id already exists replaces that row instead of failing. The column list
        // order fixes the bind indices used in bind().
        return "INSERT OR REPLACE INTO `RouteBean` (`_id`,`userId`,`serverId`,`routeId`,`collect`,`position`,`direction`,`times`,`millis`,`state`,`title`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBean value) {
        stmt.bindLong(1, value.get_id());
        // Nullable text fields get an explicit bindNull, because bindString does not accept a null
        // value.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getServerId());
        if (value.getRouteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRouteId());
        }
        stmt.bindLong(5, value.getCollect());
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getDirection());
        // times is read straight from the field rather than through a getter, and the read methods
        // below also set the field directly.
        stmt.bindLong(8, value.times);
        stmt.bindLong(9, value.getMillis());
        stmt.bindLong(10, value.getState());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getExt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExt());
        }
      }
    };
    this.__deletionAdapterOfRouteBean = new EntityDeletionOrUpdateAdapter<RouteBean>(__db) {
      @Override
      public String createQuery() {
        // The key is the only filter. If no row has that _id, nothing is removed and the count
        // reported back is 0.
        return "DELETE FROM `RouteBean` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBean value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfRouteBean = new EntityDeletionOrUpdateAdapter<RouteBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint violation. Because _id is both set
        // and matched, the key of the row does not change.
        return "UPDATE OR ABORT `RouteBean` SET `_id` = ?,`userId` = ?,`serverId` = ?,`routeId` = ?,`collect` = ?,`position` = ?,`direction` = ?,`times` = ?,`millis` = ?,`state` = ?,`title` = ?,`ext` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBean value) {
        // Slots 1 to 12 mirror the insert binding. Slot 13 is the WHERE key.
        stmt.bindLong(1, value.get_id());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getServerId());
        if (value.getRouteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRouteId());
        }
        stmt.bindLong(5, value.getCollect());
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getDirection());
        stmt.bindLong(8, value.times);
        stmt.bindLong(9, value.getMillis());
        stmt.bindLong(10, value.getState());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getExt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExt());
        }
        // Binds the same _id a second time for the WHERE clause. A bean whose _id has no row
        // updates nothing.
        stmt.bindLong(13, value.get_id());
      }
    };
    this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run collect, times, millis, routeId. updateData binds in this order,
        // not in the order of its own parameters.
        final String _query = "update RouteBean set collect=?, times=?, millis=?  where routeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table gets the same userId.
        final String _query = "update RouteBean set userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDirectionPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes collect, direction and position together, only on rows whose routeId matches.
        final String _query = "update RouteBean set  collect=?, direction=?, position=? where routeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. The affected count is the table size before the call.
        final String _query = "delete FROM RouteBean";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, since every field is bound as a long or a string and no type converter
   * is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long[] insert(final RouteBean... beanArr) {
    // assertNotSuspendingTransaction() runs before the transaction starts, so the check is done
    // before any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean in argument order; an empty argument list gives an empty
      // array.
      final long[] _result = __insertionAdapterOfRouteBean.insertAndReturnIdsArray(beanArr);
      // Only reached when every insert succeeded; if one throws, endTransaction() in finally
      // ends the transaction without setTransactionSuccessful() and all rows in this call are rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final RouteBean bean) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this bean and reports how many rows it removed, so the
      // total is 0 or the number of rows sharing that _id.
      _total +=__deletionAdapterOfRouteBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final RouteBean... beanArr) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per bean and sums the affected counts. For example,
      // three beans of which only two have rows give 2.
      _total +=__updateAdapterOfRouteBean.handleMultiple(beanArr);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateData(final int collect, final int times, final String id, final long millis) {
    // Assertion, acquire and binding all happen before the transaction opens. Only the execute
    // step runs inside it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, collect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, times);
    _argIndex = 3;
    // millis goes to slot 3 and id to slot 4, following the SQL. For example, updateData(1, 5,
    // "r7", 1000L) sets collect=1, times=5, millis=1000 on rows where routeId is "r7".
    _stmt.bindLong(_argIndex, millis);
    _argIndex = 4;
    // A null id binds NULL, and routeId=NULL is never true in SQL, so the update matches no rows
    // and returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the UPDATE changed, which is the caller's
      // result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in finally, so the shared statement is handed back even
      // when execution throws.
      __preparedStmtOfUpdateData.release(_stmt);
    }
  }

  @Override
  public int updateUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    // A null userId sets the column to NULL on every row. No filter applies.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // With no WHERE clause, the count equals the number of rows in the table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserId.release(_stmt);
    }
  }

  @Override
  public int updateDirectionPosition(final int collect, final int direction, final int position,
      final String routeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDirectionPosition.acquire();
    int _argIndex = 1;
    // Slots 1 to 3 are collect, direction and position, in the same order as the method parameters
    // and the SQL.
    _stmt.bindLong(_argIndex, collect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, direction);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 4;
    // As in updateData, a null routeId matches no row and the call returns 0.
    if (routeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, routeId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDirectionPosition.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind, so the statement goes straight to execution once acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released even if the delete throws, so later calls can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RouteBean> getAll(final String userId) {
    // Rows sort by position, then collect, then _id, all descending. For example, (position 2,
    // collect 0, _id 5), (2, 1, 3) and (0, 1, 9) come back as _id 3, then 5, then 9.
    final String _sql = "SELECT * FROM RouteBean where userId=? order by position desc, collect desc, _id desc";
    // The 1 is the number of placeholders. The query object comes from a pool and goes back
    // through release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId makes userId=NULL false for every row, so the result is an empty list, not
    // null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. Because the SQL is SELECT *,
      // name lookup keeps working if the table's column order changes, and a missing column throws
      // here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      // The list is presized to the row count the cursor reports.
      final List<RouteBean> _result = new ArrayList<RouteBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBean _item;
        _item = new RouteBean();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        // Text columns are checked for NULL first so a NULL in the table comes back as a null
        // field.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _item.setRouteId(null);
        } else {
          _item.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        }
        _item.setCollect(_cursor.getInt(_cursorIndexOfCollect));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        // times is assigned as a field, matching how the insert and update bindings read it.
        _item.times = _cursor.getInt(_cursorIndexOfTimes);
        // millis is the only column read as a long; the other numeric columns are read with
        // getInt.
        _item.setMillis(_cursor.getLong(_cursorIndexOfMillis));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.setExt(null);
        } else {
          _item.setExt(_cursor.getString(_cursorIndexOfExt));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query returns to the pool, whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RouteBean getData(final String id) {
    // Only the first row is kept, so when several rows share a routeId the one with the largest
    // millis wins. For example, with millis 100 and 250, the 250 row is returned.
    final String _sql = "SELECT * FROM RouteBean where routeId=? order by millis desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final RouteBean _result;
      // moveToFirst is false on an empty result, which is how a missing route becomes a null
      // return.
      if(_cursor.moveToFirst()) {
        _result = new RouteBean();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.setRouteId(null);
        } else {
          _result.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        }
        _result.setCollect(_cursor.getInt(_cursorIndexOfCollect));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        _result.setMillis(_cursor.getLong(_cursorIndexOfMillis));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.setExt(null);
        } else {
          _result.setExt(_cursor.getString(_cursorIndexOfExt));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RouteBean> getListLocal(final String userId, final int state) {
    // Filters on both userId and state and sorts oldest _id first. For example, matching rows with
    // _id 9, 2 and 4 come back as 2, 4, 9.
    final String _sql = "SELECT * FROM RouteBean where userId=? and state=? order by _id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // state is bound as a long into the second placeholder. A null userId still yields an empty
    // list.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      // A fresh list is returned on every call, empty when nothing matches.
      final List<RouteBean> _result = new ArrayList<RouteBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBean _item;
        _item = new RouteBean();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _item.setRouteId(null);
        } else {
          _item.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        }
        _item.setCollect(_cursor.getInt(_cursorIndexOfCollect));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        _item.times = _cursor.getInt(_cursorIndexOfTimes);
        _item.setMillis(_cursor.getLong(_cursorIndexOfMillis));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.setExt(null);
        } else {
          _item.setExt(_cursor.getString(_cursorIndexOfExt));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RouteBean getMaxMillis(final String userId) {
    // Descending millis puts the newest row for the user first, and only that row is read. The SQL
    // is the same as in getOneData, so both return the same row for the same userId.
    final String _sql = "SELECT * FROM RouteBean where userId=? order by millis desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final RouteBean _result;
      // Returns null when the user has no rows, including when userId is null.
      if(_cursor.moveToFirst()) {
        _result = new RouteBean();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.setRouteId(null);
        } else {
          _result.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        }
        _result.setCollect(_cursor.getInt(_cursorIndexOfCollect));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        _result.setMillis(_cursor.getLong(_cursorIndexOfMillis));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.setExt(null);
        } else {
          _result.setExt(_cursor.getString(_cursorIndexOfExt));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RouteBean getMaxMillis(final String userId, final int state) {
    // Same as the single-argument form but limited to one state. For example, rows (state 1,
    // millis 500) and (state 0, millis 900) with state=1 give the 500 row.
    final String _sql = "SELECT * FROM RouteBean where userId=? and state=? order by millis desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Two placeholders, matching the 2 passed to acquire: userId first, then state.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final RouteBean _result;
      if(_cursor.moveToFirst()) {
        _result = new RouteBean();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.setRouteId(null);
        } else {
          _result.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        }
        _result.setCollect(_cursor.getInt(_cursorIndexOfCollect));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        _result.setMillis(_cursor.getLong(_cursorIndexOfMillis));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.setExt(null);
        } else {
          _result.setExt(_cursor.getString(_cursorIndexOfExt));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RouteBean getOneData(final String userId) {
    // The query matches the one-argument getMaxMillis, so this also yields the user's row with the
    // largest millis, or null if there is none.
    final String _sql = "SELECT * FROM RouteBean where userId=? order by millis desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final RouteBean _result;
      // Rows after the first are never read. The cursor and query are still freed in finally.
      if(_cursor.moveToFirst()) {
        _result = new RouteBean();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.setRouteId(null);
        } else {
          _result.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        }
        _result.setCollect(_cursor.getInt(_cursorIndexOfCollect));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        _result.setMillis(_cursor.getLong(_cursorIndexOfMillis));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.setExt(null);
        } else {
          _result.setExt(_cursor.getString(_cursorIndexOfExt));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
