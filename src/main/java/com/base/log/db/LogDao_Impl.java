/*
 * Carries out the three LogDao calls on the database passed in. insert goes through an insertion
 * adapter that binds each field into one prepared INSERT. deleteUpTo reuses a single shared DELETE
 * statement. getNewest runs a one-row query and builds a LogEntity from the cursor. Inserts and
 * deletes each run in their own transaction, so a throw skips setTransactionSuccessful and nothing
 * is committed.
 */
package com.base.log.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the `app_log` table. The row's time (a Date) is kept as epoch milliseconds.
 */
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the entity's default, into NULL so SQLite assigns the
        // next AUTOINCREMENT id. Any other id is inserted as given, and a clash with an existing
        // row aborts the insert with an exception.
        return "INSERT OR ABORT INTO `app_log` (`id`,`time`,`level`,`tag`,`msg`,`pid`,`thread_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LogEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime().getTime());
        statement.bindString(3, entity.getLevel());
        statement.bindString(4, entity.getTag());
        statement.bindString(5, entity.getMsg());
        statement.bindString(6, entity.getPid());
        statement.bindString(7, entity.getThreadId());
      }
    };
    this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_log WHERE id <= ?";
        return _query;
      }
    };
  }

  /**
   * The list is empty because the Date column is converted inline in both directions.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(LogEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigned, so an entity with id 0 gets back its generated
      // id.
      final long _result = __insertionAdapterOfLogEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUpTo(long id) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls. It is released in the finally block, after
    // the transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpTo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Removes every row whose id is at or below the argument: 120 drops rows 1 to 120 and keeps
      // 121 onward. A call with nothing to delete is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpTo.release(_stmt);
    }
  }

  @Override
  public LogEntity getNewest() {
    final String _sql = "SELECT * FROM app_log ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final LogEntity _result;
      // Only the first row is read. On an empty table moveToFirst returns false and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        _result = new LogEntity(
            _cursor.getLong(_cursorIndexOfId),
            new Date(_cursor.getLong(_cursorIndexOfTime)),
            _cursor.getString(_cursorIndexOfLevel),
            _cursor.getString(_cursorIndexOfTag),
            _cursor.getString(_cursorIndexOfMsg),
            _cursor.getString(_cursorIndexOfPid),
            _cursor.getString(_cursorIndexOfThreadId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so neither the cursor nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
