/*
 * Stores chat message rows in the msg table through Room and turns them back into MsgBean objects.
 * The constructor builds one insertion adapter and two shared statements from the given
 * RoomDatabase, and every method runs against that same database. Writes bind values into a
 * prepared statement, run it inside a transaction of their own and commit only on success. Reads
 * bind their argument, walk a cursor, copy each of the twelve columns into a MsgBean by name, and
 * release the cursor and statement in finally blocks. Every method first asserts that it is not
 * inside a suspending transaction.
 */
package app.conversation;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.garsavo.database.bean.MsgBean;

import dao.UserDao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the msg table: insert-or-replace, delete by conversation, content update, and
 * reads by conversation or by msg_id.
 */
public final class UserDao_Impl implements UserDao {
    /**
     * Every transaction in this class begins and ends on this database, and the adapter and both
     * shared statements are built from it in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Both insertMsg and insertMsgs go through this one adapter, so a single message and a batch
     * are written with the same twelve-column statement and the same null handling.
     */
    public final EntityInsertionAdapter<MsgBean> __insertionAdapterOfMsgBean;

    /**
     * Shared statements are compiled once and reused. Every acquire must be paired with a release,
     * or the shared instance cannot be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByConversationId;

    /**
     * Holds the content update. updateContent binds content at index 1 and msgId at index 2,
     * matching the order of the placeholders in the SQL.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateContent;

    /**
     * Runs no SQL itself. It only builds the adapter and the two shared statements, whose SQL
     * comes from their createQuery overrides.
     */
    public UserDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsgBean = new EntityInsertionAdapter<MsgBean>(__db) {
            @Override
            public String createQuery() {
                // The twelve placeholders are bound at indexes 1 to 12 in bind(), in this column
                // order. Adding or reordering a column means changing both places together.
                return "INSERT OR REPLACE INTO `msg` (`msg_id`,`seq_id`,`msg_source`,`conversation_id`,`send_uid`,`created_at`,`sub_type`,`content`,`msg_preview`,`intimacy_level`,`intimacy_value`,`encryption_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Worked example: a MsgBean with seq_id 5, created_at 1000 and a null content binds 5
            // at index 2, 1000 at index 6 and NULL at index 8. Each other index follows the same
            // pattern by column.
            @Override
            public void bind(final SupportSQLiteStatement statement, final MsgBean entity) {
                // Nullable string fields are bound as SQL NULL explicitly. Primitive fields such
                // as seq_id and created_at are bound directly.
                if (entity.getMsg_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getMsg_id());
                }
                // The int seq_id widens to long for bindLong. This is why reading it back with
                // getInt returns the same value.
                statement.bindLong(2, entity.getSeq_id());
                if (entity.getMsg_source() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMsg_source());
                }
                if (entity.getConversation_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConversation_id());
                }
                if (entity.getSend_uid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSend_uid());
                }
                // created_at is bound as a long, and both read methods read it with getLong, so
                // the full value is kept.
                statement.bindLong(6, entity.getCreated_at());
                if (entity.getSub_type() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSub_type());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getContent());
                }
                if (entity.getMsg_preview() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMsg_preview());
                }
                // intimacy_level is an int bound with bindLong, while intimacy_value at index 11
                // is already a long. The reads use getInt and getLong to match.
                statement.bindLong(10, entity.getIntimacy_level());
                statement.bindLong(11, entity.getIntimacy_value());
                if (entity.getEncryption_type() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEncryption_type());
                }
            }
        };
        // Compiled from createQuery and reused through acquire and release in
        // deleteByConversationId.
        this.__preparedStmtOfDeleteByConversationId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every message of one conversation, not a single message.
                final String _query = "delete from msg where conversation_id=?";
                return _query;
            }
        };
        // Used only by updateContent. Because only the content column is set, a row's preview can
        // differ from its content after an update.
        this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes only content. msg_preview and the other columns keep their stored
                // values.
                final String _query = "update msg set content = ? where msg_id = ?";
                return _query;
            }
        };
    }

    /**
     * Empty because every column is bound and read with plain string and number calls, so no type
     * converter is needed.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertMsg(final MsgBean msgBean) {
        // Not allowed inside a suspending transaction. The insert gets its own transaction and
        // rolls back if it throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With OR REPLACE, a row that conflicts on a unique or primary key is removed and the
            // new row is written in its place, so every column takes the new bean's values.
            __insertionAdapterOfMsgBean.insert(msgBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The whole list shares one transaction. If any row throws, none of the list is committed. An
     * empty list commits a transaction that wrote nothing.
     */
    @Override
    public void insertMsgs(final List<MsgBean> msgBeans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter reuses one compiled statement, binding and running it once for each bean
            // in list order.
            __insertionAdapterOfMsgBean.insert(msgBeans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds the argument before the outer try. Only the transaction and the release sit inside the
     * try blocks.
     */
    @Override
    public void deleteByConversationId(final String conversationId) {
        __db.assertNotSuspendingTransaction();
        // The outer finally returns the shared statement even when the delete or the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversationId.acquire();
        // Only one placeholder exists, so the index stays at 1.
        int _argIndex = 1;
        // A NULL binding never matches in SQL, because conversation_id=NULL is never true. So a
        // null id deletes nothing.
        if (conversationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, conversationId);
        }
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is discarded. A conversation with no messages deletes
                // nothing and raises no error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByConversationId.release(_stmt);
        }
    }

    /**
     * A msgId that matches no row changes nothing and raises no error. A null content writes SQL
     * NULL into the column.
     */
    @Override
    public void updateContent(final String content, final String msgId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
        int _argIndex = 1;
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        // Moves to the second placeholder, the msg_id in the WHERE clause. Swapping the two
        // bindings would search by content instead.
        _argIndex = 2;
        if (msgId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, msgId);
        }
        try {
            __db.beginTransaction();
            try {
                // The number of updated rows is not returned, so callers cannot tell whether a row
                // matched.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Releasing after endTransaction lets the shared statement be reused by the next
            // caller.
            __preparedStmtOfUpdateContent.release(_stmt);
        }
    }

    /**
     * Always returns a list, never null. When nothing matches, the list is empty because the while
     * loop never runs.
     */
    @Override
    public List<MsgBean> getMessagesByConversationId(final String conversationId) {
        // Returns the newest messages first by created_at. Rows with equal created_at come back in
        // no defined order. A null id matches nothing, so the list is empty.
        final String _sql = "SELECT * FROM msg where conversation_id=? order by created_at desc ";
        // One argument slot is reserved for the single conversation_id placeholder. The acquired
        // query must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        __db.assertNotSuspendingTransaction();
        // The query runs outside any explicit transaction. It reads only, so there is nothing to
        // commit.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because of SELECT *. A missing column throws instead
            // of returning -1.
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
            // The column indexes are looked up once before the loop and reused for every row.
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfSendUid = CursorUtil.getColumnIndexOrThrow(_cursor, "send_uid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            // Sized to the row count, so the list never grows while rows are added.
            final List<MsgBean> _result = new ArrayList<MsgBean>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends when moveToNext returns false after the last row.
            while (_cursor.moveToNext()) {
                final MsgBean _item;
                _item = new MsgBean();
                final String _tmpMsg_id;
                // Each string column is checked with isNull first, so SQL NULL becomes a null
                // field. Primitive columns skip this check.
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _tmpMsg_id = null;
                } else {
                    _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
                }
                _item.setMsg_id(_tmpMsg_id);
                final int _tmpSeq_id;
                // seq_id and intimacy_level are read with getInt, while created_at and
                // intimacy_value use getLong.
                _tmpSeq_id = _cursor.getInt(_cursorIndexOfSeqId);
                _item.setSeq_id(_tmpSeq_id);
                final String _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getString(_cursorIndexOfMsgSource);
                }
                _item.setMsg_source(_tmpMsg_source);
                final String _tmpConversation_id;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversation_id = null;
                } else {
                    _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                }
                _item.setConversation_id(_tmpConversation_id);
                final String _tmpSend_uid;
                if (_cursor.isNull(_cursorIndexOfSendUid)) {
                    _tmpSend_uid = null;
                } else {
                    _tmpSend_uid = _cursor.getString(_cursorIndexOfSendUid);
                }
                _item.setSend_uid(_tmpSend_uid);
                final long _tmpCreated_at;
                // created_at drives the descending sort in the SQL. The value read here is the
                // same one that ordered the rows.
                _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreated_at(_tmpCreated_at);
                final String _tmpSub_type;
                if (_cursor.isNull(_cursorIndexOfSubType)) {
                    _tmpSub_type = null;
                } else {
                    _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
                }
                _item.setSub_type(_tmpSub_type);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpMsg_preview;
                if (_cursor.isNull(_cursorIndexOfMsgPreview)) {
                    _tmpMsg_preview = null;
                } else {
                    _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                }
                _item.setMsg_preview(_tmpMsg_preview);
                final int _tmpIntimacy_level;
                // intimacy_level was bound from an int, so getInt returns the stored value.
                _tmpIntimacy_level = _cursor.getInt(_cursorIndexOfIntimacyLevel);
                _item.setIntimacy_level(_tmpIntimacy_level);
                final long _tmpIntimacy_value;
                _tmpIntimacy_value = _cursor.getLong(_cursorIndexOfIntimacyValue);
                _item.setIntimacy_value(_tmpIntimacy_value);
                final String _tmpEncryption_type;
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _tmpEncryption_type = null;
                } else {
                    _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                }
                _item.setEncryption_type(_tmpEncryption_type);
                // Rows are appended in cursor order, so the list keeps the newest-first order from
                // the query.
                _result.add(_item);
            }
            // The list is returned before the finally block closes the cursor. Every MsgBean has
            // already been filled with copied values, so closing loses no data.
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the statement released even if building a MsgBean throws.
            _statement.release();
        }
    }

    /**
     * Maps columns exactly as getMessagesByConversationId does. A change to one mapping has to be
     * made in both methods.
     */
    @Override
    public MsgBean getMsgById(final String msgId) {
        // Only the first matching row is used. Returns null when no row matches, including when
        // msgId is null.
        final String _sql = "SELECT * FROM msg WHERE msg_id =?";
        // One argument slot for the msg_id placeholder. Released in the finally block after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        __db.assertNotSuspendingTransaction();
        // If several rows share a msg_id, the one moveToFirst lands on is not defined, because the
        // SQL has no ORDER BY.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfSendUid = CursorUtil.getColumnIndexOrThrow(_cursor, "send_uid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final MsgBean _result;
            // An empty cursor leaves _result as null rather than an empty MsgBean.
            if (_cursor.moveToFirst()) {
                // Fields are filled in the same order as the column indexes above. A missing
                // column would already have thrown at getColumnIndexOrThrow.
                _result = new MsgBean();
                final String _tmpMsg_id;
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _tmpMsg_id = null;
                } else {
                    _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
                }
                _result.setMsg_id(_tmpMsg_id);
                final int _tmpSeq_id;
                _tmpSeq_id = _cursor.getInt(_cursorIndexOfSeqId);
                _result.setSeq_id(_tmpSeq_id);
                final String _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getString(_cursorIndexOfMsgSource);
                }
                _result.setMsg_source(_tmpMsg_source);
                final String _tmpConversation_id;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversation_id = null;
                } else {
                    _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                }
                _result.setConversation_id(_tmpConversation_id);
                final String _tmpSend_uid;
                if (_cursor.isNull(_cursorIndexOfSendUid)) {
                    _tmpSend_uid = null;
                } else {
                    _tmpSend_uid = _cursor.getString(_cursorIndexOfSendUid);
                }
                _result.setSend_uid(_tmpSend_uid);
                final long _tmpCreated_at;
                // created_at is read as a long, matching how the insert binds it at index 6.
                _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result.setCreated_at(_tmpCreated_at);
                final String _tmpSub_type;
                if (_cursor.isNull(_cursorIndexOfSubType)) {
                    _tmpSub_type = null;
                } else {
                    _tmpSub_type = _cursor.getString(_cursorIndexOfSubType);
                }
                _result.setSub_type(_tmpSub_type);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                final String _tmpMsg_preview;
                if (_cursor.isNull(_cursorIndexOfMsgPreview)) {
                    _tmpMsg_preview = null;
                } else {
                    _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                }
                _result.setMsg_preview(_tmpMsg_preview);
                final int _tmpIntimacy_level;
                // Reads intimacy_level with getInt and intimacy_value with getLong, mirroring the
                // list query.
                _tmpIntimacy_level = _cursor.getInt(_cursorIndexOfIntimacyLevel);
                _result.setIntimacy_level(_tmpIntimacy_level);
                final long _tmpIntimacy_value;
                _tmpIntimacy_value = _cursor.getLong(_cursorIndexOfIntimacyValue);
                _result.setIntimacy_value(_tmpIntimacy_value);
                final String _tmpEncryption_type;
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _tmpEncryption_type = null;
                } else {
                    _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                }
                _result.setEncryption_type(_tmpEncryption_type);
            } else {
                // With no row, this method returns null, while the list query returns an empty
                // list. Callers must check for null here.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released only after the cursor is closed.
            _statement.release();
        }
    }
}
