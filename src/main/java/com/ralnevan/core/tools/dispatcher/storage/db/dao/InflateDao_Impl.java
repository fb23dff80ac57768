/*
 * Reads and writes rows of the inflate table through Room, turning each InflateEntity into its
 * seven columns and back. The constructor builds the insert, delete-by-id and update adapters and
 * two bulk-delete statements once, all bound to the same RoomDatabase. Each write method runs
 * inside a transaction that is marked successful only after its statement returns, so an exception
 * rolls the whole call back. The two readers bind their arguments into a pooled query, copy each
 * cursor row into a new list of entities, and close the cursor and return the query in finally
 * blocks.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnevan.core.tools.dispatcher.storage.entity.InflateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InflateDao_Impl implements InflateDao {
  /**
   * Returns an empty list, so nothing has to supply type converters for this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Every adapter and shared statement below is bound to this database, and it also owns the
   * transactions that each method begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert(); it writes one row per entity in the array.
   */
  private final EntityInsertionAdapter<InflateEntity> __insertionAdapterOfInflateEntity;

  private final EntityDeletionOrUpdateAdapter<InflateEntity> __deletionAdapterOfInflateEntity;

  /**
   * Used only by update(); it rewrites the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<InflateEntity> __updateAdapterOfInflateEntity;

  /**
   * Prepared once and reused by deleteByRange(), with limit and offset bound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public InflateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInflateEntity = new EntityInsertionAdapter<InflateEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an entity id of 0 as NULL rather than 0, and any other id goes in as
        // given. OR ABORT makes a constraint clash throw, which ends the surrounding transaction
        // in insert() without success and drops the whole batch.
        return "INSERT OR ABORT INTO `inflate` (`id`,`recordTime`,`pageName`,`pageType`,`inflateCost`,`isFirstInflate`,`exJson`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InflateEntity entity) {
        // Bind positions follow the column list above: 1 id, 2 recordTime, 3 pageName, 4 pageType,
        // 5 inflateCost, 6 isFirstInflate, 7 exJson.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        // Null strings are bound as SQL NULL, and the reader later maps NULL back to null.
        if (entity.getPageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPageName());
        }
        if (entity.getPageType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPageType());
        }
        statement.bindLong(5, entity.getInflateCost());
        // The boolean is stored as an integer, 1 for true and 0 for false. The readers treat any
        // non-zero value as true.
        final int _tmp = entity.isFirstInflate() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getExJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExJson());
        }
      }
    };
    this.__deletionAdapterOfInflateEntity = new EntityDeletionOrUpdateAdapter<InflateEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by id alone, and the entity's other fields play no part in the
        // delete.
        return "DELETE FROM `inflate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InflateEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfInflateEntity = new EntityDeletionOrUpdateAdapter<InflateEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE. The row is found by the entity's id and that same
        // value is written back, so the key stays the same. OR ABORT makes a clash throw and roll
        // back the whole update() call.
        return "UPDATE OR ABORT `inflate` SET `id` = ?,`recordTime` = ?,`pageName` = ?,`pageType` = ?,`inflateCost` = ?,`isFirstInflate` = ?,`exJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InflateEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordTime());
        if (entity.getPageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPageName());
        }
        if (entity.getPageType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPageType());
        }
        statement.bindLong(5, entity.getInflateCost());
        final int _tmp = entity.isFirstInflate() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getExJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExJson());
        }
        // The eighth placeholder is the WHERE id and takes the same getId() value as position 1.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks a LIMIT/OFFSET page and the outer delete removes those ids. There is
        // no ORDER BY, so the page follows SQLite's scan order. For example, limit 10 with offset
        // 20 removes the 21st to 30th rows of that scan.
        return "DELETE FROM inflate WHERE id in (SELECT id from inflate LIMIT ? OFFSET ?)";
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: a row whose recordTime equals the timestamp is kept.
        return "DELETE FROM inflate WHERE recordTime < ?";
      }
    };
  }

  @Override
  public void deleteBefore(long timestamp) {
    // Throws if called from inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a new one if it is busy. It must go back through
    // release() in the finally block so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded because this method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // If the delete threw, the transaction ends without being marked successful and is rolled
      // back. The statement is released whether or not it threw.
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public void deleteByRange(int limit, int offset) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
    int _argIndex = 1;
    // limit goes to position 1 and offset to position 2, matching the order of LIMIT ? OFFSET ? in
    // the query.
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRange.release(_stmt);
    }
  }

  @Override
  public List<InflateEntity> getAll() {
    // Rows come back highest id first.
    final String _sql = "SELECT * FROM inflate ORDER BY id DESC";
    // Borrows a pooled query object with no arguments, which is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfInflateCost = CursorUtil.getColumnIndexOrThrow(_cursor, "inflateCost");
      final int _cursorIndexOfIsFirstInflate = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstInflate");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndexOrThrow(_cursor, "exJson");
      // The list is sized to the cursor's row count, so an empty table gives an empty list, never
      // null.
      final List<InflateEntity> _result = new ArrayList<InflateEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InflateEntity _item;
        final int _tmpId;
        // The id is read as an int, matching the constructor's first argument.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final long _tmpInflateCost;
        _tmpInflateCost = _cursor.getLong(_cursorIndexOfInflateCost);
        final boolean _tmpIsFirstInflate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstInflate);
        _tmpIsFirstInflate = _tmp != 0;
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Arguments follow the column order: id, recordTime, pageName, pageType, inflateCost,
        // isFirstInflate, exJson.
        _item = new InflateEntity(_tmpId,_tmpRecordTime,_tmpPageName,_tmpPageType,_tmpInflateCost,_tmpIsFirstInflate,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and this happens even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InflateEntity> getByRange(int limit, int offset) {
    // Without ORDER BY, the rows of a page follow SQLite's scan order. For example, limit 50 with
    // offset 100 returns at most 50 rows, skipping the first 100.
    final String _sql = "SELECT * FROM inflate LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same two positions as in deleteByRange: limit first, then offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfInflateCost = CursorUtil.getColumnIndexOrThrow(_cursor, "inflateCost");
      final int _cursorIndexOfIsFirstInflate = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstInflate");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndexOrThrow(_cursor, "exJson");
      final List<InflateEntity> _result = new ArrayList<InflateEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InflateEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final long _tmpInflateCost;
        _tmpInflateCost = _cursor.getLong(_cursorIndexOfInflateCost);
        final boolean _tmpIsFirstInflate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstInflate);
        _tmpIsFirstInflate = _tmp != 0;
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Each row is mapped the same way as in getAll(), and only the query and its bound
        // arguments differ.
        _item = new InflateEntity(_tmpId,_tmpRecordTime,_tmpPageName,_tmpPageType,_tmpInflateCost,_tmpIsFirstInflate,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(InflateEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by id in turn. An id with no row removes nothing and raises no error,
      // and the batch commits as one.
      __deletionAdapterOfInflateEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(InflateEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in within one transaction, so if one insert throws, none of them are kept.
      __insertionAdapterOfInflateEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(InflateEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its id. An entity whose id has no row changes nothing.
      __updateAdapterOfInflateEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
