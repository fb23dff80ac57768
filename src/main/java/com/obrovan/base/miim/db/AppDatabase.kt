/*
 * Keeps one Room database file for the process, created lazily by getInstance on first use; Room
 * generates the two DAO accessors.
 */
package com.obrovan.base.miim.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.im.db.ConversationDao
import app.im.db.MsgDao
import com.core.common.utils.CommonUtils

/**
 * Room database of the IM client's own messages and conversations, opened once per process.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun messageDao(): MsgDao

    abstract fun conversationDao(): ConversationDao

    companion object {
        private const val DB_NAME = "im.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase {
            instance?.let { return it }
            // Second check under the lock: a thread that waited here returns the instance the
            // first thread built, so only one database is ever built.
            synchronized(this) {
                instance?.let { return it }
                val database = Room.databaseBuilder(CommonUtils.getAppContext(), AppDatabase::class.java, DB_NAME).build()
                instance = database
                return database
            }
        }
    }
}
