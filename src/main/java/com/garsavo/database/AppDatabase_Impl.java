/*
 * Defines the concrete Room database for eight tables. On first use it creates them, and on every
 * open it checks an existing file's columns and indexes against the layout the entities expect.
 * createOpenHelper wraps a delegate holding the CREATE and DROP statements, the lifecycle hooks
 * and the schema validator in a RoomOpenHelper. It then hands that to the configured SQLite helper
 * factory, and the helper runs the delegate when a connection is first opened.
 * createInvalidationTracker lists the same eight tables so observers hear about writes,
 * clearAllTables empties them in one transaction, and four lazy getters hand out DAO instances
 * bound to this database.
 */
package com.garsavo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.conversation.ConversationDao;
import app.conversation.ConversationDao_Impl;
import app.conversation.FamilyMsgDao_Impl;
import app.conversation.FamilyLastMsgDao_Impl;
import app.conversation.MessageDao_Impl;
import dao.FamilyLastMsgDao;
import dao.FamilyMsgDao;
import app.conversation.FamilyUserDao;
import dao.FamilyUserDaoContract;
import dao.FamilyMsgIdDao;
import app.conversation.LastMsgIdDao;
import app.conversation.LastMsgIdDao_Impl;
import app.conversation.FamilyMsgIdDao_Impl;
import dao.MessageDao;
import app.conversation.UserDao_Impl;
import dao.UserDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs and then keeps that one instance.
  // Volatile lets the getter's unlocked read see a fully assigned DAO that another thread created
  // under the lock.
  public volatile ConversationDao conversationDao;

  public volatile UserDao userDao;

  public volatile LastMsgIdDao lastMsgIdDao;

  public volatile FamilyMsgIdDao familyMsgIdDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's 8 is the schema version it describes, and RoomOpenHelper compares it with the
    // version stored in the file to decide between create, migrate or validate. After the delegate
    // come two hash strings: the identity hash that createAllTables writes into room_master_table,
    // and a legacy hash also accepted when reading an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file has no schema yet. In conversation, page is the only column here
        // with a DEFAULT; the validator expects the default "0" for it, so the two must change
        // together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`conversation_id` TEXT NOT NULL, `target_uid` TEXT, `target_avatar_url` TEXT, `target_nick_name` TEXT, `target_sex` INTEGER NOT NULL, `target_role` INTEGER NOT NULL, `target_avatar_mark` TEXT, `couple_type` TEXT, `chat_depth` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `openTranslate` INTEGER NOT NULL, `showQuickMsg` INTEGER NOT NULL, `conversation_type` TEXT, `target_read_at` INTEGER NOT NULL, `member_read_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `last_msg_at` INTEGER NOT NULL, `preview` TEXT, `unreadCount` INTEGER NOT NULL, `intimacy_level` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `say_hello` INTEGER NOT NULL, `encryption_type` TEXT, `page` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`conversation_id`))");
        // Uniqueness already follows from the PRIMARY KEY. The index is still required because the
        // validator expects an index with this exact name, and a file without it fails the check
        // on open.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_conversation_id` ON `conversation` (`conversation_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg` (`msg_id` TEXT NOT NULL, `seq_id` INTEGER NOT NULL, `msg_source` TEXT, `conversation_id` TEXT, `send_uid` TEXT, `created_at` INTEGER NOT NULL, `sub_type` TEXT, `content` TEXT, `msg_preview` TEXT, `intimacy_level` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `encryption_type` TEXT, PRIMARY KEY(`msg_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msg_msg_id` ON `msg` (`msg_id`)");
        // In user, intimacy_level has no NOT NULL, unlike the same-named column in conversation
        // and msg; the validator mirrors that with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `member_id` INTEGER NOT NULL, `nick_name` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatar_url` TEXT, `intimacy_level` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id` ON `user` (`id`)");
        // lastMsg and lastPage have an integer primary key and no extra index, so their validation
        // sets expect zero indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastMsg` (`id` INTEGER NOT NULL, `lastId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastPage` (`id` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, `isOver` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The family_msg key room_msg_id is INTEGER, while msg is keyed by the TEXT column msg_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `family_msg` (`room_msg_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `send_uid` TEXT, `created_at` INTEGER NOT NULL, `msg_type` TEXT, `sub_type` TEXT, `content` TEXT, `preview` TEXT, `sender_name` TEXT, `sender_avatar` TEXT, PRIMARY KEY(`room_msg_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_family_msg_room_msg_id` ON `family_msg` (`room_msg_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `familyLastMsg` (`id` INTEGER NOT NULL, `lastId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In family_user, member_id is nullable TEXT, whereas in user it is INTEGER NOT NULL;
        // queries that join or compare them must take that into account.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `family_user` (`user_id` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, `age` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `member_id` TEXT, `member_role` INTEGER, `consume_level_icon` TEXT, `vip_level_icon` TEXT, `avatar_dynamic_url` TEXT, `avatar_static_url` TEXT, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_family_user_user_id` ON `family_user` (`user_id`)");
        // room_master_table is created after the entity tables in the same run, so a file that has
        // its row also has every table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row even if this runs again. The stored hash is the
        // same identity hash passed after the delegate, and on later opens RoomOpenHelper reads
        // this row to tell whether the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9bb54bb70765321105a093970c175b2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `msg`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `lastMsg`");
        _db.execSQL("DROP TABLE IF EXISTS `lastPage`");
        _db.execSQL("DROP TABLE IF EXISTS `family_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `familyLastMsg`");
        _db.execSQL("DROP TABLE IF EXISTS `family_user`");
        // mCallbacks is null when no callbacks were registered, so every hook checks before
        // looping.
        if (mCallbacks != null) {
          // The size is read once and callbacks run in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored and the invalidation tracker is set up on it before any
        // callback runs, so callbacks see both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step so that stale FTS sync triggers are not left in the file
        // while tables change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map size is only a capacity hint; HashMap grows if more columns are put.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(23);
        // Column arguments are the name, the type affinity, notNull, the position in the primary
        // key (1 for the single key column, 0 elsewhere), the default value as SQL text, and where
        // the column was defined.
        _columnsConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("target_uid", new TableInfo.Column("target_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("target_avatar_url", new TableInfo.Column("target_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("target_nick_name", new TableInfo.Column("target_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("target_sex", new TableInfo.Column("target_sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("target_role", new TableInfo.Column("target_role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("target_avatar_mark", new TableInfo.Column("target_avatar_mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("couple_type", new TableInfo.Column("couple_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("chat_depth", new TableInfo.Column("chat_depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("openTranslate", new TableInfo.Column("openTranslate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("showQuickMsg", new TableInfo.Column("showQuickMsg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_type", new TableInfo.Column("conversation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("target_read_at", new TableInfo.Column("target_read_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("member_read_at", new TableInfo.Column("member_read_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_msg_at", new TableInfo.Column("last_msg_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("intimacy_level", new TableInfo.Column("intimacy_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("intimacy_value", new TableInfo.Column("intimacy_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("say_hello", new TableInfo.Column("say_hello", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("encryption_type", new TableInfo.Column("encryption_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" has to match DEFAULT 0 in the CREATE statement; a file whose page column
        // lacks that default compares unequal.
        _columnsConversation.put("page", new TableInfo.Column("page", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys, so any foreign key found in the file makes the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        // Expects a unique, single-column index in ascending order under the exact name used in
        // createAllTables.
        _indicesConversation.add(new TableInfo.Index("index_conversation_conversation_id", true, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        // Reads the live file's layout. A table absent from the file reads back with no columns
        // and fails the comparison below.
        final TableInfo _existingConversation = TableInfo.read(_db, "conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          // The message begins with the table name and the entity class in parentheses, which
          // tells a maintainer which entity and table drifted apart.
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.garsavo.database.bean.ConversationBean).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // msg is checked the same way: twelve columns with msg_id as the only key column and one
        // unique index on it.
        final HashMap<String, TableInfo.Column> _columnsMsg = new HashMap<String, TableInfo.Column>(12);
        _columnsMsg.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("seq_id", new TableInfo.Column("seq_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("msg_source", new TableInfo.Column("msg_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("send_uid", new TableInfo.Column("send_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("msg_preview", new TableInfo.Column("msg_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("intimacy_level", new TableInfo.Column("intimacy_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("intimacy_value", new TableInfo.Column("intimacy_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsg.put("encryption_type", new TableInfo.Column("encryption_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsg = new HashSet<TableInfo.Index>(1);
        _indicesMsg.add(new TableInfo.Index("index_msg_msg_id", true, Arrays.asList("msg_id"), Arrays.asList("ASC")));
        final TableInfo _infoMsg = new TableInfo("msg", _columnsMsg, _foreignKeysMsg, _indicesMsg);
        final TableInfo _existingMsg = TableInfo.read(_db, "msg");
        if (! _infoMsg.equals(_existingMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "msg(com.garsavo.database.bean.MsgBean).\n"
                  + " Expected:\n" + _infoMsg + "\n"
                  + " Found:\n" + _existingMsg);
        }
        // user has seven columns; intimacy_level is the only INTEGER column expected to allow
        // null.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("intimacy_level", new TableInfo.Column("intimacy_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_user_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.garsavo.database.bean.UserBean).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // lastMsg expects just id as key and lastId, with no indices.
        final HashMap<String, TableInfo.Column> _columnsLastMsg = new HashMap<String, TableInfo.Column>(2);
        _columnsLastMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMsg.put("lastId", new TableInfo.Column("lastId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastMsg = new TableInfo("lastMsg", _columnsLastMsg, _foreignKeysLastMsg, _indicesLastMsg);
        final TableInfo _existingLastMsg = TableInfo.read(_db, "lastMsg");
        if (! _infoLastMsg.equals(_existingLastMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "lastMsg(com.garsavo.database.bean.LastMsgIdBean).\n"
                  + " Expected:\n" + _infoLastMsg + "\n"
                  + " Found:\n" + _existingLastMsg);
        }
        // lastPage expects id as key plus lastPage and isOver, again with no indices.
        final HashMap<String, TableInfo.Column> _columnsLastPage = new HashMap<String, TableInfo.Column>(3);
        _columnsLastPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPage.put("lastPage", new TableInfo.Column("lastPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPage.put("isOver", new TableInfo.Column("isOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPage = new TableInfo("lastPage", _columnsLastPage, _foreignKeysLastPage, _indicesLastPage);
        final TableInfo _existingLastPage = TableInfo.read(_db, "lastPage");
        if (! _infoLastPage.equals(_existingLastPage)) {
          return new RoomOpenHelper.ValidationResult(false, "lastPage(com.garsavo.database.bean.LastPageBean).\n"
                  + " Expected:\n" + _infoLastPage + "\n"
                  + " Found:\n" + _existingLastPage);
        }
        // family_msg expects eleven columns keyed by the INTEGER room_msg_id with one unique index
        // on it.
        final HashMap<String, TableInfo.Column> _columnsFamilyMsg = new HashMap<String, TableInfo.Column>(11);
        _columnsFamilyMsg.put("room_msg_id", new TableInfo.Column("room_msg_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("seq_id", new TableInfo.Column("seq_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("send_uid", new TableInfo.Column("send_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("msg_type", new TableInfo.Column("msg_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyMsg.put("sender_avatar", new TableInfo.Column("sender_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFamilyMsg = new HashSet<TableInfo.Index>(1);
        _indicesFamilyMsg.add(new TableInfo.Index("index_family_msg_room_msg_id", true, Arrays.asList("room_msg_id"), Arrays.asList("ASC")));
        final TableInfo _infoFamilyMsg = new TableInfo("family_msg", _columnsFamilyMsg, _foreignKeysFamilyMsg, _indicesFamilyMsg);
        final TableInfo _existingFamilyMsg = TableInfo.read(_db, "family_msg");
        if (! _infoFamilyMsg.equals(_existingFamilyMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "family_msg(com.core.common.bean.family.FamilyMsgBean).\n"
                  + " Expected:\n" + _infoFamilyMsg + "\n"
                  + " Found:\n" + _existingFamilyMsg);
        }
        // familyLastMsg has the same two-column shape as lastMsg but is a separate table with its
        // own entity class.
        final HashMap<String, TableInfo.Column> _columnsFamilyLastMsg = new HashMap<String, TableInfo.Column>(2);
        _columnsFamilyLastMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyLastMsg.put("lastId", new TableInfo.Column("lastId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyLastMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFamilyLastMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFamilyLastMsg = new TableInfo("familyLastMsg", _columnsFamilyLastMsg, _foreignKeysFamilyLastMsg, _indicesFamilyLastMsg);
        final TableInfo _existingFamilyLastMsg = TableInfo.read(_db, "familyLastMsg");
        if (! _infoFamilyLastMsg.equals(_existingFamilyLastMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "familyLastMsg(com.garsavo.database.bean.LastFamilyMsgIdBean).\n"
                  + " Expected:\n" + _infoFamilyLastMsg + "\n"
                  + " Found:\n" + _existingFamilyLastMsg);
        }
        // family_user expects eleven columns keyed by user_id, with member_role the only nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFamilyUser = new HashMap<String, TableInfo.Column>(11);
        _columnsFamilyUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("member_id", new TableInfo.Column("member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("member_role", new TableInfo.Column("member_role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("consume_level_icon", new TableInfo.Column("consume_level_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("vip_level_icon", new TableInfo.Column("vip_level_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("avatar_dynamic_url", new TableInfo.Column("avatar_dynamic_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyUser.put("avatar_static_url", new TableInfo.Column("avatar_static_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFamilyUser = new HashSet<TableInfo.Index>(1);
        _indicesFamilyUser.add(new TableInfo.Index("index_family_user_user_id", true, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoFamilyUser = new TableInfo("family_user", _columnsFamilyUser, _foreignKeysFamilyUser, _indicesFamilyUser);
        final TableInfo _existingFamilyUser = TableInfo.read(_db, "family_user");
        if (! _infoFamilyUser.equals(_existingFamilyUser)) {
          return new RoomOpenHelper.ValidationResult(false, "family_user(com.garsavo.database.bean.FamilyUserBean).\n"
                  + " Expected:\n" + _infoFamilyUser + "\n"
                  + " Found:\n" + _existingFamilyUser);
        }
        // Reached only when all eight tables matched; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c9bb54bb70765321105a093970c175b2", "e8fa1783ecb9be505970a35a2ed9f27e");
    // The open callback is attached under the database name from the Room configuration, so a null
    // name there yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual helper; no connection is opened here, and the
    // callback's hooks run when a database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS tables and no views, so both maps stay empty. Only tables named in the list
    // below can trigger observers, so a new entity table must be added there too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation","msg","user","lastMsg","lastPage","family_msg","familyLastMsg","family_user");
  }

  @Override
  public void clearAllTables() {
    // Room throws if this runs on the main thread, unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so if any statement throws, none of the tables is
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `msg`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `lastMsg`");
      _db.execSQL("DELETE FROM `lastPage`");
      _db.execSQL("DELETE FROM `family_msg`");
      _db.execSQL("DELETE FROM `familyLastMsg`");
      _db.execSQL("DELETE FROM `family_user`");
      // Reached only after every DELETE succeeded, which lets endTransaction commit instead of
      // roll back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, even when a DELETE
      // throws.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file before VACUUM compacts
      // it; the returned cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction still open,
      // that transaction remains active here and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Keys are DAO types and values come from the paired class. For the four types that have getters
  // here, the paired class is the one the getter builds: UserDao with UserDao_Impl, FamilyMsgIdDao with
  // FamilyMsgIdDao_Impl, LastMsgIdDao with LastMsgIdDao_Impl, and ConversationDao with ConversationDao_Impl.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call and lists converter requirements for eight DAO types, more
    // than the four that have getters here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FamilyMsgDao.class, FamilyMsgDao_Impl.requiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.requiredConverters());
    _typeConvertersMap.put(FamilyMsgIdDao.class, FamilyMsgIdDao_Impl.requiredConverters());
    _typeConvertersMap.put(LastMsgIdDao.class, LastMsgIdDao_Impl.requiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FamilyUserDaoContract.class, FamilyUserDao.requiredConverters());
    _typeConvertersMap.put(FamilyLastMsgDao.class, FamilyLastMsgDao_Impl.requiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.requiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the returned set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so this class adds no migration steps of its own.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily builds one ConversationDao_Impl per database. The volatile field and the second null check
  // inside synchronized stop two threads from each creating an instance; the unsynchronized read
  // serves every later call.
  @Override
  public ConversationDao getConversationDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          // Passing this binds the DAO to this database, and the same instance is then reused for
          // as long as the database object lives.
          conversationDao = new ConversationDao_Impl(this);
        }
        // The return stays inside the lock so a caller that took the slow path gets the instance
        // another thread may have just stored.
        return conversationDao;
      }
    }
  }

  // Same lazy single-instance pattern; the UserDao returned here is a UserDao_Impl.
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          // Created at most once; later calls return the stored instance from the unlocked read.
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }

  // Same pattern; the LastMsgIdDao returned here is a LastMsgIdDao_Impl, stored in lastMsgIdDao.
  @Override
  public LastMsgIdDao getLastMsgIdDao() {
    if (lastMsgIdDao != null) {
      return lastMsgIdDao;
    } else {
      synchronized(this) {
        if(lastMsgIdDao == null) {
          // The concrete type built here is what the field and later fast-path reads hand out.
          lastMsgIdDao = new LastMsgIdDao_Impl(this);
        }
        return lastMsgIdDao;
      }
    }
  }

  // Same pattern; the FamilyMsgIdDao returned here is a FamilyMsgIdDao_Impl.
  @Override
  public FamilyMsgIdDao getFamilyMsgIdDao() {
    if (familyMsgIdDao != null) {
      return familyMsgIdDao;
    } else {
      synchronized(this) {
        if(familyMsgIdDao == null) {
          // Same check-lock-check order as the other getters; removing the inner null check would
          // let two waiting threads each build an instance.
          familyMsgIdDao = new FamilyMsgIdDao_Impl(this);
        }
        return familyMsgIdDao;
      }
    }
  }
}
