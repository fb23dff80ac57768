/*
 * Persists rows of the fps table with Room; each row carries an id, a record time, an integer fps
 * value, a duration and four nullable strings. The constructor prepares an insert adapter, a
 * delete-by-id adapter, an update adapter and two reusable pruning statements, all tied to the one
 * RoomDatabase. Every write runs inside its own transaction, so a batch either lands whole or is
 * rolled back. The two read methods turn each cursor row back into an FpsEntity. getAll returns
 * rows by descending id and getByRange by offset and limit, while the two delete methods trim by
 * position or by recordTime.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.ralnevan.core.tools.dispatcher.storage.entity.FpsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FpsDao_Impl implements FpsDao {
  /**
   * The one database handle that every adapter, statement and transaction in this class uses.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<FpsEntity> __insertionAdapterOfFpsEntity;

  private final EntityDeletionOrUpdateAdapter<FpsEntity> __deletionAdapterOfFpsEntity;

  private final EntityDeletionOrUpdateAdapter<FpsEntity> __updateAdapterOfFpsEntity;

  /**
   * Compiled once and handed out through acquire and release, so repeated range deletes reuse the
   * same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  /**
   * Reusable statement for the recordTime cutoff delete, shared across calls in the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public FpsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFpsEntity = new EntityInsertionAdapter<FpsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so a fresh entity carrying id 0 is
        // stored without an explicit key. OR ABORT fails the insert on any constraint conflict
        // rather than overwriting.
        return "INSERT OR ABORT INTO `fps` (`id`,`recordTime`,`fps`,`duration`,`stackInfo`,`currentActivityName`,`currentFragmentName`,`exJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FpsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        // fps is bound as a long integer; duration is the only floating column and goes in with
        // bindDouble.
        statement.bindLong(3, entity.getFps());
        statement.bindDouble(4, entity.getDuration());
        // Each of the four string columns, in positions 5 to 8, is bound as SQL NULL when its
        // getter returns null.
        if (entity.getStackInfo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStackInfo());
        }
        if (entity.getCurrentActivityName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCurrentActivityName());
        }
        if (entity.getCurrentFragmentName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrentFragmentName());
        }
        if (entity.getExJson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExJson());
        }
      }
    };
    this.__deletionAdapterOfFpsEntity = new EntityDeletionOrUpdateAdapter<FpsEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching is by id alone; the remaining fields of the entity are not consulted.
        return "DELETE FROM `fps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FpsEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFpsEntity = new EntityDeletionOrUpdateAdapter<FpsEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE with the same value, so the row keeps its key and all
        // other columns are overwritten with the entity's fields.
        return "UPDATE OR ABORT `fps` SET `id` = ?,`recordTime` = ?,`fps` = ?,`duration` = ?,`stackInfo` = ?,`currentActivityName` = ?,`currentFragmentName` = ?,`exJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FpsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        statement.bindLong(3, entity.getFps());
        // duration uses bindDouble here too, keeping update and insert writes in the same format.
        statement.bindDouble(4, entity.getDuration());
        if (entity.getStackInfo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStackInfo());
        }
        if (entity.getCurrentActivityName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCurrentActivityName());
        }
        if (entity.getCurrentFragmentName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrentFragmentName());
        }
        if (entity.getExJson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExJson());
        }
        // The ninth parameter fills the WHERE clause with the same id already written into slot 1.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes a window of rows by position: limit 100 and offset 0 removes the first 100 ids
        // the subquery returns, and limit 100 with offset 50 skips 50 before removing up to 100.
        final String _query = "DELETE FROM fps WHERE id in (SELECT id from fps LIMIT ? OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than, so rows stamped exactly at the cutoff survive; a cutoff of 5000
        // removes 4999 but keeps 5000.
        final String _query = "DELETE FROM fps WHERE recordTime < ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so Room registers no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(FpsEntity... t) {
    // Room's guard against running this blocking call inside a suspending transaction; it fires
    // before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from any entity skips setTransactionSuccessful, so endTransaction rolls back
      // every row this call inserted.
      __insertionAdapterOfFpsEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FpsEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity, all inside the same transaction; an entity whose id is absent
      // simply removes nothing.
      __deletionAdapterOfFpsEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FpsEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per entity; the transaction keeps the whole batch atomic if one of them throws.
      __updateAdapterOfFpsEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRange(int limit, int offset) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in the finally block after
    // endTransaction, so a failed delete still returns it to the shared slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    __db.beginTransaction();
    try {
      // The affected-row count is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRange.release(_stmt);
    }
  }

  @Override
  public void deleteBefore(long recordTime) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release order as deleteByRange, with recordTime as the
    // only argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordTime);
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
  public List<FpsEntity> getAll() {
    // Descending id puts the highest ids first.
    final String _sql = "SELECT * FROM fps ORDER BY id DESC";
    // Pooled query with no bind arguments; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndex(_cursor, "recordTime");
      final int _cursorIndexOfFps = CursorUtil.getColumnIndex(_cursor, "fps");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfStackInfo = CursorUtil.getColumnIndex(_cursor, "stackInfo");
      final int _cursorIndexOfCurrentActivityName = CursorUtil.getColumnIndex(_cursor, "currentActivityName");
      final int _cursorIndexOfCurrentFragmentName = CursorUtil.getColumnIndex(_cursor, "currentFragmentName");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      // The row count presizes the list; an empty table gives an empty list rather than null.
      final List<FpsEntity> _result = new ArrayList<FpsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FpsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final int _tmpFps;
        // fps and id come back through getInt, and recordTime through getLong, with no null checks
        // on these primitive columns.
        _tmpFps = _cursor.getInt(_cursorIndexOfFps);
        final float _tmpDuration;
        // duration is read with getFloat, so a value bound as double returns at float precision;
        // for example, 16.6666666 comes back as about 16.666666.
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        final String _tmpStackInfo;
        // SQL NULL in any of the four text columns maps to a Java null field.
        if (_cursor.isNull(_cursorIndexOfStackInfo)) {
          _tmpStackInfo = null;
        } else {
          _tmpStackInfo = _cursor.getString(_cursorIndexOfStackInfo);
        }
        final String _tmpCurrentActivityName;
        if (_cursor.isNull(_cursorIndexOfCurrentActivityName)) {
          _tmpCurrentActivityName = null;
        } else {
          _tmpCurrentActivityName = _cursor.getString(_cursorIndexOfCurrentActivityName);
        }
        final String _tmpCurrentFragmentName;
        if (_cursor.isNull(_cursorIndexOfCurrentFragmentName)) {
          _tmpCurrentFragmentName = null;
        } else {
          _tmpCurrentFragmentName = _cursor.getString(_cursorIndexOfCurrentFragmentName);
        }
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Constructor arguments follow the column order: id, recordTime, fps, duration, stackInfo,
        // currentActivityName, currentFragmentName, exJson.
        _item = new FpsEntity(_tmpId,_tmpRecordTime,_tmpFps,_tmpDuration,_tmpStackInfo,_tmpCurrentActivityName,_tmpCurrentFragmentName,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FpsEntity> getByRange(int limit, int offset) {
    // No ORDER BY, unlike getAll, so a page follows SQLite's scan order instead of descending id.
    final String _sql = "SELECT * FROM fps LIMIT ? OFFSET ?";
    // Two bind slots: limit goes into slot 1 and offset into slot 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The Room check runs after binding but before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndex(_cursor, "recordTime");
      final int _cursorIndexOfFps = CursorUtil.getColumnIndex(_cursor, "fps");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfStackInfo = CursorUtil.getColumnIndex(_cursor, "stackInfo");
      final int _cursorIndexOfCurrentActivityName = CursorUtil.getColumnIndex(_cursor, "currentActivityName");
      final int _cursorIndexOfCurrentFragmentName = CursorUtil.getColumnIndex(_cursor, "currentFragmentName");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      final List<FpsEntity> _result = new ArrayList<FpsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FpsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final int _tmpFps;
        _tmpFps = _cursor.getInt(_cursorIndexOfFps);
        final float _tmpDuration;
        // Read back at float precision, as in getAll.
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        final String _tmpStackInfo;
        if (_cursor.isNull(_cursorIndexOfStackInfo)) {
          _tmpStackInfo = null;
        } else {
          _tmpStackInfo = _cursor.getString(_cursorIndexOfStackInfo);
        }
        final String _tmpCurrentActivityName;
        if (_cursor.isNull(_cursorIndexOfCurrentActivityName)) {
          _tmpCurrentActivityName = null;
        } else {
          _tmpCurrentActivityName = _cursor.getString(_cursorIndexOfCurrentActivityName);
        }
        final String _tmpCurrentFragmentName;
        if (_cursor.isNull(_cursorIndexOfCurrentFragmentName)) {
          _tmpCurrentFragmentName = null;
        } else {
          _tmpCurrentFragmentName = _cursor.getString(_cursorIndexOfCurrentFragmentName);
        }
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Each row builds a new FpsEntity in the same argument order as getAll.
        _item = new FpsEntity(_tmpId,_tmpRecordTime,_tmpFps,_tmpDuration,_tmpStackInfo,_tmpCurrentActivityName,_tmpCurrentFragmentName,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
