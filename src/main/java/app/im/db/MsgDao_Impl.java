/*
 * Stores and reads chat messages on the RoomDatabase it is given. Writes go through one of the two
 * statements built in the constructor, and each write runs in its own transaction. Reads borrow a
 * pooled RoomSQLiteQuery, map the cursor row by row into MsgEntity objects and release both when
 * done. Sequence ranges, server ids and send times are the keys the queries filter on.
 */
package app.im.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of MsgDao over the im_db_msg table.
 */
public final class MsgDao_Impl implements MsgDao {
    private final RoomDatabase __db;

    /**
     * Built once and reused for every insert.
     */
    private final EntityInsertionAdapter<MsgEntity> __insertionAdapterOfMsgEntity;

    /**
     * This is a shared DELETE statement; acquire and release must come in pairs, as deleteBefore
     * does in its outer finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    public MsgDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsgEntity = new EntityInsertionAdapter<MsgEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a message that breaks a table constraint instead of failing the
                // insert.
                return "INSERT OR IGNORE INTO `im_db_msg` (`status`,`svrMsgId`,`cliMsgId`,`recvId`,`sendId`,`convId`,`contentType`,`content`,`sendTime`,`priority`,`extra`,`readStatus`,`convSeqId`,`from`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MsgEntity entity) {
                // Fourteen placeholders in column order; status, priority, readStatus and
                // convSeqId are primitives and are bound without a null check.
                statement.bindLong(1, entity.getStatus());
                // Nullable numbers (svrMsgId, sendTime) are checked inline; nullable strings go
                // through bindString below.
                if (entity.getSvrMsgId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getSvrMsgId());
                }
                bindString(statement, 3, entity.getCliMsgId());
                bindString(statement, 4, entity.getRecvId());
                bindString(statement, 5, entity.getSendId());
                bindString(statement, 6, entity.getConvId());
                bindString(statement, 7, entity.getContentType());
                bindString(statement, 8, entity.getContent());
                if (entity.getSendTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getSendTime());
                }
                statement.bindLong(10, entity.getPriority());
                bindString(statement, 11, entity.getExtra());
                statement.bindLong(12, entity.getReadStatus());
                statement.bindLong(13, entity.getConvSeqId());
                bindString(statement, 14, entity.getFrom());
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strict less-than: time 1000 removes a sendTime of 999 but keeps 1000, and rows
                // whose sendTime is NULL never match.
                return "DELETE FROM im_db_msg WHERE sendTime< ?";
            }
        };
    }

    /**
     * null is written as SQL NULL rather than being passed to bindString.
     */
    private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * This DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final MsgEntity msgEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The transaction commits only after setTransactionSuccessful; an exception skips that
            // step, and endTransaction rolls back.
            final long _result = __insertionAdapterOfMsgEntity.insertAndReturnId(msgEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MsgEntity> queryMsgs(final String convId, final long fromSeq, final long toSeq) {
        // BETWEEN is inclusive: fromSeq 5 and toSeq 7 return sequence ids 5, 6 and 7 in that
        // order; a fromSeq above toSeq returns an empty list.
        final String _sql = "SELECT * FROM im_db_msg WHERE convId = ? AND convSeqId BETWEEN ? AND ? order by convSeqId ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null convId binds NULL, which equality never matches, so the list is empty.
        if (convId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, convId);
        }
        _statement.bindLong(2, fromSeq);
        _statement.bindLong(3, toSeq);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSvrMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "svrMsgId");
            final int _cursorIndexOfCliMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cliMsgId");
            final int _cursorIndexOfRecvId = CursorUtil.getColumnIndexOrThrow(_cursor, "recvId");
            final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
            final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, "convId");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
            final int _cursorIndexOfConvSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "convSeqId");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            // Sized from the row count, so the list need not grow while it fills.
            final List<MsgEntity> _result = new ArrayList<MsgEntity>(_cursor.getCount());
            // One MsgEntity per row; nullable columns read as null when the cell is NULL, and the
            // primitive ones are read directly.
            while (_cursor.moveToNext()) {
                final MsgEntity _item = new MsgEntity();
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setSvrMsgId(_cursor.isNull(_cursorIndexOfSvrMsgId) ? null : _cursor.getLong(_cursorIndexOfSvrMsgId));
                _item.setCliMsgId(_cursor.isNull(_cursorIndexOfCliMsgId) ? null : _cursor.getString(_cursorIndexOfCliMsgId));
                _item.setRecvId(_cursor.isNull(_cursorIndexOfRecvId) ? null : _cursor.getString(_cursorIndexOfRecvId));
                _item.setSendId(_cursor.isNull(_cursorIndexOfSendId) ? null : _cursor.getString(_cursorIndexOfSendId));
                _item.setConvId(_cursor.isNull(_cursorIndexOfConvId) ? null : _cursor.getString(_cursorIndexOfConvId));
                _item.setContentType(_cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType));
                _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
                _item.setSendTime(_cursor.isNull(_cursorIndexOfSendTime) ? null : _cursor.getLong(_cursorIndexOfSendTime));
                // priority and readStatus are ints in the entity and are read with getInt.
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
                _item.setReadStatus(_cursor.getInt(_cursorIndexOfReadStatus));
                _item.setConvSeqId(_cursor.getLong(_cursorIndexOfConvSeqId));
                _item.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are given back even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countByMsgId(final long msgId) {
        // A server id that is not stored gives 0; rows with a NULL svrMsgId are never counted.
        final String _sql = "SELECT COUNT(*) from im_db_msg where svrMsgId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, msgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) returns one row; the 0 covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteBefore(final long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        // The value is bound before the transaction opens; because the statement is shared, the
        // outer try releases it even if beginTransaction throws.
        _stmt.bindLong(1, time);
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, which is passed back to
                // the caller.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteBefore.release(_stmt);
        }
    }
}
