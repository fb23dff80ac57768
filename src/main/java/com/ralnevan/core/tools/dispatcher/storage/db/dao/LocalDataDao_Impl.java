/*
 * Stores LocalDataEntity records in the local_data table and reads them back, turning the DataType
 * field into a string column and back through one DataTypeConverter shared by the insert, update
 * and read paths. The constructor prepares adapters for insert, delete by id and update, plus two
 * shared bulk-delete statements. Each write runs in a transaction, and all writes except insert
 * return how many rows they affected. The three readers filter by type, by status above zero or by
 * an exact status, cap the result with LIMIT, and fill each entity through its six-field
 * constructor and then setters for id, status and upload count. cleanup removes rows with status 0
 * together with rows older than a cutoff.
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

import com.ralnevan.core.tools.dispatcher.storage.constant.DataType;
import com.ralnevan.core.tools.dispatcher.storage.db.DataTypeConverter;
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalDataDao_Impl implements LocalDataDao {
  /**
   * Returns an empty list, so nothing has to supply type converters for this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalDataEntity> __insertionAdapterOfLocalDataEntity;

  /**
   * One converter instance serves both directions. toType turns the entity's DataType into the
   * stored string, and fromType turns that string back when reading. deleteByType and get compare
   * their raw string argument against this stored form.
   */
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  private final EntityDeletionOrUpdateAdapter<LocalDataEntity> __deletionAdapterOfLocalDataEntity;

  private final EntityDeletionOrUpdateAdapter<LocalDataEntity> __updateAdapterOfLocalDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  private final SharedSQLiteStatement __preparedStmtOfCleanup;

  public LocalDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalDataEntity = new EntityInsertionAdapter<LocalDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list puts id seventh, so the bind order differs from the constructor order.
        // nullif writes an id of 0 as NULL rather than 0. OR ABORT makes a clash throw and roll
        // back the whole insert() batch.
        return "INSERT OR ABORT INTO `local_data` (`record_time`,`type`,`uuid`,`instance_id`,`process`,`properties`,`id`,`status`,`upload_times`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalDataEntity entity) {
        // Positions run 1 record_time, 2 type, 3 uuid, 4 instance_id, 5 process, 6 properties, 7
        // id, 8 status, 9 upload_times.
        statement.bindLong(1, entity.getRecordTime());
        final String _tmp;
        // The type is converted before binding, and a null result from the converter is stored as
        // SQL NULL.
        _tmp = __dataTypeConverter.toType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUuid());
        }
        if (entity.getInstanceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInstanceId());
        }
        if (entity.getProcess() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProcess());
        }
        // Properties is bound as a plain string, and NULL is written when the entity holds none.
        if (entity.getProperties() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProperties());
        }
        // The id takes position 7 because the column list puts it there, and this bound value is
        // the one nullif tests for 0.
        statement.bindLong(7, entity.getId());
        statement.bindLong(8, entity.getStatus());
        statement.bindLong(9, entity.getUploadTimes());
      }
    };
    this.__deletionAdapterOfLocalDataEntity = new EntityDeletionOrUpdateAdapter<LocalDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by id alone, and the entity's other fields are ignored.
        return "DELETE FROM `local_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalDataEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLocalDataEntity = new EntityDeletionOrUpdateAdapter<LocalDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten. The row is found through the tenth placeholder,
        // which repeats the id.
        return "UPDATE OR ABORT `local_data` SET `record_time` = ?,`type` = ?,`uuid` = ?,`instance_id` = ?,`process` = ?,`properties` = ?,`id` = ?,`status` = ?,`upload_times` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalDataEntity entity) {
        statement.bindLong(1, entity.getRecordTime());
        final String _tmp;
        // Conversion happens here in the same way as on insert, so an updated row keeps the same
        // string form for type.
        _tmp = __dataTypeConverter.toType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUuid());
        }
        if (entity.getInstanceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInstanceId());
        }
        if (entity.getProcess() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProcess());
        }
        if (entity.getProperties() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProperties());
        }
        statement.bindLong(7, entity.getId());
        statement.bindLong(8, entity.getStatus());
        statement.bindLong(9, entity.getUploadTimes());
        // The WHERE id takes the same getId() value as position 7, so the key is written back
        // unchanged.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is an exact string match, so the argument must equal the form that toType stores. A
        // null argument makes the test type=NULL, which is never true in SQL, so nothing is
        // deleted.
        return "delete from local_data where type=?";
      }
    };
    this.__preparedStmtOfCleanup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row goes if either condition holds. With a cutoff of 1000: status 0 at time 5000 is
        // deleted, status 2 at time 900 is deleted, status 1 at time 1200 stays, and a non-zero
        // status at exactly 1000 stays.
        return "delete from local_data where status=0 or record_time<?";
      }
    };
  }

  @Override
  public int cleanup(long timestamp) {
    // Throws if called inside a suspending Room transaction, as every method in this class does
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It goes back through release() in the finally block,
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed. That number is returned only after
      // the transaction has been marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the delete threw, the transaction ends unmarked and nothing is removed.
      __db.endTransaction();
      __preparedStmtOfCleanup.release(_stmt);
    }
  }

  @Override
  public int delete(List<LocalDataEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows deleted for each entry in the list. An entry whose id
      // matches no row adds 0, so the total can be lower than the list size.
      final int _total = __deletionAdapterOfLocalDataEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByType(String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // A null type is bound as NULL, which matches no row, so the call returns 0.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // The count is taken inside the transaction and returned after the commit, as in cleanup().
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public List<LocalDataEntity> get(String type, int count) {
    // A null type returns an empty list, because type=NULL is never true. There is no ORDER BY, so
    // which rows fill the limit follows SQLite's scan order. A negative count means no limit in
    // SQLite.
    final String _sql = "select * from local_data where type=? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // count fills the LIMIT at position 2, after the type.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name before the loop, and a missing column throws before
      // any row is read.
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
      final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_times");
      // The list is sized to the row count, so no matching rows gives an empty list, never null.
      final List<LocalDataEntity> _result = new ArrayList<LocalDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalDataEntity _item;
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final DataType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // The stored string, or null, goes through the same converter that wrote it, which turns
        // it back into a DataType.
        _tmpType = __dataTypeConverter.fromType(_tmp);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final String _tmpProcess;
        if (_cursor.isNull(_cursorIndexOfProcess)) {
          _tmpProcess = null;
        } else {
          _tmpProcess = _cursor.getString(_cursorIndexOfProcess);
        }
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        // The constructor takes only the six data fields. id, status and upload_times are not
        // constructor arguments, so they are copied in through setters right after.
        _item = new LocalDataEntity(_tmpRecordTime,_tmpType,_tmpUuid,_tmpInstanceId,_tmpProcess,_tmpProperties);
        final int _tmpId;
        // The id is read as an int before setId, in the same way for all three readers.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpUploadTimes;
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _item.setUploadTimes(_tmpUploadTimes);
        _result.add(_item);
      }
      // Entities are returned in cursor order, and this query gives that order no sort.
      return _result;
    } finally {
      // The cursor is closed and the query is returned to the pool, whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalDataEntity> getAll(int count) {
    // Only rows with status above zero are read. Rows at 0 never appear here, and cleanup()
    // deletes them.
    final String _sql = "select * from local_data where status>0 limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument is the LIMIT. For example, 100 returns at most 100 rows with a positive
    // status.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
      final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_times");
      final List<LocalDataEntity> _result = new ArrayList<LocalDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalDataEntity _item;
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final DataType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __dataTypeConverter.fromType(_tmp);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final String _tmpProcess;
        if (_cursor.isNull(_cursorIndexOfProcess)) {
          _tmpProcess = null;
        } else {
          _tmpProcess = _cursor.getString(_cursorIndexOfProcess);
        }
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        // Each row is built the same way as in get(): constructor fields first, then the three
        // setters.
        _item = new LocalDataEntity(_tmpRecordTime,_tmpType,_tmpUuid,_tmpInstanceId,_tmpProcess,_tmpProperties);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpUploadTimes;
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _item.setUploadTimes(_tmpUploadTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, so the query object can be
      // reused safely.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalDataEntity> getByStatus(int status, int count) {
    // Matches the status exactly. For example, getByStatus(2, 20) returns at most 20 rows whose
    // status is 2, and status 0 can be requested here even though getAll() skips it.
    final String _sql = "select * from local_data where status=? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // status fills position 1 and count fills position 2, matching the order of the two
    // placeholders.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
      final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_times");
      final List<LocalDataEntity> _result = new ArrayList<LocalDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalDataEntity _item;
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final DataType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __dataTypeConverter.fromType(_tmp);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        final String _tmpProcess;
        if (_cursor.isNull(_cursorIndexOfProcess)) {
          _tmpProcess = null;
        } else {
          _tmpProcess = _cursor.getString(_cursorIndexOfProcess);
        }
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        // Each row is mapped the same way as in the other two readers.
        _item = new LocalDataEntity(_tmpRecordTime,_tmpType,_tmpUuid,_tmpInstanceId,_tmpProcess,_tmpProperties);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpUploadTimes;
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _item.setUploadTimes(_tmpUploadTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released, even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(LocalDataEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction. If one throws under OR ABORT, none are kept,
      // and the method returns nothing, so assigned ids are not reported back.
      __insertionAdapterOfLocalDataEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<LocalDataEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The return value is the total number of rows updated across the list. An entity whose id
      // matches no row adds 0.
      final int _total = __updateAdapterOfLocalDataEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // If the update threw, the transaction ends without being marked successful, and none of the
      // list's changes are kept.
      __db.endTransaction();
    }
  }
}
