/*
 * Reads and writes the conversation table through Room's SQLite layer. Each write binds its
 * arguments by position into a compiled statement and runs inside its own transaction. Each read
 * takes a pooled RoomSQLiteQuery, runs it through DBUtil.query and maps every cursor row into a
 * new ConversationBean, closing the cursor and releasing the query in finally. Several list reads
 * exclude rows whose target_uid is NULL, empty or one of three fixed literals. Several also test
 * age as current - last_msg_at against t, each with its own keep-conditions. getAllConversations
 * and getActiveConversations hand their query to queryConversations, and the msg-table maxima go
 * through queryInt.
 */
package app.conversation;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsavo.database.bean.ConversationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for the `conversation` table. Every reader maps the same 23
 * columns into ConversationBean by name, while the insert adapter binds them by position. Adding,
 * removing or renaming a column therefore means changing createQuery, bind() and every mapping
 * block together.
 */
public final class ConversationDao_Impl implements ConversationDao {
    /**
     * The insert adapter and every shared statement below are built on this database, and all
     * reads and transactions go through it.
     */
    public final RoomDatabase __db;
    /**
     * Only insertAll uses this adapter. Its insert(list) acquires the compiled INSERT OR REPLACE,
     * calls bind() for each bean in list order and executes it, then releases the statement.
     */
    public final EntityInsertionAdapter<ConversationBean> __insertionAdapterOfConversationBean;
    /**
     * Each SharedSQLiteStatement holds one reusable compiled statement. Every use must be
     * bracketed by acquire() and release().
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateChatDepth;
    public final SharedSQLiteStatement __preparedStmtOfUpdateIntimacy;
    public final SharedSQLiteStatement __preparedStmtOfUpdateNickAndAvatar;
    public final SharedSQLiteStatement __preparedStmtOfUpdateNickName;
    public final SharedSQLiteStatement __preparedStmtOfUpdateOpenTranslate;
    /**
     * Holds the rank-only UPDATE used by updateRank. updateRankAndReadAt has a separate statement
     * because its SQL sets two columns.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRank;
    public final SharedSQLiteStatement __preparedStmtOfUpdateRankAndReadAt;
    public final SharedSQLiteStatement __preparedStmtOfUpdateShowQuickMsg;
    public final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

    /**
     * Builds the insert adapter and the shared update and delete statements once. Each
     * createQuery() string must keep its placeholders in the order its method binds them, because
     * binding is by position only.
     */
    public ConversationDao_Impl(RoomDatabase db) {
        // roomDatabase and db are the same object; the shared statements below are built on the
        // alias and the insert adapter on db.
        RoomDatabase roomDatabase = db;
        this.__db = roomDatabase;
        this.__insertionAdapterOfConversationBean = new EntityInsertionAdapter<ConversationBean>(db) {
            // Room calls this when the adapter first compiles its statement and reuses the
            // compiled form for later inserts.
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that when a new row clashes with an existing one on a
                // unique or primary key, SQLite deletes the old row and inserts this one. Every
                // column, including unreadCount, rank and both read times, then takes the bean's
                // value; nothing is merged with the stored row. The order of the 23 columns listed
                // here fixes the positions bound in bind().
                return "INSERT OR REPLACE INTO `conversation` (`conversation_id`,`target_uid`,`target_avatar_url`,`target_nick_name`,`target_sex`,`target_role`,`target_avatar_mark`,`couple_type`,`chat_depth`,`rank`,`openTranslate`,`showQuickMsg`,`conversation_type`,`target_read_at`,`member_read_at`,`created_at`,`last_msg_at`,`preview`,`unreadCount`,`intimacy_level`,`intimacy_value`,`say_hello`,`encryption_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Receives one bean per insert. Positions run from 1 to 23 in the order of the column
            // list above. Reordering columns there without reordering the binds here would
            // silently store values under the wrong column names.
            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationBean value) {
                // SupportSQLiteStatement.bindString does not take null, so each nullable String is
                // tested first and bound with bindNull instead.
                if (value.getConversation_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getConversation_id());
                }
                if (value.getTarget_uid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTarget_uid());
                }
                if (value.getTarget_avatar_url() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTarget_avatar_url());
                }
                if (value.getTarget_nick_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTarget_nick_name());
                }
                // SQLite integers are 64-bit, so int fields are widened to long. The readers take
                // them back with getInt, which fits because the values started as int.
                stmt.bindLong(5, (long) value.getTarget_sex());
                stmt.bindLong(6, (long) value.getTarget_role());
                if (value.getTarget_avatar_mark() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTarget_avatar_mark());
                }
                if (value.getCouple_type() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCouple_type());
                }
                stmt.bindLong(9, value.getChat_depth());
                stmt.bindLong(10, (long) value.getRank());
                // Stored as 1 or 0; the readers turn any non-zero value back into true.
                stmt.bindLong(11, value.getOpenTranslate() ? 1 : 0);
                stmt.bindLong(12, value.getShowQuickMsg() ? 1 : 0);
                if (value.getConversation_type() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getConversation_type());
                }
                stmt.bindLong(14, value.getTarget_read_at());
                stmt.bindLong(15, value.getMember_read_at());
                stmt.bindLong(16, value.getCreated_at());
                stmt.bindLong(17, value.getLast_msg_at());
                if (value.getPreview() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPreview());
                }
                stmt.bindLong(19, (long) value.getUnreadCount());
                stmt.bindLong(20, (long) value.getIntimacy_level());
                stmt.bindLong(21, value.getIntimacy_value());
                stmt.bindLong(22, value.getSay_hello() ? 1 : 0);
                if (value.getEncryption_type() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getEncryption_type());
                }
            }
        };
        // SharedSQLiteStatement compiles the createQuery SQL on the first acquire and hands the
        // same statement out again once it is released. An acquire while the statement is still
        // out gets a newly compiled one instead of waiting.
        this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set unreadCount = ? where conversation_id = ?";
            }
        };
        // This is the only statement here whose purpose is to remove rows. INSERT OR REPLACE also
        // drops a row, but only to put its replacement in.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM conversation WHERE conversation_id = ?";
            }
        };
        // The three placeholders are rank, target_read_at and conversation_id; updateRankAndReadAt
        // binds them in that order.
        this.__preparedStmtOfUpdateRankAndReadAt = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set rank = ? , target_read_at = ? where conversation_id = ?";
            }
        };
        // Leaves target_read_at as stored, unlike the two-column statement above.
        this.__preparedStmtOfUpdateRank = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set rank = ? where conversation_id = ?";
            }
        };
        this.__preparedStmtOfUpdateOpenTranslate = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set openTranslate = ? where conversation_id = ?";
            }
        };
        this.__preparedStmtOfUpdateShowQuickMsg = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set showQuickMsg = ? where conversation_id = ?";
            }
        };
        this.__preparedStmtOfUpdateNickName = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set target_nick_name = ? where conversation_id = ?";
            }
        };
        // Sets both columns in one statement, so a reader never sees the new nick name beside the
        // old avatar url.
        this.__preparedStmtOfUpdateNickAndAvatar = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set target_nick_name = ?, target_avatar_url = ? where conversation_id = ?";
            }
        };
        // Value comes before level; updateIntimacy binds them in this order.
        this.__preparedStmtOfUpdateIntimacy = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set intimacy_value = ?, intimacy_level = ? where conversation_id = ?";
            }
        };
        this.__preparedStmtOfUpdateChatDepth = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update conversation set chat_depth = ? where conversation_id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<ConversationBean> list) {
        // Throws when called from inside a suspending transaction, where these blocking calls are
        // not allowed. Every method checks this before touching the database.
        this.__db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. Either every row is inserted or replaced,
        // or, if any insert throws, the transaction rolls back and none is. An empty list commits
        // an empty transaction.
        this.__db.beginTransaction();
        try {
            // Beans are written in list order. When two beans in one list clash on a key, the
            // later one replaces the earlier, so the last occurrence wins.
            this.__insertionAdapterOfConversationBean.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateUnreadCount(String id, int count) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateUnreadCount.acquire();
        // The statement's placeholders are count first and id second, the reverse of this method's
        // parameter order.
        stmt.bindLong(1, (long) count);
        // A null id binds NULL, and conversation_id = NULL is never true in SQL, so the update
        // then touches no row and does not throw.
        if (id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, id);
        }
        try {
            // setTransactionSuccessful is only reached when the update did not throw.
            // endTransaction then commits; otherwise it rolls the change back.
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns how many rows changed, but the result is dropped, so
                // the caller cannot tell an unknown id from a hit.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // This outer finally returns the shared statement even if binding succeeded but the
            // update or the transaction threw. Without it, the statement would stay marked as in
            // use.
            this.__preparedStmtOfUpdateUnreadCount.release(stmt);
        }
    }

    /**
     * Removes the row whose conversation_id matches. An unknown or null id deletes nothing and
     * does not throw.
     */
    @Override
    public void deleteById(String id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteById.acquire();
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                // A delete that matches nothing still counts as success and commits.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteById.release(stmt);
        }
    }

    /**
     * Sets rank and target_read_at in one statement, so they change together. The placeholder
     * order is rank, read time, id, while the method takes id first. The read time is bound as
     * text, or as NULL when targetReadAt is null.
     */
    @Override
    public void updateRankAndReadAt(String id, int rank, String targetReadAt) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateRankAndReadAt.acquire();
        // Example: updateRankAndReadAt("c1", 3, "500") binds 3 at position 1, "500" at 2 and "c1"
        // at 3.
        stmt.bindLong(1, (long) rank);
        if (targetReadAt == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, targetReadAt);
        }
        if (id == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateRankAndReadAt.release(stmt);
        }
    }

    /**
     * Placeholders are rank first, then id, the reverse of the method's parameter order.
     */
    @Override
    public void updateRank(String id, int rank) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateRank.acquire();
        stmt.bindLong(1, (long) rank);
        if (id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                // Only rank changes. Every list query here orders by last_msg_at or not at all, so
                // a new rank does not move the row in any list this class returns.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateRank.release(stmt);
        }
    }

    /**
     * The flag is stored as 1 or 0, the same way the insert adapter writes it, so readers see it
     * through the same != 0 test.
     */
    @Override
    public void updateShowQuickMsg(String id, boolean showQuickMsg) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateShowQuickMsg.acquire();
        stmt.bindLong(1, showQuickMsg ? 1 : 0);
        if (id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateShowQuickMsg.release(stmt);
        }
    }

    /**
     * Both values are always written. Passing null for one of them sets that column to NULL rather
     * than leaving it unchanged. The placeholder order is nick name, avatar url, id, while the
     * method takes id first.
     */
    @Override
    public void updateNickAndAvatar(String id, String targetNickName, String targetAvatarUrl) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateNickAndAvatar.acquire();
        if (targetNickName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, targetNickName);
        }
        if (targetAvatarUrl == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, targetAvatarUrl);
        }
        if (id == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateNickAndAvatar.release(stmt);
        }
    }

    @Override
    public List<ConversationBean> getConversations(int round, int total) {
        // The three target_uid literals are always left out here, as are rows whose target_uid is
        // NULL or the empty string. The first placeholder after the WHERE clause is LIMIT and the
        // second is OFFSET.
        String sql = "SELECT * FROM conversation where target_uid != 'ae3c33e53c75b1206a162eca61c2d3b7' and target_uid != 'fdfa5790b20cebd20cbe35b686ffdd20' and target_uid != '9542a6bf4faf81643c6086731014ea77' and target_uid IS NOT NULL AND target_uid != '' order by last_msg_at desc limit? offset?";
        // acquire reuses a pooled query object with room for at least this many arguments. The
        // count must cover every placeholder bound next, which here are LIMIT and OFFSET.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        // LIMIT is bound from total and OFFSET from round, so round is a row offset, not a page
        // number. With total = 20 and round = 40, the query returns rows 41 to 60 in newest-first
        // order.
        _statement.bindLong(1, (long) total);
        _statement.bindLong(2, (long) round);
        // Binding does not touch the database, so running the suspend check after it still guards
        // every read below.
        this.__db.assertNotSuspendingTransaction();
        // The cursor and the pooled query are both released in the finally below. That happens on
        // every path, including an exception thrown while mapping rows.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result of SELECT * lacks any of these names. A
            // renamed column therefore fails at query time instead of filling the wrong field.
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            // Sized from the row count so the list does not need to grow. An empty result yields
            // an empty list, never null.
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one. On
            // an empty result it returns false at once and the loop body never runs.
            while (_cursor.moveToNext()) {
                ConversationBean _item = new ConversationBean();
                // Text columns are checked for NULL first and then copied into the bean as null.
                // Numeric and boolean columns are read directly.
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.setConversation_id(null);
                } else {
                    _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _item.setTarget_uid(null);
                } else {
                    _item.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _item.setTarget_avatar_url(null);
                } else {
                    _item.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _item.setTarget_nick_name(null);
                } else {
                    _item.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _item.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _item.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _item.setTarget_avatar_mark(null);
                } else {
                    _item.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _item.setCouple_type(null);
                } else {
                    _item.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _item.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                // rank is copied into the bean but plays no part in the ordering, which is by
                // last_msg_at alone. Rows with equal last_msg_at come back in no fixed order.
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                // Any non-zero stored value reads as true; only 0 reads as false.
                _item.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _item.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _item.setConversation_type(null);
                } else {
                    _item.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _item.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _item.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _item.setPreview(null);
                } else {
                    _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                // intimacy_value is read as a long and intimacy_level as an int, matching how
                // bind() writes them.
                _item.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _item.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _item.setEncryption_type(null);
                } else {
                    _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                // Rows are appended in cursor order, so the list keeps the query's newest-first
                // order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConversationBean> getRecentConversations(long current, long t, int offset, int limit) {
        // A row is recent when current - last_msg_at < t, so current and t must use the same unit
        // as last_msg_at. Example: current = 10000 and t = 3000 keep a row with last_msg_at = 8000
        // (gap 2000) and drop one with 6000 (gap 4000), unless another clause keeps it. A positive
        // intimacy_value, a positive chat_depth or a target_role of 2 keeps a row regardless of
        // age. So does the second or third target_uid literal. The first literal is excluded
        // outright, even when recent.
        String sql = "SELECT * FROM conversation where target_uid != 'ae3c33e53c75b1206a162eca61c2d3b7' and target_uid IS NOT NULL AND target_uid != '' and (? - last_msg_at < ? or intimacy_value > 0 or chat_depth > 0 or target_role == 2 or target_uid == 'fdfa5790b20cebd20cbe35b686ffdd20' or target_uid == '9542a6bf4faf81643c6086731014ea77') order by last_msg_at desc limit? offset?";
        // Four arguments: current and t for the age test, then the two paging values.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
        // Bind order follows the placeholders: current, t, limit, offset. The method takes offset
        // before limit, so swapping the last two binds would page with the values reversed without
        // any error.
        _statement.bindLong(1, current);
        // With t = 0 the age test needs current - last_msg_at < 0. Only a last_msg_at later than
        // current passes that, so rows then appear mainly through the keep-conditions.
        _statement.bindLong(2, t);
        // SQLite treats a negative LIMIT as no limit, so limit = -1 returns every matching row
        // from offset on.
        _statement.bindLong(3, (long) limit);
        // An offset past the last matching row gives an empty list, not an error.
        _statement.bindLong(4, (long) offset);
        this.__db.assertNotSuspendingTransaction();
        // Example: with current = 10000 and t = 3000, a row with intimacy_value 5 and last_msg_at
        // = 1000 is returned despite its age. The descending order puts it after every returned
        // row with a later last_msg_at.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop, so each row is then read by
            // integer index only.
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ConversationBean _item = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.setConversation_id(null);
                } else {
                    _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _item.setTarget_uid(null);
                } else {
                    _item.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _item.setTarget_avatar_url(null);
                } else {
                    _item.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _item.setTarget_nick_name(null);
                } else {
                    _item.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _item.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _item.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _item.setTarget_avatar_mark(null);
                } else {
                    _item.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _item.setCouple_type(null);
                } else {
                    _item.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _item.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _item.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _item.setConversation_type(null);
                } else {
                    _item.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _item.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _item.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _item.setPreview(null);
                } else {
                    _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _item.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _item.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _item.setEncryption_type(null);
                } else {
                    _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same age window and keep-conditions as getRecentConversations, but all three
     * target_uid literals are excluded outright. Those rows never appear here, even when recent.
     * Bind order is current, t, limit, offset.
     */
    @Override
    public List<ConversationBean> getPrioritizedConversations(long current, long t, int offset, int limit) {
        String sql = "SELECT * FROM conversation where target_uid != 'ae3c33e53c75b1206a162eca61c2d3b7' and target_uid != 'fdfa5790b20cebd20cbe35b686ffdd20' and target_uid != '9542a6bf4faf81643c6086731014ea77' and target_uid IS NOT NULL AND target_uid != '' and (? - last_msg_at < ? or intimacy_value > 0 or chat_depth > 0 or target_role == 2) order by last_msg_at desc limit? offset?";
        // Example with current = 10000 and t = 3000: a row for the second literal with last_msg_at
        // = 9500 is in getRecentConversations but never here. A row with chat_depth 1 and
        // last_msg_at = 100 is in both.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
        _statement.bindLong(1, current);
        _statement.bindLong(2, t);
        _statement.bindLong(3, (long) limit);
        _statement.bindLong(4, (long) offset);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ConversationBean _item = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.setConversation_id(null);
                } else {
                    _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _item.setTarget_uid(null);
                } else {
                    _item.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _item.setTarget_avatar_url(null);
                } else {
                    _item.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _item.setTarget_nick_name(null);
                } else {
                    _item.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _item.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _item.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _item.setTarget_avatar_mark(null);
                } else {
                    _item.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _item.setCouple_type(null);
                } else {
                    _item.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _item.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _item.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _item.setConversation_type(null);
                } else {
                    _item.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _item.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _item.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _item.setPreview(null);
                } else {
                    _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _item.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _item.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _item.setEncryption_type(null);
                } else {
                    _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Example: rows with unreadCount 4, 0 and -1 give 4, because only the first passes unreadCount
     * > 0.
     */
    @Override
    public int getTotalUnreadCount() {
        // The total covers every row with a positive unreadCount. There is no target_uid filter
        // and no age window, so it can be larger than the sum over any list this class returns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(unreadCount) from conversation where unreadCount > 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // An aggregate query always yields one row, so moveToFirst succeeds even when no row
            // has unreadCount > 0. In that case SUM gives NULL in that single row. The literal 0
            // after the colon covers only a cursor with no rows at all.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getUnreadCountSince(long current, long t) {
        // Unlike the list queries, this sum keeps all three target_uid literals as explicit
        // keep-conditions. Their unread messages are counted even though getConversations and
        // getPrioritizedConversations never return those rows, and getRecentConversations drops
        // the first literal. The age test is the same as in the list queries: a row is in range
        // when current - last_msg_at < t. Only positive unreadCount values are added, so a
        // negative count never lowers the total.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(unreadCount) from conversation where unreadCount > 0 and target_uid IS NOT NULL AND target_uid != '' and (? - last_msg_at < ? or intimacy_value > 0 or chat_depth > 0 or target_role == 2 or target_uid == 'fdfa5790b20cebd20cbe35b686ffdd20' or target_uid == '9542a6bf4faf81643c6086731014ea77' or target_uid == 'ae3c33e53c75b1206a162eca61c2d3b7')", 2);
        // The keep-conditions are ORed in one WHERE clause, so a row that matches several of them
        // is still added only once.
        _statement.bindLong(1, current);
        _statement.bindLong(2, t);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Example: three in-range rows with unreadCount 3, -2 and 5 give 8; the -2 row is
            // filtered out before summing.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Filters on intimacy_level, not intimacy_value, and applies no target_uid filter and no
     * limit. Rows for the three literals and rows with a blank target_uid can therefore appear,
     * and the whole matching set is loaded at once.
     */
    @Override
    public List<ConversationBean> getIntimateConversations() {
        // Example: a row with intimacy_level 1, intimacy_value 0, chat_depth 0, a target_role
        // other than 2 and an old last_msg_at is returned here. It can also be the row
        // getIdleConversation picks, because the idle test looks at intimacy_value, not
        // intimacy_level.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation where intimacy_level > 0 order by last_msg_at desc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ConversationBean _item = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.setConversation_id(null);
                } else {
                    _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _item.setTarget_uid(null);
                } else {
                    _item.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _item.setTarget_avatar_url(null);
                } else {
                    _item.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _item.setTarget_nick_name(null);
                } else {
                    _item.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _item.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _item.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _item.setTarget_avatar_mark(null);
                } else {
                    _item.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _item.setCouple_type(null);
                } else {
                    _item.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _item.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _item.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _item.setConversation_type(null);
                } else {
                    _item.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _item.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _item.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _item.setPreview(null);
                } else {
                    _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _item.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _item.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _item.setEncryption_type(null);
                } else {
                    _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConversationBean> getIdleConversation(long current, long t) {
        // Idle is the mirror of the age window in getRecentConversations, but both tests are
        // strict. With current = 1000 and t = 300, a row with last_msg_at = 700 gives a gap of
        // exactly 300. That is neither < 300 nor > 300, so the row is in neither the recent nor
        // the idle results. A row must also have intimacy_value and chat_depth exactly 0 and a
        // target_role other than 2 to count as idle. A row with a negative intimacy_value or
        // chat_depth that is outside the window is likewise in neither set.
        String sql = "SELECT * FROM conversation where target_uid != 'ae3c33e53c75b1206a162eca61c2d3b7' and target_uid IS NOT NULL AND target_uid != '' and ? - last_msg_at > ? and intimacy_value == 0 and chat_depth == 0 and target_role != 2 and target_uid != 'fdfa5790b20cebd20cbe35b686ffdd20' and target_uid != '9542a6bf4faf81643c6086731014ea77' order by last_msg_at desc limit 1";
        // LIMIT 1 is part of the SQL, so the list holds at most the single most recent idle row.
        // It is empty, not null, when no row qualifies.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        _statement.bindLong(1, current);
        _statement.bindLong(2, t);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ConversationBean _item = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.setConversation_id(null);
                } else {
                    _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _item.setTarget_uid(null);
                } else {
                    _item.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _item.setTarget_avatar_url(null);
                } else {
                    _item.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _item.setTarget_nick_name(null);
                } else {
                    _item.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _item.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _item.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _item.setTarget_avatar_mark(null);
                } else {
                    _item.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _item.setCouple_type(null);
                } else {
                    _item.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _item.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _item.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _item.setConversation_type(null);
                } else {
                    _item.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _item.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _item.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _item.setPreview(null);
                } else {
                    _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _item.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _item.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _item.setEncryption_type(null);
                } else {
                    _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConversationBean> getIdleConversations(long current, long t, int offset, int limit) {
        // Same filter as getIdleConversation, paged. The placeholders are bound as current, t,
        // then limit before offset, even though the method takes offset first.
        String sql = "SELECT * FROM conversation where target_uid != 'ae3c33e53c75b1206a162eca61c2d3b7' and target_uid IS NOT NULL AND target_uid != '' and ? - last_msg_at > ? and intimacy_value == 0 and chat_depth == 0 and target_role != 2 and target_uid != 'fdfa5790b20cebd20cbe35b686ffdd20' and target_uid != '9542a6bf4faf81643c6086731014ea77' order by last_msg_at desc limit? offset?";
        // Example: limit = 10 and offset = 10 return idle rows 11 to 20. offset = 0 and limit = 1
        // return the same row as getIdleConversation, barring ties on last_msg_at.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
        _statement.bindLong(1, current);
        _statement.bindLong(2, t);
        _statement.bindLong(3, (long) limit);
        _statement.bindLong(4, (long) offset);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ConversationBean _item = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.setConversation_id(null);
                } else {
                    _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _item.setTarget_uid(null);
                } else {
                    _item.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _item.setTarget_avatar_url(null);
                } else {
                    _item.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _item.setTarget_nick_name(null);
                } else {
                    _item.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _item.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _item.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _item.setTarget_avatar_mark(null);
                } else {
                    _item.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _item.setCouple_type(null);
                } else {
                    _item.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _item.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _item.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _item.setConversation_type(null);
                } else {
                    _item.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _item.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _item.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _item.setPreview(null);
                } else {
                    _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _item.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _item.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _item.setEncryption_type(null);
                } else {
                    _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first matching row, or null when nothing matches. The query has no ORDER BY, so
     * if several rows share a target_uid, which one comes back is not defined.
     */
    @Override
    public ConversationBean getConversationByTargetUid(String targetUid) {
        ConversationBean _result;
        String sql = "SELECT * FROM conversation where conversation.target_uid = ?";
        // conversation.target_uid names the same column as the bare target_uid in the other
        // queries; with one table in FROM, the prefix changes nothing.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null targetUid binds NULL; target_uid = NULL is never true, so the method then returns
        // null.
        if (targetUid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, targetUid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            // Only the first row is mapped; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.setConversation_id(null);
                } else {
                    _result.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _result.setTarget_uid(null);
                } else {
                    _result.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _result.setTarget_avatar_url(null);
                } else {
                    _result.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _result.setTarget_nick_name(null);
                } else {
                    _result.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _result.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _result.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _result.setTarget_avatar_mark(null);
                } else {
                    _result.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _result.setCouple_type(null);
                } else {
                    _result.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _result.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _result.setRank(_cursor.getInt(_cursorIndexOfRank));
                _result.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _result.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _result.setConversation_type(null);
                } else {
                    _result.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _result.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _result.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _result.setPreview(null);
                } else {
                    _result.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _result.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _result.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _result.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _result.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _result.setEncryption_type(null);
                } else {
                    _result.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
            } else {
                // With no row the method returns null rather than an empty bean, so callers must
                // check for null before reading fields.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row for this conversation_id, or null when there is none. A null id always gives
     * null, because = NULL matches nothing.
     */
    @Override
    public ConversationBean getConversationById(String conversationId) {
        ConversationBean _result;
        // conversation_id is the column that every shared update and deleteById match on, so this
        // read sees the row those writes change.
        String sql = "select * from conversation where conversation_id=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (conversationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversationId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            if (_cursor.moveToFirst()) {
                _result = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.setConversation_id(null);
                } else {
                    _result.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _result.setTarget_uid(null);
                } else {
                    _result.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _result.setTarget_avatar_url(null);
                } else {
                    _result.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _result.setTarget_nick_name(null);
                } else {
                    _result.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _result.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _result.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _result.setTarget_avatar_mark(null);
                } else {
                    _result.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _result.setCouple_type(null);
                } else {
                    _result.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _result.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _result.setRank(_cursor.getInt(_cursorIndexOfRank));
                _result.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _result.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _result.setConversation_type(null);
                } else {
                    _result.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _result.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _result.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _result.setPreview(null);
                } else {
                    _result.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _result.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _result.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _result.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _result.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _result.setEncryption_type(null);
                } else {
                    _result.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds IN (?,?,...) with exactly one placeholder per list element. The list itself must not
     * be null, because size() is called on it. Rows come back in no defined order, and an id
     * repeated in the list does not repeat its row. A very long list can exceed SQLite's limit on
     * the number of bound parameters in one statement.
     */
    @Override
    public List<ConversationBean> getConversationsByTargetUids(List<String> list) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from conversation where target_uid in (");
        // Example: a list of three ids builds select * from conversation where target_uid in
        // (?,?,?) and binds the ids at positions 1, 2 and 3. An empty list builds in (), which
        // SQLite accepts as matching nothing, so the result is an empty list.
        int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count is the list size plus no fixed parameters, so it must grow with every
        // element bound below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        // _argIndex starts at 1 because SQLite parameters are numbered from 1, and it ends at list
        // size + 1.
        for (String _item : list) {
            // A null element binds NULL, which matches no row through IN.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ConversationBean _bean = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _bean.setConversation_id(null);
                } else {
                    _bean.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _bean.setTarget_uid(null);
                } else {
                    _bean.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _bean.setTarget_avatar_url(null);
                } else {
                    _bean.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _bean.setTarget_nick_name(null);
                } else {
                    _bean.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _bean.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _bean.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _bean.setTarget_avatar_mark(null);
                } else {
                    _bean.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _bean.setCouple_type(null);
                } else {
                    _bean.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _bean.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _bean.setRank(_cursor.getInt(_cursorIndexOfRank));
                _bean.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _bean.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _bean.setConversation_type(null);
                } else {
                    _bean.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _bean.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _bean.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _bean.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _bean.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _bean.setPreview(null);
                } else {
                    _bean.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _bean.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _bean.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _bean.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _bean.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _bean.setEncryption_type(null);
                } else {
                    _bean.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                _result.add(_bean);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * intimacy_value is bound as a full long and intimacy_level is widened from int. The
     * placeholder order is value, level, id. intimacy_value is what the age-window queries test:
     * above 0 keeps a row in the recent and prioritized lists regardless of age, and exactly 0
     * makes it eligible for the idle lists. intimacy_level is what getIntimateConversations
     * filters on, so the two fields drive different lists.
     */
    @Override
    public void updateIntimacy(String id, long intimacyValue, int intimacyLevel) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateIntimacy.acquire();
        stmt.bindLong(1, intimacyValue);
        stmt.bindLong(2, (long) intimacyLevel);
        if (id == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                // Example: updateIntimacy("c1", 0, 2) sets the value to 0 and the level to 2. The
                // row loses its age-free place in the recent and prioritized lists but stays in
                // getIntimateConversations.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateIntimacy.release(stmt);
        }
    }

    /**
     * No type converters are needed: every column maps to a String, int, long or boolean.
     */
    @Override
    public List<ConversationBean> getAllConversations() {
        // Every row comes back newest first, with no target_uid filter and no paging. The whole
        // table is mapped into one in-memory list through queryConversations.
        return queryConversations(RoomSQLiteQuery.acquire("SELECT * FROM conversation order by last_msg_at desc", 0));
    }

    @Override
    public List<ConversationBean> getActiveConversations(long current, long t) {
        // Only the age test applies, with no keep-conditions and no target_uid filter. With
        // current = 10000 and t = 3000, a row at last_msg_at 8000 is returned and one at 6000 is
        // not, even with a positive intimacy_value or one of the three literals.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation where ? - last_msg_at < ? order by last_msg_at desc", 2);
        _statement.bindLong(1, current);
        _statement.bindLong(2, t);
        // queryConversations releases the statement in its finally, so this method must not use it
        // after the call.
        return queryConversations(_statement);
    }

    @Override
    public void updateStatus(String targetUid, int status) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is compiled on each call rather than shared. It matches on target_uid, so
        // every row with that target_uid changes together, and a null targetUid binds NULL and
        // matches none.
        SupportSQLiteStatement stmt = this.__db.compileStatement("update conversation set unreadCount = ? where target_uid = ?");
        stmt.bindLong(1, (long) status);
        if (targetUid == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, targetUid);
        }
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updatePage(String conversationId, int page) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__db.compileStatement("update conversation set page = ? where conversation_id = ?");
        stmt.bindLong(1, (long) page);
        stmt.bindString(2, conversationId);
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int getMaxId() {
        // Reads the largest seq_id of the msg table rather than the conversation table; queryInt
        // maps an empty table to 0.
        return queryInt(RoomSQLiteQuery.acquire("SELECT MAX(seq_id) FROM msg", 0));
    }

    @Override
    public int getAnchorMaxId() {
        return queryInt(RoomSQLiteQuery.acquire("SELECT MAX(seq_id) FROM msg", 0));
    }

    /**
     * Runs the given query and returns column 0 of the first row as an int, then closes the cursor
     * and releases the query itself.
     */
    private int queryInt(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // MAX over an empty table still yields one row, holding NULL, and the isNull test
            // turns that into 0. A result of 0 therefore means either no rows or a largest value
            // of 0.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Serves getAllConversations and getActiveConversations. It takes an already bound query and
     * owns it from here: it maps every row by column name the same way the other list readers do
     * and releases the query in finally.
     */
    private List<ConversationBean> queryConversations(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "target_uid");
            int _cursorIndexOfTargetAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_url");
            int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "target_nick_name");
            int _cursorIndexOfTargetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "target_sex");
            int _cursorIndexOfTargetRole = CursorUtil.getColumnIndexOrThrow(_cursor, "target_role");
            int _cursorIndexOfTargetAvatarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "target_avatar_mark");
            int _cursorIndexOfCoupleType = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_type");
            int _cursorIndexOfChatDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_depth");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfOpenTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "openTranslate");
            int _cursorIndexOfShowQuickMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuickMsg");
            int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastMsgAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_at");
            int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfIntimacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_level");
            int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_value");
            int _cursorIndexOfSayHello = CursorUtil.getColumnIndexOrThrow(_cursor, "say_hello");
            int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            ArrayList<ConversationBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ConversationBean _item = new ConversationBean();
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.setConversation_id(null);
                } else {
                    _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
                }
                if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                    _item.setTarget_uid(null);
                } else {
                    _item.setTarget_uid(_cursor.getString(_cursorIndexOfTargetUid));
                }
                if (_cursor.isNull(_cursorIndexOfTargetAvatarUrl)) {
                    _item.setTarget_avatar_url(null);
                } else {
                    _item.setTarget_avatar_url(_cursor.getString(_cursorIndexOfTargetAvatarUrl));
                }
                if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
                    _item.setTarget_nick_name(null);
                } else {
                    _item.setTarget_nick_name(_cursor.getString(_cursorIndexOfTargetNickName));
                }
                _item.setTarget_sex(_cursor.getInt(_cursorIndexOfTargetSex));
                _item.setTarget_role(_cursor.getInt(_cursorIndexOfTargetRole));
                if (_cursor.isNull(_cursorIndexOfTargetAvatarMark)) {
                    _item.setTarget_avatar_mark(null);
                } else {
                    _item.setTarget_avatar_mark(_cursor.getString(_cursorIndexOfTargetAvatarMark));
                }
                if (_cursor.isNull(_cursorIndexOfCoupleType)) {
                    _item.setCouple_type(null);
                } else {
                    _item.setCouple_type(_cursor.getString(_cursorIndexOfCoupleType));
                }
                _item.setChat_depth(_cursor.getInt(_cursorIndexOfChatDepth));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setOpenTranslate(_cursor.getInt(_cursorIndexOfOpenTranslate) != 0);
                _item.setShowQuickMsg(_cursor.getInt(_cursorIndexOfShowQuickMsg) != 0);
                if (_cursor.isNull(_cursorIndexOfConversationType)) {
                    _item.setConversation_type(null);
                } else {
                    _item.setConversation_type(_cursor.getString(_cursorIndexOfConversationType));
                }
                _item.setTarget_read_at(_cursor.getLong(_cursorIndexOfTargetReadAt));
                _item.setMember_read_at(_cursor.getLong(_cursorIndexOfMemberReadAt));
                _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLast_msg_at(_cursor.getLong(_cursorIndexOfLastMsgAt));
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _item.setPreview(null);
                } else {
                    _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
                }
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setIntimacy_level(_cursor.getInt(_cursorIndexOfIntimacyLevel));
                _item.setIntimacy_value(_cursor.getLong(_cursorIndexOfIntimacyValue));
                _item.setSay_hello(_cursor.getInt(_cursorIndexOfSayHello) != 0);
                if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                    _item.setEncryption_type(null);
                } else {
                    _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
