/*
 * Persists conversation rows and counts them by convId on the RoomDatabase it is built with:
 * insert binds an entity's nine fields into a prepared INSERT OR IGNORE inside a transaction, and
 * countByConvId runs a one-argument COUNT query through a pooled RoomSQLiteQuery that is released
 * together with its cursor.
 */
package app.im.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of ConversationDao over the im_db_conversation table.
 */
public final class ConversationDao_Impl implements ConversationDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert.
     */
    private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

    public ConversationDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE: a row that breaks a table constraint is skipped rather than raising
                // an error.
                return "INSERT OR IGNORE INTO `im_db_conversation` (`type`,`convId`,`latestMsgId`,`unReadCount`,`createTime`,`updateTime`,`summary`,`isVisible`,`convSeqId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ConversationEntity entity) {
                // Placeholders 1 to 9 follow the column list above; type is a primitive and is
                // bound directly.
                statement.bindLong(1, entity.getType());
                if (entity.getConvId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConvId());
                }
                bindLong(statement, 3, entity.getLatestMsgId());
                bindLong(statement, 4, entity.getUnReadCount());
                bindLong(statement, 5, entity.getCreateTime());
                bindLong(statement, 6, entity.getUpdateTime());
                if (entity.getSummary() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSummary());
                }
                // Booleans become 1 or 0; a null isVisible stays NULL instead of defaulting to
                // false.
                final Integer _isVisible = entity.isVisible() == null ? null : (entity.isVisible() ? 1 : 0);
                if (_isVisible == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _isVisible);
                }
                bindLong(statement, 9, entity.getConvSeqId());
            }
        };
    }

    /**
     * For nullable Long columns, null is written as SQL NULL rather than being unboxed.
     */
    private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final ConversationEntity convEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert and its commit share one transaction; if setTransactionSuccessful is not
            // reached, the finally block rolls it back.
            final long _result = __insertionAdapterOfConversationEntity.insertAndReturnId(convEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countByConvId(final String convId) {
        final String _sql = "SELECT COUNT(*) from im_db_conversation where convId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null convId binds NULL, and convId = NULL matches no row, so the count is then 0.
        if (convId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, convId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) yields one row; the 0 is a fallback for an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // Closing and releasing in finally returns the query to Room's pool even when reading
            // fails.
            _cursor.close();
            _statement.release();
        }
    }
}
