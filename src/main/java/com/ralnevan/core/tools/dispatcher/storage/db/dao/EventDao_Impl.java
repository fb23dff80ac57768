/*
 * Stores and reads rows of the event table through Room, each row holding an id, a record time and
 * two nullable strings. The constructor builds one insert, one delete and one update adapter plus
 * two reusable delete statements over the shared RoomDatabase. Every write method wraps its
 * adapter or statement in a transaction, so a failure part way rolls back all rows of that call.
 * Reads bind a pooled query, walk the cursor, map each row into a new EventEntity, and close the
 * cursor and release the query in finally blocks. Pruning works either by position (limit and
 * offset) or by an upper bound on recordTime.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.ralnevan.core.tools.dispatcher.storage.entity.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventDao_Impl implements EventDao {
  /**
   * Database shared by every adapter and statement below; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  private final EntityDeletionOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing the row.
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted without an
        // explicit key, while any other id is written as given.
        return "INSERT OR ABORT INTO `event` (`id`,`recordTime`,`event`,`exJson`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventEntity entity) {
        // Parameter positions follow the column order in the query: 1 id, 2 recordTime, 3 event, 4
        // exJson.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        // A null string is bound as SQL NULL rather than passed to bindString.
        if (entity.getEvent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEvent());
        }
        if (entity.getExJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExJson());
        }
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only, so the other fields of the entity passed in play no part.
        return "DELETE FROM `event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched from the same getId value, so the key never changes, and an
        // entity whose id is not in the table updates no row.
        return "UPDATE OR ABORT `event` SET `id` = ?,`recordTime` = ?,`event` = ?,`exJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        if (entity.getEvent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEvent());
        }
        if (entity.getExJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExJson());
        }
        // The fifth parameter feeds the WHERE clause and is bound after the four SET values.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by position. For limit 10 and offset 5, the subquery skips 5 ids and takes up to
        // the next 10, which are then removed. SQLite treats a negative LIMIT as no bound, so
        // limit -1 with offset 5 removes every row past the first 5 the subquery returns.
        final String _query = "DELETE FROM event WHERE id in (SELECT id from event LIMIT ? OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with recordTime 1000, a row stamped 999 is removed and one stamped
        // exactly 1000 is kept.
        final String _query = "DELETE FROM event WHERE recordTime < ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, telling Room that this DAO needs no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(EventEntity... t) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any entity fails, for example on a duplicate id under OR ABORT, the exception skips
      // setTransactionSuccessful, and endTransaction rolls back the entities already inserted in
      // this call.
      __insertionAdapterOfEventEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EventEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound DELETE once per entity; the surrounding transaction makes
      // the batch all-or-nothing.
      __deletionAdapterOfEventEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EventEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity runs its own UPDATE; one whose id is absent changes no row but does not stop
      // the rest.
      __updateAdapterOfEventEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRange(int limit, int offset) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins and released in the
    // finally block after it ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is discarded; the caller learns nothing about how
      // many rows went.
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
  public List<EventEntity> getAll() {
    // Highest id first; if ids are assigned in rising order, this lists the latest inserts first.
    final String _sql = "SELECT * FROM event ORDER BY id DESC";
    // Pooled query object with zero bind arguments; the finally block returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndex(_cursor, "recordTime");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndex(_cursor, "event");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      // The cursor's row count sizes the list up front; an empty table yields an empty list, not
      // null.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpEvent;
        // SQL NULL in the text columns becomes Java null; id and recordTime are read as primitives
        // with no null check.
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        _item = new EventEntity(_tmpId,_tmpRecordTime,_tmpEvent,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query frees both even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventEntity> getByRange(int limit, int offset) {
    // Unlike getAll, this query has no ORDER BY, so a page follows SQLite's scan order rather than
    // descending id.
    final String _sql = "SELECT * FROM event LIMIT ? OFFSET ?";
    // Two bind slots, filled in order: slot 1 limit, slot 2 offset.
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
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndex(_cursor, "event");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Each row becomes a new EventEntity with arguments in constructor order: id, recordTime,
        // event, exJson.
        _item = new EventEntity(_tmpId,_tmpRecordTime,_tmpEvent,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
