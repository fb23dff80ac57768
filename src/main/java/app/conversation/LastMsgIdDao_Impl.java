/*
 * Saves and reads a last-message-id record in the lastMsg table through Room. The constructor
 * builds an insertion adapter that binds id and lastId. insertLastMsgId runs that adapter inside
 * its own transaction. getLastMsgId reads back only the first row of the table, or null when the
 * table is empty.
 */
package app.conversation;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.garsavo.database.bean.LastMsgIdBean;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LastMsgIdDao_Impl implements LastMsgIdDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LastMsgIdBean> __insertionAdapterOfLastMsgIdBean;

    public LastMsgIdDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastMsgIdBean = new EntityInsertionAdapter<LastMsgIdBean>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that clashes on a key or unique constraint
                // instead of failing.
                return "INSERT OR REPLACE INTO `lastMsg` (`id`,`lastId`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LastMsgIdBean entity) {
                statement.bindLong(1, entity.getId());
                // Both values are bound as longs, in the order of the column list in the query
                // above.
                statement.bindLong(2, entity.getLastId());
            }
        };
    }

    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertLastMsgId(final LastMsgIdBean lastIdBean) {
        // Room throws here if a suspending transaction is open, because this call blocks.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastMsgIdBean.insert(lastIdBean);
            __db.setTransactionSuccessful();
        } finally {
            // The insert commits only if setTransactionSuccessful ran; an exception from insert
            // rolls it back.
            __db.endTransaction();
        }
    }

    @Override
    public LastMsgIdBean getLastMsgId() {
        final String _sql = "select * from lastMsg";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow makes a missing id or lastId column fail at once instead of
            // reading a wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastId");
            final LastMsgIdBean _result;
            // Only the first row is used; an empty table returns null, which callers must check.
            if (_cursor.moveToFirst()) {
                _result = new LastMsgIdBean();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setLastId(_cursor.getInt(_cursorIndexOfLastId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released, even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
