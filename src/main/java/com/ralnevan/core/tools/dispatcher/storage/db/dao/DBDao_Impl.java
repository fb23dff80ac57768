/*
 * Stores DBEntity records in the `db` table through a Room database, with the same operations as
 * the block store: insert, delete by id, full-row update, bulk deletion by position range or by
 * age, and reads of all rows or one page. The constructor prepares the adapters and the two
 * reusable delete statements once. Each write runs inside a transaction that rolls back if
 * anything throws. Each read borrows a pooled query and maps the cursor rows into DBEntity
 * objects, releasing the cursor and query in finally. Besides text fields, the rows hold a version
 * int, a floating-point costTime and a long resultCount.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.ralnevan.core.tools.dispatcher.storage.entity.DBEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DBDao_Impl implements DBDao {
  /**
   * Single handle through which every adapter, shared statement and query in this class runs.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert call; it compiles the INSERT once rather than per entity.
   */
  private final EntityInsertionAdapter<DBEntity> __insertionAdapterOfDBEntity;

  private final EntityDeletionOrUpdateAdapter<DBEntity> __deletionAdapterOfDBEntity;

  private final EntityDeletionOrUpdateAdapter<DBEntity> __updateAdapterOfDBEntity;

  /**
   * Cached compiled DELETE; deleteByRange brackets each use with acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public DBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBEntity = new EntityInsertionAdapter<DBEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders; nullif maps an id of 0 to NULL so the table assigns the key, and OR
        // ABORT makes a conflict throw and undo the statement.
        return "INSERT OR ABORT INTO `db` (`id`,`recordTime`,`dbName`,`version`,`tableName`,`sql`,`parameters`,`costTime`,`resultCount`,`stackInfo`,`exJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBEntity value) {
        // Positions follow the column list above one for one; inserting a column means shifting
        // every later index here and in the update binder.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        if (value.getDbName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbName());
        }
        // version and the other numeric fields are bound without a null branch; only text fields
        // can be NULL.
        stmt.bindLong(4, value.getVersion());
        if (value.getTableName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTableName());
        }
        if (value.getSql() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSql());
        }
        if (value.getParameters() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParameters());
        }
        // costTime is bound as a double, but the reads below take it back with getFloat, so it
        // returns with float precision.
        stmt.bindDouble(8, value.getCostTime());
        stmt.bindLong(9, value.getResultCount());
        if (value.getStackInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStackInfo());
        }
        if (value.getExJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExJson());
        }
      }
    };
    this.__deletionAdapterOfDBEntity = new EntityDeletionOrUpdateAdapter<DBEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the entity passed in are not compared.
        return "DELETE FROM `db` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDBEntity = new EntityDeletionOrUpdateAdapter<DBEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all eleven columns of the row whose id equals the twelfth placeholder.
        return "UPDATE OR ABORT `db` SET `id` = ?,`recordTime` = ?,`dbName` = ?,`version` = ?,`tableName` = ?,`sql` = ?,`parameters` = ?,`costTime` = ?,`resultCount` = ?,`stackInfo` = ?,`exJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordTime());
        if (value.getDbName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbName());
        }
        stmt.bindLong(4, value.getVersion());
        if (value.getTableName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTableName());
        }
        if (value.getSql() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSql());
        }
        if (value.getParameters() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParameters());
        }
        stmt.bindDouble(8, value.getCostTime());
        stmt.bindLong(9, value.getResultCount());
        if (value.getStackInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStackInfo());
        }
        if (value.getExJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExJson());
        }
        // Position 12 repeats getId() for the WHERE clause, so the key written in position 1
        // always equals the key searched for.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery has no ORDER BY, so which ids fall in the window depends on SQLite's scan
        // order. For example, limit 50 with offset 10 skips ten ids of that scan and deletes the
        // next fifty.
        final String _query = "DELETE FROM db WHERE id in (SELECT id from db LIMIT ? OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Cutoff is exclusive: rows whose recordTime equals time survive.
        final String _query = "DELETE FROM db WHERE recordTime < ?";
        return _query;
      }
    };
  }

  /**
   * All columns are primitives or strings, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DBEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so a failure on any entity undoes the earlier ones
      // too.
      __insertionAdapterOfDBEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DBEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity becomes one DELETE by id; the returned count of removed rows is not used.
      __deletionAdapterOfDBEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DBEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are updated one at a time inside the single transaction; ids that match nothing are
      // skipped quietly.
      __updateAdapterOfDBEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRange(final int limit, final int offset) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction; the finally block ends the transaction and then
    // returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    __db.beginTransaction();
    try {
      // Commits only when executeUpdateDelete returns normally; an exception skips
      // setTransactionSuccessful and the delete is rolled back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRange.release(_stmt);
    }
  }

  @Override
  public void deleteBefore(final long time) {
    // The guard check comes before the statement is acquired, so a failed check has nothing to
    // release.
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
  public List<DBEntity> getAll() {
    // Newest id first; the whole table is read into memory in one list.
    final String _sql = "SELECT * FROM db ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard placed after acquire, so if it throws, the pooled query is not returned by this
    // method.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups happen once per query, and an absent column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfDbName = CursorUtil.getColumnIndexOrThrow(_cursor, "dbName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfSql = CursorUtil.getColumnIndexOrThrow(_cursor, "sql");
      final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "costTime");
      final int _cursorIndexOfResultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCount");
      final int _cursorIndexOfStackInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "stackInfo");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndexOrThrow(_cursor, "exJson");
      // An empty table returns an empty list.
      final List<DBEntity> _result = new ArrayList<DBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBEntity _item;
        final int _tmpId;
        // id is read back as an int even though it was bound as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpDbName;
        if (_cursor.isNull(_cursorIndexOfDbName)) {
          _tmpDbName = null;
        } else {
          _tmpDbName = _cursor.getString(_cursorIndexOfDbName);
        }
        final int _tmpVersion;
        // version is read with getInt to match the int local.
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpTableName;
        if (_cursor.isNull(_cursorIndexOfTableName)) {
          _tmpTableName = null;
        } else {
          _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        }
        final String _tmpSql;
        if (_cursor.isNull(_cursorIndexOfSql)) {
          _tmpSql = null;
        } else {
          _tmpSql = _cursor.getString(_cursorIndexOfSql);
        }
        final String _tmpParameters;
        if (_cursor.isNull(_cursorIndexOfParameters)) {
          _tmpParameters = null;
        } else {
          _tmpParameters = _cursor.getString(_cursorIndexOfParameters);
        }
        final float _tmpCostTime;
        // costTime comes back through getFloat into a float local.
        _tmpCostTime = _cursor.getFloat(_cursorIndexOfCostTime);
        final long _tmpResultCount;
        _tmpResultCount = _cursor.getLong(_cursorIndexOfResultCount);
        final String _tmpStackInfo;
        if (_cursor.isNull(_cursorIndexOfStackInfo)) {
          _tmpStackInfo = null;
        } else {
          _tmpStackInfo = _cursor.getString(_cursorIndexOfStackInfo);
        }
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Constructor arguments follow the table column order; keep this in step with the call in
        // getByRange.
        _item = new DBEntity(_tmpId,_tmpRecordTime,_tmpDbName,_tmpVersion,_tmpTableName,_tmpSql,_tmpParameters,_tmpCostTime,_tmpResultCount,_tmpStackInfo,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run even when mapping throws, so neither the cursor nor the pooled query
      // is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DBEntity> getByRange(final int limit, final int offset) {
    // No ordering clause, so consecutive pages are stable only while the scan order stays the same
    // between calls.
    final String _sql = "SELECT * FROM db LIMIT ? OFFSET ?";
    // Borrowed with room for two bound arguments and returned to the pool in the finally block
    // below.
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
      final int _cursorIndexOfDbName = CursorUtil.getColumnIndexOrThrow(_cursor, "dbName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfSql = CursorUtil.getColumnIndexOrThrow(_cursor, "sql");
      final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
      final int _cursorIndexOfCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "costTime");
      final int _cursorIndexOfResultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCount");
      final int _cursorIndexOfStackInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "stackInfo");
      final int _cursorIndexOfExJson = CursorUtil.getColumnIndexOrThrow(_cursor, "exJson");
      final List<DBEntity> _result = new ArrayList<DBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final String _tmpDbName;
        if (_cursor.isNull(_cursorIndexOfDbName)) {
          _tmpDbName = null;
        } else {
          _tmpDbName = _cursor.getString(_cursorIndexOfDbName);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpTableName;
        if (_cursor.isNull(_cursorIndexOfTableName)) {
          _tmpTableName = null;
        } else {
          _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        }
        final String _tmpSql;
        if (_cursor.isNull(_cursorIndexOfSql)) {
          _tmpSql = null;
        } else {
          _tmpSql = _cursor.getString(_cursorIndexOfSql);
        }
        final String _tmpParameters;
        if (_cursor.isNull(_cursorIndexOfParameters)) {
          _tmpParameters = null;
        } else {
          _tmpParameters = _cursor.getString(_cursorIndexOfParameters);
        }
        final float _tmpCostTime;
        _tmpCostTime = _cursor.getFloat(_cursorIndexOfCostTime);
        final long _tmpResultCount;
        _tmpResultCount = _cursor.getLong(_cursorIndexOfResultCount);
        final String _tmpStackInfo;
        if (_cursor.isNull(_cursorIndexOfStackInfo)) {
          _tmpStackInfo = null;
        } else {
          _tmpStackInfo = _cursor.getString(_cursorIndexOfStackInfo);
        }
        final String _tmpExJson;
        if (_cursor.isNull(_cursorIndexOfExJson)) {
          _tmpExJson = null;
        } else {
          _tmpExJson = _cursor.getString(_cursorIndexOfExJson);
        }
        // Same field-by-field mapping as getAll; a new column must be added to both loops.
        _item = new DBEntity(_tmpId,_tmpRecordTime,_tmpDbName,_tmpVersion,_tmpTableName,_tmpSql,_tmpParameters,_tmpCostTime,_tmpResultCount,_tmpStackInfo,_tmpExJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
