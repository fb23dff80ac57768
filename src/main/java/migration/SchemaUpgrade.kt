package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Brings the message database (com.garsavo.database.AppDatabase) to its current schema: every
 * table missing is created, and every column a table lacks is added (a NOT NULL column with 0 or
 * '' as its default). Each step runs the same upgrade, so any older version reaches the current
 * shape, keeping the rows it has.
 */
open class SchemaUpgrade(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    /**
     * Every check reads the live schema, so a pass over an already current file changes nothing,
     * and a chain of several steps does the real work only once.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        for ((table, columns) in TABLES) {
            val existing = existingColumns(db, table)
            if (existing.isEmpty()) {
                // getValue throws NoSuchElementException if a table in TABLES has no entry here,
                // so both maps need the same keys.
                db.execSQL(CREATE_TABLES.getValue(table))
            } else {
                for ((name, type) in columns) {
                    // SQLite rejects ADD COLUMN of a NOT NULL column without a non-null default,
                    // which is why INT and TEXT_KEY carry DEFAULT 0 and ''. Existing rows take
                    // that default. Columns in the file but not in the list are left alone.
                    if (name !in existing) db.execSQL("ALTER TABLE `$table` ADD COLUMN `$name` $type")
                }
            }
        }
        // Indices come last so that every table and column they name exists. IF NOT EXISTS lets
        // the statements run again on each step.
        INDICES.forEach { db.execSQL(it) }
    }

    /**
     * Collects the name column of each table_info row, giving the table's current column names.
     */
    private fun existingColumns(db: SupportSQLiteDatabase, table: String): Set<String> {
        val names = HashSet<String>()
        // use closes the cursor even when reading throws. The table name is quoted with backticks
        // and only ever comes from TABLES.
        db.query("PRAGMA table_info(`$table`)").use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) names.add(cursor.getString(nameIndex))
        }
        return names
    }

    companion object {
        /**
         * INT is for NOT NULL integer columns and TEXT_KEY for NOT NULL text keys, both with
         * defaults so that ADD COLUMN works. INT_NULL and TEXT are nullable and need no default.
         */
        private const val INT = "INTEGER NOT NULL DEFAULT 0"
        private const val INT_NULL = "INTEGER"
        private const val TEXT = "TEXT"
        private const val TEXT_KEY = "TEXT NOT NULL DEFAULT ''"

        /** Columns of each table at the current version, in the order of its CREATE statement. */
        private val TABLES: Map<String, List<Pair<String, String>>> = linkedMapOf(
            "conversation" to listOf(
                "conversation_id" to TEXT_KEY, "target_uid" to TEXT, "target_avatar_url" to TEXT,
                "target_nick_name" to TEXT, "target_sex" to INT, "target_role" to INT,
                "target_avatar_mark" to TEXT, "couple_type" to TEXT, "chat_depth" to INT, "rank" to INT,
                "openTranslate" to INT, "showQuickMsg" to INT, "conversation_type" to TEXT,
                "target_read_at" to INT, "member_read_at" to INT, "created_at" to INT,
                "last_msg_at" to INT, "preview" to TEXT, "unreadCount" to INT, "intimacy_level" to INT,
                "intimacy_value" to INT, "say_hello" to INT, "encryption_type" to TEXT
            ),
            "msg" to listOf(
                "msg_id" to TEXT_KEY, "seq_id" to INT, "msg_source" to TEXT, "conversation_id" to TEXT,
                "send_uid" to TEXT, "created_at" to INT, "sub_type" to TEXT, "content" to TEXT,
                "msg_preview" to TEXT, "intimacy_level" to INT, "intimacy_value" to INT,
                "encryption_type" to TEXT
            ),
            "user" to listOf(
                "id" to TEXT_KEY, "member_id" to INT, "nick_name" to TEXT, "sex" to INT, "age" to INT,
                "avatar_url" to TEXT, "intimacy_level" to INT_NULL
            ),
            "lastMsg" to listOf("id" to INT, "lastId" to INT),
            "lastPage" to listOf("id" to INT, "lastPage" to INT, "isOver" to INT),
            "family_msg" to listOf(
                "room_msg_id" to INT, "room_id" to INT, "seq_id" to INT, "send_uid" to TEXT,
                "created_at" to INT, "msg_type" to TEXT, "sub_type" to TEXT, "content" to TEXT,
                "preview" to TEXT, "sender_name" to TEXT, "sender_avatar" to TEXT
            ),
            "familyLastMsg" to listOf("id" to INT, "lastId" to INT),
            "family_user" to listOf(
                "user_id" to TEXT_KEY, "nickname" to TEXT, "avatar" to TEXT, "age" to INT, "sex" to INT,
                "member_id" to TEXT, "member_role" to INT_NULL, "consume_level_icon" to TEXT,
                "vip_level_icon" to TEXT, "avatar_dynamic_url" to TEXT, "avatar_static_url" to TEXT
            )
        )

        /** The current CREATE statements (as in AppDatabase_Impl), for tables an old file lacks. */
        private val CREATE_TABLES: Map<String, String> = mapOf(
            "conversation" to "CREATE TABLE IF NOT EXISTS `conversation` (`conversation_id` TEXT NOT NULL, `target_uid` TEXT, `target_avatar_url` TEXT, `target_nick_name` TEXT, `target_sex` INTEGER NOT NULL, `target_role` INTEGER NOT NULL, `target_avatar_mark` TEXT, `couple_type` TEXT, `chat_depth` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `openTranslate` INTEGER NOT NULL, `showQuickMsg` INTEGER NOT NULL, `conversation_type` TEXT, `target_read_at` INTEGER NOT NULL, `member_read_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `last_msg_at` INTEGER NOT NULL, `preview` TEXT, `unreadCount` INTEGER NOT NULL, `intimacy_level` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `say_hello` INTEGER NOT NULL, `encryption_type` TEXT, PRIMARY KEY(`conversation_id`))",
            "msg" to "CREATE TABLE IF NOT EXISTS `msg` (`msg_id` TEXT NOT NULL, `seq_id` INTEGER NOT NULL, `msg_source` TEXT, `conversation_id` TEXT, `send_uid` TEXT, `created_at` INTEGER NOT NULL, `sub_type` TEXT, `content` TEXT, `msg_preview` TEXT, `intimacy_level` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `encryption_type` TEXT, PRIMARY KEY(`msg_id`))",
            "user" to "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `member_id` INTEGER NOT NULL, `nick_name` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatar_url` TEXT, `intimacy_level` INTEGER, PRIMARY KEY(`id`))",
            "lastMsg" to "CREATE TABLE IF NOT EXISTS `lastMsg` (`id` INTEGER NOT NULL, `lastId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "lastPage" to "CREATE TABLE IF NOT EXISTS `lastPage` (`id` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, `isOver` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "family_msg" to "CREATE TABLE IF NOT EXISTS `family_msg` (`room_msg_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `send_uid` TEXT, `created_at` INTEGER NOT NULL, `msg_type` TEXT, `sub_type` TEXT, `content` TEXT, `preview` TEXT, `sender_name` TEXT, `sender_avatar` TEXT, PRIMARY KEY(`room_msg_id`))",
            "familyLastMsg" to "CREATE TABLE IF NOT EXISTS `familyLastMsg` (`id` INTEGER NOT NULL, `lastId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "family_user" to "CREATE TABLE IF NOT EXISTS `family_user` (`user_id` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, `age` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `member_id` TEXT, `member_role` INTEGER, `consume_level_icon` TEXT, `vip_level_icon` TEXT, `avatar_dynamic_url` TEXT, `avatar_static_url` TEXT, PRIMARY KEY(`user_id`))"
        )

        /**
         * Unique indices on the primary key column of conversation, msg, user, family_msg and
         * family_user. lastMsg, lastPage and familyLastMsg get none.
         */
        private val INDICES = listOf(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_conversation_id` ON `conversation` (`conversation_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_msg_msg_id` ON `msg` (`msg_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id` ON `user` (`id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_family_msg_room_msg_id` ON `family_msg` (`room_msg_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_family_user_user_id` ON `family_user` (`user_id`)"
        )
    }
}
