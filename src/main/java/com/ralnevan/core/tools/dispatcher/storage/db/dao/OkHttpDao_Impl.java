/*
 * Stores and reads rows of the okhttp table through Room, mapping each OkHttpEntity field to one
 * column by position. The constructor compiles the write statements once: an insert, a delete and
 * an update adapter, plus two shared bulk-delete statements. The DAO methods then reuse those
 * statements, and each write runs in its own transaction. That transaction commits only if
 * setTransactionSuccessful is reached, so a throwing statement rolls back the whole call. The two
 * readers build a pooled query per call, turn each cursor row into a new OkHttpEntity, and release
 * the cursor and query in a finally block.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ralnevan.core.tools.dispatcher.storage.entity.OkHttpEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class OkHttpDao_Impl implements OkHttpDao {
  /**
   * Database that owns every statement below; every write method opens and ends its transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Binding is by position, so the column list in its SQL and the order of bind calls must stay in
   * step, 1 through 9.
   */
  private final EntityInsertionAdapter<OkHttpEntity> __insertionAdapterOfOkHttpEntity;

  private final EntityDeletionOrUpdateAdapter<OkHttpEntity> __deletionAdapterOfOkHttpEntity;

  private final EntityDeletionOrUpdateAdapter<OkHttpEntity> __updateAdapterOfOkHttpEntity;

  /**
   * Compiled once and lent out through acquire and release, so repeated bulk deletes reuse one
   * statement rather than recompiling the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public OkHttpDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOkHttpEntity = new EntityInsertionAdapter<OkHttpEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity that has no id yet is inserted
        // without one, while a nonzero id is written as given. OR ABORT makes a constraint
        // conflict, such as a duplicate id, throw instead of replacing the row.
        return "INSERT OR ABORT INTO `okhttp` (`id`,`recordTime`,`url`,`requestSize`,`responseSize`,`startTime`,`costTime`,`requestCode`,`exJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final OkHttpEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        // Only url and exJson get a null branch; the other fields are primitives bound with
        // bindLong.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        stmt.bindLong(4, value.getRequestSize());
        stmt.bindLong(5, value.getResponseSize());
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getCostTime());
        // The response code goes into the requestCode column, and both readers read that same
        // column back, so the value round-trips.
        stmt.bindLong(8, value.getResponseCode());
        if (value.getExJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExJson());
        }
      }
    };
    this.__deletionAdapterOfOkHttpEntity = new EntityDeletionOrUpdateAdapter<OkHttpEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed entity play no part in
        // which row is deleted.
        return "DELETE FROM `okhttp` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final OkHttpEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOkHttpEntity = new EntityDeletionOrUpdateAdapter<OkHttpEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting update throw, which rolls back the update call's whole
        // transaction.
        return "UPDATE OR ABORT `okhttp` SET `id` = ?,`recordTime` = ?,`url` = ?,`requestSize` = ?,`responseSize` = ?,`startTime` = ?,`costTime` = ?,`requestCode` = ?,`exJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final OkHttpEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        stmt.bindLong(4, value.getRequestSize());
        stmt.bindLong(5, value.getResponseSize());
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getCostTime());
        stmt.bindLong(8, value.getResponseCode());
        if (value.getExJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExJson());
        }
        // Position 10 is the WHERE key, so the row is found by the entity's own id. Position 1
        // writes that same id back, leaving the key unchanged. An id with no matching row updates
        // nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the window of ids and the outer DELETE removes them. For example,
        // limit 10 with offset 5 skips 5 rows and deletes up to the next 10. Neither query has an
        // ORDER BY.
        final String _query = "DELETE FROM okhttp WHERE id in (SELECT id from okhttp LIMIT ? OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strictly less than: with time 1000, a row stamped 999 is deleted and one stamped 1000 is
        // kept.
        final String _query = "DELETE FROM okhttp WHERE recordTime < ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column is a primitive or a String bound directly, so no type converters
   * are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OkHttpEntity... entitys) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per entity. If any row conflicts, the exception skips
      // setTransactionSuccessful, and endTransaction then rolls back the rows already inserted in
      // this call.
      __insertionAdapterOfOkHttpEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OkHttpEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity; an entity whose id matches no row changes nothing and
      // raises no error.
      __deletionAdapterOfOkHttpEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OkHttpEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOkHttpEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRange(final int limit, final int offset) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction starts; limit is position 1 and offset position
    // 2, matching the LIMIT ? OFFSET ? order in the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement goes back even when
      // executeUpdateDelete throws.
      __preparedStmtOfDeleteByRange.release(_stmt);
    }
  }

  @Override
  public void deleteBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public List<OkHttpEntity> getAll() {
    // Rows come back highest id first.
    final String _sql = "SELECT * FROM okhttp ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name before the loop, so each row is then read by
      // index; the response code index points at the requestCode column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndex(_cursor, "recordTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfRequestSize = CursorUtil.getColumnIndex(_cursor, "requestSize");
      final int _cursorIndexOfResponseSize = CursorUtil.getColumnIndex(_cursor, "responseSize");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndex(_cursor, "costTime");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndex(_cursor, "requestCode");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      // getCount presizes the list to the row count; an empty table yields an empty list, never
      // null.
      final List<OkHttpEntity> _result = new ArrayList<OkHttpEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OkHttpEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpUrl;
        // A NULL column becomes a null field rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final long _tmpRequestSize;
        _tmpRequestSize = _cursor.getLong(_cursorIndexOfRequestSize);
        final long _tmpResponseSize;
        _tmpResponseSize = _cursor.getLong(_cursorIndexOfResponseSize);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpCostTime;
        _tmpCostTime = _cursor.getLong(_cursorIndexOfCostTime);
        final int _tmpResponseCode;
        _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode);
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        _item = new OkHttpEntity(_tmpId,_tmpRecordTime,_tmpUrl,_tmpRequestSize,_tmpResponseSize,_tmpStartTime,_tmpCostTime,_tmpResponseCode,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OkHttpEntity> getByRange(final int limit, final int offset) {
    // Unlike getAll there is no ORDER BY here. For example, limit 20 with offset 40 returns at
    // most 20 rows after skipping 40, in whatever order SQLite yields.
    final String _sql = "SELECT * FROM okhttp LIMIT ? OFFSET ?";
    // 2 is the number of bind arguments the pooled query must hold; the query is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndex(_cursor, "recordTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfRequestSize = CursorUtil.getColumnIndex(_cursor, "requestSize");
      final int _cursorIndexOfResponseSize = CursorUtil.getColumnIndex(_cursor, "responseSize");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndex(_cursor, "costTime");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndex(_cursor, "requestCode");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      final List<OkHttpEntity> _result = new ArrayList<OkHttpEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OkHttpEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final long _tmpRequestSize;
        _tmpRequestSize = _cursor.getLong(_cursorIndexOfRequestSize);
        final long _tmpResponseSize;
        _tmpResponseSize = _cursor.getLong(_cursorIndexOfResponseSize);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpCostTime;
        _tmpCostTime = _cursor.getLong(_cursorIndexOfCostTime);
        final int _tmpResponseCode;
        _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode);
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        _item = new OkHttpEntity(_tmpId,_tmpRecordTime,_tmpUrl,_tmpRequestSize,_tmpResponseSize,_tmpStartTime,_tmpCostTime,_tmpResponseCode,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
