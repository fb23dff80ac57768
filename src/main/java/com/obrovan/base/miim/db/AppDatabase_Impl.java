/*
 * Implements the Room database for two tables, messages and conversations, on schema version 1.
 * Room calls createOpenHelper on build; the delegate creates the tables on first open, checks the
 * live schema against the expected columns, and on each open stores the database and starts the
 * invalidation tracker. DAOs are created lazily on first request and then reused. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.obrovan.base.miim.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.im.db.ConversationDao;
import app.im.db.ConversationDao_Impl;
import app.im.db.MsgDao_Impl;
import app.im.db.MsgDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked null check in the getters sees a fully built DAO published by
     * another thread.
     */
    public volatile ConversationDao conversationDao;
    public volatile MsgDao messageDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // No shadow tables or views are registered, so only these two table names are watched for
        // change notifications.
        return new InvalidationTracker(this, hashMap, hashMap2, "im_db_msg", "im_db_conversation");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The argument 1 is the schema version; Room compares it with the stored version to decide
        // whether migrations run.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `im_db_msg` (`status` INTEGER NOT NULL, `svrMsgId` INTEGER NOT NULL, `cliMsgId` TEXT, `recvId` TEXT, `sendId` TEXT, `convId` TEXT, `contentType` TEXT, `content` TEXT, `sendTime` INTEGER, `priority` INTEGER NOT NULL, `extra` TEXT, `readStatus` INTEGER NOT NULL, `convSeqId` INTEGER NOT NULL, `from` TEXT, PRIMARY KEY(`svrMsgId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `im_db_conversation` (`type` INTEGER NOT NULL, `convId` TEXT NOT NULL, `latestMsgId` INTEGER, `unReadCount` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `summary` TEXT, `isVisible` INTEGER, `convSeqId` INTEGER, PRIMARY KEY(`convId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads row 42 on open and compares its hash with the expected hash passed to
                // RoomOpenHelper below, so both strings must stay identical.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '200c6c67f590189ec9662e1b2d3d0f9d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room falls back to a destructive migration; afterwards the tables are
                // rebuilt by createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `im_db_msg`");
                db.execSQL("DROP TABLE IF EXISTS `im_db_conversation`");
                // mCallbacks stays null when no callback was added to the builder, so each
                // callback loop is guarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be assigned before the tracker is initialised, since the tracker
                // and later DAO calls work through this handle.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room does this before every migration; neither table here is FTS, so it has no
                // effect on these tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column is name, type, not-null flag, primary-key position (1 for the key
                // column), default value and origin.
                HashMap hashMap = new HashMap(14);
                // The map keys must equal the column names, because the expected TableInfo is
                // compared with one read from the database by column set.
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                // svrMsgId is the sole key column, so inserting a message with an existing
                // svrMsgId collides with the stored row.
                hashMap.put("svrMsgId", new TableInfo.Column("svrMsgId", "INTEGER", true, 1, null, 1));
                hashMap.put("cliMsgId", new TableInfo.Column("cliMsgId", "TEXT", false, 0, null, 1));
                hashMap.put("recvId", new TableInfo.Column("recvId", "TEXT", false, 0, null, 1));
                hashMap.put("sendId", new TableInfo.Column("sendId", "TEXT", false, 0, null, 1));
                hashMap.put("convId", new TableInfo.Column("convId", "TEXT", false, 0, null, 1));
                hashMap.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", false, 0, null, 1));
                hashMap.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                hashMap.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
                hashMap.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("convSeqId", new TableInfo.Column("convSeqId", "INTEGER", true, 0, null, 1));
                hashMap.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, 1));
                TableInfo messageTable = new TableInfo("im_db_msg", hashMap, new HashSet(0), new HashSet(0));
                // Reads the actual columns from the open database, so a column added or retyped
                // outside a migration makes the two infos unequal.
                TableInfo messageTableFound = TableInfo.read(db, "im_db_msg");
                // Tables are checked in order and the first mismatch is returned.
                if (!messageTable.equals(messageTableFound)) {
                    // A false result makes Room refuse to open the database, reporting both table
                    // descriptions in this message.
                    return new RoomOpenHelper.ValidationResult(false, "im_db_msg(app.im.db.MsgEntity).\n Expected:\n" + messageTable + "\n Found:\n" + messageTableFound);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // Unlike in the message table, convId here is NOT NULL because it is the primary
                // key.
                hashMap2.put("convId", new TableInfo.Column("convId", "TEXT", true, 1, null, 1));
                hashMap2.put("latestMsgId", new TableInfo.Column("latestMsgId", "INTEGER", false, 0, null, 1));
                hashMap2.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", false, 0, null, 1));
                hashMap2.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap2.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1));
                hashMap2.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                hashMap2.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, 1));
                hashMap2.put("convSeqId", new TableInfo.Column("convSeqId", "INTEGER", false, 0, null, 1));
                TableInfo conversationTable = new TableInfo("im_db_conversation", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo conversationTableFound = TableInfo.read(db, "im_db_conversation");
                if (!conversationTable.equals(conversationTableFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "im_db_conversation(app.im.db.ConversationEntity).\n Expected:\n" + conversationTable + "\n Found:\n" + conversationTableFound);
                }
                // Only reached when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "200c6c67f590189ec9662e1b2d3d0f9d", "079cc33b67ad982eeff04247d475aaf4");
        // The configured factory builds the real SQLite helper with this database name, and the
        // RoomOpenHelper above receives its create, upgrade and open events.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so schema changes need manual migrations or a
        // destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO reports the type converter classes it needs; Room checks that these were
        // supplied when the database is built.
        hashMap.put(MsgDao.class, MsgDao_Impl.getRequiredConverters());
        hashMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public MsgDao messageDao() {
        MsgDao msgDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock stops two threads from each creating an instance.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        // Locks on the database object, which conversationDao also uses, so the two lazy
        // initialisations never run at the same time.
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new MsgDao_Impl(this);
            }
            msgDao = this.messageDao;
        }
        return msgDao;
    }

    @Override
    public ConversationDao conversationDao() {
        ConversationDao conversationDao;
        if (this.conversationDao != null) {
            return this.conversationDao;
        }
        synchronized (this) {
            if (this.conversationDao == null) {
                this.conversationDao = new ConversationDao_Impl(this);
            }
            conversationDao = this.conversationDao;
        }
        return conversationDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because deleting and vacuuming can block for a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure part way leaves neither table
            // emptied.
            super.beginTransaction();
            db.execSQL("DELETE FROM `im_db_msg`");
            db.execSQL("DELETE FROM `im_db_conversation`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back if setTransactionSuccessful was not reached, for example
            // when a DELETE throws.
            super.endTransaction();
            // A full WAL checkpoint writes the deletions into the main file before VACUUM, so
            // VACUUM can shrink it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while an outer transaction on
            // this connection is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
