/*
 * Stores BlockEntity records in the `block` table through a Room database: single or batch insert,
 * delete and full-row update, bulk deletion by position range or by age, and reads of the whole
 * table or of one page. The constructor builds the insert, delete and update adapters and the two
 * reusable delete statements once, and each method then uses them. Each write opens a transaction
 * that commits only if no exception escapes, so a batch is stored whole or not at all. Each read
 * borrows a pooled query, walks the cursor and builds one BlockEntity per row, then closes the
 * cursor and releases the query in a finally block. All calls block the calling thread.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.ralnevan.core.tools.dispatcher.storage.entity.BlockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlockDao_Impl implements BlockDao {
  /**
   * Database handle shared by every adapter and statement below; all transactions and queries in
   * this class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert for every entity of every batch.
   */
  private final EntityInsertionAdapter<BlockEntity> __insertionAdapterOfBlockEntity;

  private final EntityDeletionOrUpdateAdapter<BlockEntity> __deletionAdapterOfBlockEntity;

  private final EntityDeletionOrUpdateAdapter<BlockEntity> __updateAdapterOfBlockEntity;

  /**
   * acquire hands out the cached compiled statement when it is free and a new one otherwise, so
   * every acquire must be followed by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public BlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockEntity = new EntityInsertionAdapter<BlockEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity can leave its id at 0 and the
        // table supplies the key instead. OR ABORT makes a conflict, such as a duplicate id, throw
        // and undo this statement.
        return "INSERT OR ABORT INTO `block` (`id`,`recordTime`,`blockCost`,`checkInterval`,`checkTimes`,`reason`,`stackInfo`,`anrInfo`,`msgId`,`currentActivityName`,`currentFragmentName`,`exJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockEntity value) {
        // Bind positions follow the column list in createQuery exactly. Swapping two of them would
        // store values in the wrong columns without any error, because every numeric column takes
        // a long.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        stmt.bindLong(3, value.getBlockCost());
        stmt.bindLong(4, value.getCheckInterval());
        stmt.bindLong(5, value.getCheckTimes());
        // Nullable text goes through bindNull because the Android statement rejects a null passed
        // to bindString; the same branch repeats for positions 7 to 12.
        if (value.getReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReason());
        }
        if (value.getStackInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStackInfo());
        }
        if (value.getAnrInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnrInfo());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgId());
        }
        if (value.getCurrentActivityName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentActivityName());
        }
        if (value.getCurrentFragmentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentFragmentName());
        }
        if (value.getExJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExJson());
        }
      }
    };
    this.__deletionAdapterOfBlockEntity = new EntityDeletionOrUpdateAdapter<BlockEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity play no part; an entity
        // whose id matches no row changes nothing.
        return "DELETE FROM `block` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBlockEntity = new EntityDeletionOrUpdateAdapter<BlockEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the row is found through the last placeholder, so an
        // entity must carry its stored id before it is passed to update.
        return "UPDATE OR ABORT `block` SET `id` = ?,`recordTime` = ?,`blockCost` = ?,`checkInterval` = ?,`checkTimes` = ?,`reason` = ?,`stackInfo` = ?,`anrInfo` = ?,`msgId` = ?,`currentActivityName` = ?,`currentFragmentName` = ?,`exJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        stmt.bindLong(3, value.getBlockCost());
        stmt.bindLong(4, value.getCheckInterval());
        stmt.bindLong(5, value.getCheckTimes());
        if (value.getReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReason());
        }
        if (value.getStackInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStackInfo());
        }
        if (value.getAnrInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnrInfo());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgId());
        }
        if (value.getCurrentActivityName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentActivityName());
        }
        if (value.getCurrentFragmentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentFragmentName());
        }
        if (value.getExJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExJson());
        }
        // Position 13 feeds the WHERE clause. Positions 1 and 13 both read getId(), so the key is
        // written back unchanged and cannot be altered through update.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery has no ORDER BY, so limit and offset count rows in the order SQLite scans
        // them. For example, limit 100 with offset 0 removes the first 100 ids of that scan. In
        // SQLite a negative limit sets no bound, so it would remove every row past the offset.
        final String _query = "DELETE FROM block WHERE id in (SELECT id from block LIMIT ? OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with time 1000, a row recorded at 999 is removed and one at exactly
        // 1000 is kept.
        final String _query = "DELETE FROM block WHERE recordTime < ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to a primitive or a String, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BlockEntity... entity) {
    // Room's guard throws if this blocking call runs inside a suspending transaction. It comes
    // before beginTransaction, so a failed check leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls back the whole batch. A call therefore never leaves part of its array
      // stored. An empty array commits without writing.
      __insertionAdapterOfBlockEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlockEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and returns the affected count, which is
      // dropped here.
      __deletionAdapterOfBlockEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BlockEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing pattern as delete. An entity with no matching id updates nothing and
      // raises no error.
      __updateAdapterOfBlockEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRange(final int limit, final int offset) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. release sits in the same
    // finally block as endTransaction, so the statement goes back to the shared slot even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so callers cannot tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRange.release(_stmt);
    }
  }

  @Override
  public void deleteBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release order as deleteByRange, with the
    // cutoff as the only argument.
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
  public List<BlockEntity> getAll() {
    // Highest id first, so when ids grow with each insert the most recently inserted rows come
    // first.
    final String _sql = "SELECT * FROM block ORDER BY id DESC";
    // Borrowed from Room's pool with zero arguments; the release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal. The whole table still ends up in one list, so memory grows with the row count.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfBlockCost = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCost");
      final int _cursorIndexOfCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInterval");
      final int _cursorIndexOfCheckTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTimes");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfStackInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "stackInfo");
      final int _cursorIndexOfAnrInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "anrInfo");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfCurrentActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActivityName");
      final int _cursorIndexOfCurrentFragmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFragmentName");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndexOrThrow(_cursor, "exJson");
      // Sized to the row count, so an empty table gives an empty list, not null.
      final List<BlockEntity> _result = new ArrayList<BlockEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlockEntity _item;
        final int _tmpId;
        // id is written with bindLong but read with getInt, so stored ids are taken as int on the
        // way back.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final long _tmpBlockCost;
        _tmpBlockCost = _cursor.getLong(_cursorIndexOfBlockCost);
        final long _tmpCheckInterval;
        _tmpCheckInterval = _cursor.getLong(_cursorIndexOfCheckInterval);
        final long _tmpCheckTimes;
        _tmpCheckTimes = _cursor.getLong(_cursorIndexOfCheckTimes);
        final String _tmpReason;
        // Each text column is checked for NULL before getString, so a null bound on insert returns
        // as a Java null; the same check repeats for every string field below.
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final String _tmpStackInfo;
        if (_cursor.isNull(_cursorIndexOfStackInfo)) {
          _tmpStackInfo = null;
        } else {
          _tmpStackInfo = _cursor.getString(_cursorIndexOfStackInfo);
        }
        final String _tmpAnrInfo;
        if (_cursor.isNull(_cursorIndexOfAnrInfo)) {
          _tmpAnrInfo = null;
        } else {
          _tmpAnrInfo = _cursor.getString(_cursorIndexOfAnrInfo);
        }
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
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
        // Argument order follows the table's column order; a change to the entity's constructor
        // must be matched here and in getByRange.
        _item = new BlockEntity(_tmpId,_tmpRecordTime,_tmpBlockCost,_tmpCheckInterval,_tmpCheckTimes,_tmpReason,_tmpStackInfo,_tmpAnrInfo,_tmpMsgId,_tmpCurrentActivityName,_tmpCurrentFragmentName,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BlockEntity> getByRange(final int limit, final int offset) {
    // With no ORDER BY, a page is taken from scan order: limit 20 with offset 40 returns the 41st
    // to 60th rows of that scan, or fewer near the end.
    final String _sql = "SELECT * FROM block LIMIT ? OFFSET ?";
    // Two arguments are reserved and bound here. Binding does not touch the database, so doing it
    // before the guard check is harmless.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfBlockCost = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCost");
      final int _cursorIndexOfCheckInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInterval");
      final int _cursorIndexOfCheckTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTimes");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfStackInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "stackInfo");
      final int _cursorIndexOfAnrInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "anrInfo");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfCurrentActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActivityName");
      final int _cursorIndexOfCurrentFragmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFragmentName");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndexOrThrow(_cursor, "exJson");
      final List<BlockEntity> _result = new ArrayList<BlockEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlockEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final long _tmpBlockCost;
        _tmpBlockCost = _cursor.getLong(_cursorIndexOfBlockCost);
        final long _tmpCheckInterval;
        _tmpCheckInterval = _cursor.getLong(_cursorIndexOfCheckInterval);
        final long _tmpCheckTimes;
        _tmpCheckTimes = _cursor.getLong(_cursorIndexOfCheckTimes);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final String _tmpStackInfo;
        if (_cursor.isNull(_cursorIndexOfStackInfo)) {
          _tmpStackInfo = null;
        } else {
          _tmpStackInfo = _cursor.getString(_cursorIndexOfStackInfo);
        }
        final String _tmpAnrInfo;
        if (_cursor.isNull(_cursorIndexOfAnrInfo)) {
          _tmpAnrInfo = null;
        } else {
          _tmpAnrInfo = _cursor.getString(_cursorIndexOfAnrInfo);
        }
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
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
        // Row mapping matches getAll field for field; both loops must change together when a
        // column is added.
        _item = new BlockEntity(_tmpId,_tmpRecordTime,_tmpBlockCost,_tmpCheckInterval,_tmpCheckTimes,_tmpReason,_tmpStackInfo,_tmpAnrInfo,_tmpMsgId,_tmpCurrentActivityName,_tmpCurrentFragmentName,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
