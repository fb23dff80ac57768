/*
 * Stores and reads rows of the render table through Room, mapping each RenderEntity field to a
 * column by position. The constructor compiles insert, delete and update adapters and two shared
 * bulk-delete statements once, and the DAO methods reuse them. Each write runs in a transaction
 * that commits only if no statement throws. The boolean isFirstRender has no SQLite type of its
 * own, so writers store it as 1 or 0 and readers turn it back into a boolean. The two readers walk
 * a pooled query's cursor into new RenderEntity objects, releasing both in finally.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ralnevan.core.tools.dispatcher.storage.entity.RenderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RenderDao_Impl implements RenderDao {
  /**
   * Database whose transactions wrap every write in this DAO.
   */
  private final RoomDatabase __db;

  /**
   * The order of bind calls must follow the column list in the adapter's SQL, positions 1 through
   * 7.
   */
  private final EntityInsertionAdapter<RenderEntity> __insertionAdapterOfRenderEntity;

  private final EntityDeletionOrUpdateAdapter<RenderEntity> __deletionAdapterOfRenderEntity;

  private final EntityDeletionOrUpdateAdapter<RenderEntity> __updateAdapterOfRenderEntity;

  /**
   * Shared compiled statement, lent out by acquire and given back by release in deleteByRange.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public RenderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRenderEntity = new EntityInsertionAdapter<RenderEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so an unsaved entity is inserted without an
        // explicit id. OR ABORT turns a conflict such as a repeated id into an exception.
        return "INSERT OR ABORT INTO `render` (`id`,`recordTime`,`activityName`,`loadCost`,`renderCost`,`isFirstRender`,`exJson`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final RenderEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        // activityName and exJson are the only fields with a null branch; passing a null string to
        // bindString is avoided by binding NULL instead.
        if (value.getActivityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivityName());
        }
        stmt.bindLong(4, value.getLoadCost());
        stmt.bindLong(5, value.getRenderCost());
        final int _tmp;
        // The boolean is written as 1 for true and 0 for false, since the statement only binds
        // longs for it.
        _tmp = value.isFirstRender() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getExJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExJson());
        }
      }
    };
    this.__deletionAdapterOfRenderEntity = new EntityDeletionOrUpdateAdapter<RenderEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys on id only; the rest of the entity is not read.
        return "DELETE FROM `render` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final RenderEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRenderEntity = new EntityDeletionOrUpdateAdapter<RenderEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes every column from the entity; OR ABORT makes a conflict throw and roll back the
        // update call.
        return "UPDATE OR ABORT `render` SET `id` = ?,`recordTime` = ?,`activityName` = ?,`loadCost` = ?,`renderCost` = ?,`isFirstRender` = ?,`exJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final RenderEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        if (value.getActivityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivityName());
        }
        stmt.bindLong(4, value.getLoadCost());
        stmt.bindLong(5, value.getRenderCost());
        final int _tmp;
        // The same 1/0 encoding as the insert adapter, so both writers store isFirstRender
        // identically.
        _tmp = value.isFirstRender() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getExJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExJson());
        }
        // The WHERE key at position 8 is the entity's id, also written back at position 1, so the
        // row's key never changes through this update.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the ids chosen by the subquery's window. For example, limit 3 with offset 0
        // removes at most 3 rows. Neither query orders its rows.
        final String _query = "DELETE FROM render WHERE id in (SELECT id from render LIMIT ? OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps rows stamped exactly at time: with time 500, recordTime 499 goes and 500 stays.
        final String _query = "DELETE FROM render WHERE recordTime < ?";
        return _query;
      }
    };
  }

  /**
   * No converters are needed because the boolean is encoded by hand and the other fields bind
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RenderEntity... entitys) {
    // Room's guard against blocking calls made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is inserted in turn; a failure on any one skips setTransactionSuccessful, so
      // the earlier inserts in this call are rolled back.
      __insertionAdapterOfRenderEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RenderEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity; unmatched ids are simply skipped.
      __deletionAdapterOfRenderEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RenderEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per entity within the same transaction, so the call commits all rows or none.
      __updateAdapterOfRenderEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRange(final int limit, final int offset) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before beginTransaction; position 1 is limit and
    // position 2 is offset.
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
      // The release sits in finally after endTransaction, so the statement returns to the shared
      // slot on every path.
      __preparedStmtOfDeleteByRange.release(_stmt);
    }
  }

  @Override
  public void deleteBefore(final long time) {
    // Same guard as the other writes, checked before the shared statement is taken.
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
      // Returned in finally so a throwing delete does not keep the shared statement checked out.
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public List<RenderEntity> getAll() {
    // Highest id first; getByRange gives no order.
    final String _sql = "SELECT * FROM render ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndex(_cursor, "recordTime");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndex(_cursor, "activityName");
      final int _cursorIndexOfLoadCost = CursorUtil.getColumnIndex(_cursor, "loadCost");
      final int _cursorIndexOfRenderCost = CursorUtil.getColumnIndex(_cursor, "renderCost");
      // Looked up once by name; each row then reads the column by this index.
      final int _cursorIndexOfIsFirstRender = CursorUtil.getColumnIndex(_cursor, "isFirstRender");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      final List<RenderEntity> _result = new ArrayList<RenderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RenderEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final long _tmpLoadCost;
        _tmpLoadCost = _cursor.getLong(_cursorIndexOfLoadCost);
        final long _tmpRenderCost;
        _tmpRenderCost = _cursor.getLong(_cursorIndexOfRenderCost);
        final boolean _tmpIsFirstRender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstRender);
        // Any nonzero stored value reads as true, so 1 and also 2 give true and only 0 gives
        // false.
        _tmpIsFirstRender = _tmp != 0;
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Constructor arguments follow the column order read above; an empty table returns an
        // empty list.
        _item = new RenderEntity(_tmpId,_tmpRecordTime,_tmpActivityName,_tmpLoadCost,_tmpRenderCost,_tmpIsFirstRender,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first, then the pooled query is handed back, even if building an entity
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RenderEntity> getByRange(final int limit, final int offset) {
    // Returns at most limit rows after skipping offset rows; for example, limit 10 with offset 10
    // gives rows 11 to 20 of SQLite's order.
    final String _sql = "SELECT * FROM render LIMIT ? OFFSET ?";
    // The query is sized for two bind arguments and must be released after use, which the finally
    // block below does.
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
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndex(_cursor, "activityName");
      final int _cursorIndexOfLoadCost = CursorUtil.getColumnIndex(_cursor, "loadCost");
      final int _cursorIndexOfRenderCost = CursorUtil.getColumnIndex(_cursor, "renderCost");
      final int _cursorIndexOfIsFirstRender = CursorUtil.getColumnIndex(_cursor, "isFirstRender");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndex(_cursor, "exJson");
      final List<RenderEntity> _result = new ArrayList<RenderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RenderEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final long _tmpLoadCost;
        _tmpLoadCost = _cursor.getLong(_cursorIndexOfLoadCost);
        final long _tmpRenderCost;
        _tmpRenderCost = _cursor.getLong(_cursorIndexOfRenderCost);
        final boolean _tmpIsFirstRender;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstRender);
        // Decodes the 1/0 flag the same way getAll does, so both readers agree on isFirstRender.
        _tmpIsFirstRender = _tmp != 0;
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        _item = new RenderEntity(_tmpId,_tmpRecordTime,_tmpActivityName,_tmpLoadCost,_tmpRenderCost,_tmpIsFirstRender,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query after the cursor is closed, on success or failure.
      _statement.release();
    }
  }
}
