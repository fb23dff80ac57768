/*
 * Keeps rows of the function table behind Room's blocking DAO calls; each row holds an id, a
 * record time, nullable class and function name strings and a long cost. Inserts, updates and
 * deletes go through adapters created once in the constructor. Each call wraps its whole batch in
 * one transaction that rolls back if any entity fails. Two shared statements remove rows by a
 * position window or by a recordTime cutoff, and each is acquired and released around every use.
 * The read methods bind a pooled query, map each cursor row to a FunctionEntity, and free the
 * cursor and query even on error.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.ralnevan.core.tools.dispatcher.storage.entity.FunctionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FunctionDao_Impl implements FunctionDao {
  /**
   * Database handle shared by every adapter and statement; each write opens and closes its
   * transaction here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FunctionEntity> __insertionAdapterOfFunctionEntity;

  private final EntityDeletionOrUpdateAdapter<FunctionEntity> __deletionAdapterOfFunctionEntity;

  private final EntityDeletionOrUpdateAdapter<FunctionEntity> __updateAdapterOfFunctionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  /**
   * Reusable compiled statement for the cutoff delete, acquired and released per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public FunctionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFunctionEntity = new EntityInsertionAdapter<FunctionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so new entities with id 0 are inserted
        // without an explicit key. OR ABORT raises on a constraint conflict instead of replacing
        // the existing row.
        return "INSERT OR ABORT INTO `function` (`id`,`recordTime`,`clsName`,`funcName`,`cost`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FunctionEntity entity) {
        // Slots follow the column list: 1 id, 2 recordTime, 3 clsName, 4 funcName, 5 cost.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        // A null class or function name is bound as SQL NULL; cost and the two numeric keys are
        // always bound as longs.
        if (entity.getClsName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClsName());
        }
        if (entity.getFuncName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFuncName());
        }
        statement.bindLong(5, entity.getCost());
      }
    };
    this.__deletionAdapterOfFunctionEntity = new EntityDeletionOrUpdateAdapter<FunctionEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; the other fields of the passed entity do not affect which row is
        // removed.
        return "DELETE FROM `function` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FunctionEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFunctionEntity = new EntityDeletionOrUpdateAdapter<FunctionEntity>(__db) {
      @Override
      public String createQuery() {
        // The same getId value fills both SET id and WHERE id, so the key stays fixed while
        // recordTime, names and cost are overwritten.
        return "UPDATE OR ABORT `function` SET `id` = ?,`recordTime` = ?,`clsName` = ?,`funcName` = ?,`cost` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FunctionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        if (entity.getClsName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClsName());
        }
        if (entity.getFuncName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFuncName());
        }
        statement.bindLong(5, entity.getCost());
        // The sixth parameter is the WHERE id, bound after the five SET values.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows by position in the subquery's result: limit 20 and offset 10 skips 10 ids
        // and deletes up to the next 20. A negative limit is unbounded in SQLite, so limit -1 with
        // offset 0 clears the table.
        final String _query = "DELETE FROM function WHERE id in (SELECT id from function LIMIT ? OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: a cutoff of 300 deletes a row at 299 and keeps one at 300.
        final String _query = "DELETE FROM function WHERE recordTime < ?";
        return _query;
      }
    };
  }

  /**
   * Empty list: Room needs no type converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(FunctionEntity... t) {
    // Room's assertion that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one entity throws, setTransactionSuccessful is skipped and endTransaction undoes every
      // insert made earlier in the same call.
      __insertionAdapterOfFunctionEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FunctionEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per entity inside the single transaction, so the batch is removed whole or
      // not at all.
      __deletionAdapterOfFunctionEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FunctionEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per entity; an id not present changes no row, and an exception from any entity
      // rolls back the batch.
      __updateAdapterOfFunctionEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRange(int limit, int offset) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction opens and released in finally after endTransaction, so the
    // shared statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped; the method returns nothing.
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    // recordTime is the single argument in slot 1.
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
  public List<FunctionEntity> getAll() {
    // Highest id first.
    final String _sql = "SELECT * FROM function ORDER BY id DESC";
    // Pooled query without bind arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndex(_cursor, "recordTime");
      final int _cursorIndexOfClsName = CursorUtil.getColumnIndex(_cursor, "clsName");
      final int _cursorIndexOfFuncName = CursorUtil.getColumnIndex(_cursor, "funcName");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndex(_cursor, "cost");
      // Presized with the cursor's row count; an empty table yields an empty list.
      final List<FunctionEntity> _result = new ArrayList<FunctionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FunctionEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        // Class and function names keep SQL NULL as Java null; id, recordTime and cost are read as
        // primitives.
        final String _tmpClsName;
        if (_cursor.isNull(_cursorIndexOfClsName)) {
          _tmpClsName = null;
        } else {
          _tmpClsName = _cursor.getString(_cursorIndexOfClsName);
        }
        final String _tmpFuncName;
        if (_cursor.isNull(_cursorIndexOfFuncName)) {
          _tmpFuncName = null;
        } else {
          _tmpFuncName = _cursor.getString(_cursorIndexOfFuncName);
        }
        final long _tmpCost;
        // cost is read with getLong, matching the bindLong used when writing it.
        _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        // Constructor order is id, recordTime, clsName, funcName, cost.
        _item = new FunctionEntity(_tmpId,_tmpRecordTime,_tmpClsName,_tmpFuncName,_tmpCost);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FunctionEntity> getByRange(int limit, int offset) {
    // No ORDER BY, unlike getAll, so pages follow SQLite's scan order rather than descending id.
    final String _sql = "SELECT * FROM function LIMIT ? OFFSET ?";
    // Pooled query with two bind slots: limit first, then offset.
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
      final int _cursorIndexOfClsName = CursorUtil.getColumnIndex(_cursor, "clsName");
      final int _cursorIndexOfFuncName = CursorUtil.getColumnIndex(_cursor, "funcName");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndex(_cursor, "cost");
      final List<FunctionEntity> _result = new ArrayList<FunctionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FunctionEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpClsName;
        if (_cursor.isNull(_cursorIndexOfClsName)) {
          _tmpClsName = null;
        } else {
          _tmpClsName = _cursor.getString(_cursorIndexOfClsName);
        }
        final String _tmpFuncName;
        if (_cursor.isNull(_cursorIndexOfFuncName)) {
          _tmpFuncName = null;
        } else {
          _tmpFuncName = _cursor.getString(_cursorIndexOfFuncName);
        }
        final long _tmpCost;
        _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        // Each row maps to a new FunctionEntity exactly as in getAll.
        _item = new FunctionEntity(_tmpId,_tmpRecordTime,_tmpClsName,_tmpFuncName,_tmpCost);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on both the normal and the exceptional path.
      _cursor.close();
      _statement.release();
    }
  }
}
