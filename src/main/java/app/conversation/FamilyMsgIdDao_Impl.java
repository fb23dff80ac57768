/*
 * Saves and reads a paging record in the lastPage table through Room. The constructor builds an
 * insertion adapter that binds id, lastPage and isOver, with the boolean stored as 1 or 0.
 * insertLastPage runs that adapter inside a transaction. getLastPage reads back only the first row
 * of the table and turns the stored integer into a boolean again.
 */
package app.conversation;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.garsavo.database.bean.LastPageBean;

import dao.FamilyMsgIdDao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FamilyMsgIdDao_Impl implements FamilyMsgIdDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LastPageBean> __insertionAdapterOfLastPageBean;

    public FamilyMsgIdDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastPageBean = new EntityInsertionAdapter<LastPageBean>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row that clashes on a key or unique constraint
                // instead of making the insert fail.
                return "INSERT OR REPLACE INTO `lastPage` (`id`,`lastPage`,`isOver`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LastPageBean entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getLastPage());
                // SQLite has no boolean type, so isOver is stored as 1 for true and 0 for false;
                // getLastPage reverses this.
                final int _tmp = entity.isOver() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }
        };
    }

    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertLastPage(final LastPageBean lastPageBean) {
        // Room throws here if a suspending transaction is open, since this call blocks the calling
        // thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastPageBean.insert(lastPageBean);
            __db.setTransactionSuccessful();
        } finally {
            // The change commits only if setTransactionSuccessful was reached; if insert throws,
            // it is rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public LastPageBean getLastPage() {
        final String _sql = "select * from lastPage";
        // The query has no arguments, so the pooled statement is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPage");
            final int _cursorIndexOfIsOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isOver");
            final LastPageBean _result;
            // Only the first row is read; an empty table gives null, so callers must handle a null
            // result.
            if (_cursor.moveToFirst()) {
                _result = new LastPageBean();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setLastPage(_cursor.getInt(_cursorIndexOfLastPage));
                final boolean _tmpIsOver;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOver);
                // Any non-zero stored value counts as true, so both 1 and 2 give isOver true.
                _tmpIsOver = _tmp != 0;
                _result.setOver(_tmpIsOver);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released, even if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
