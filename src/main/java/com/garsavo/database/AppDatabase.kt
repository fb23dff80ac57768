/*
 * Keeps one Room database per current user, built lazily by getDatabase and named after the uid at
 * build time. destroy closes it and clears the cache, so the next getDatabase opens the file for
 * whichever uid is current then. runWithDatabase passes the instance to a callback on Room's
 * transaction executor and reports failures as a database_error event.
 */
package com.garsavo.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ralnevan.core.ApmService
import com.core.common.utils.CommonUtils
import app.conversation.ConversationDao
import dao.FamilyMsgIdDao
import app.conversation.LastMsgIdDao
import dao.UserDao
import logging.MsgLogger
import migration.Migration7
import migration.Migration1
import migration.Migration2
import migration.Migration3
import migration.Migration4
import migration.Migration5
import migration.Migration6
import text.StringUtils
import user.UserManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class AppDatabase : RoomDatabase() {
    companion object {
        private val TAG = AppDatabase::class.java.simpleName
        /**
         * These are passed to the builder in this order. If Room finds no migration path between
         * the stored and target versions, fallbackToDestructiveMigration makes it drop and
         * recreate the tables.
         */
        val MIGRATIONS = listOf(
            Migration1(),
            Migration2(),
            Migration3(),
            Migration4(),
            Migration5(),
            Migration6(),
            Migration7()
        )
        /**
         * Volatile so that the unlocked read in getDatabase sees an instance another thread
         * published under the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Closes the cached instance, shuts down its query executor and drops the reference. The
         * next getDatabase call builds a new instance, named after the uid current at that moment.
         */
        fun destroy() {
            MsgLogger.logger.i(TAG, "destroy database")
            synchronized(this) {
                // The reference is cleared before close, so the locked path in getDatabase cannot
                // return a closed instance. shutdown lets queued queries finish but rejects new
                // ones, and it is skipped when the executor is not a ThreadPoolExecutor.
                val old = instance
                instance = null
                old?.close()
                (old?.queryExecutor as? ThreadPoolExecutor)?.shutdown()
            }
        }
        fun getDatabase(context: Context): AppDatabase {
            // This is the fast path without locking. The second check under the lock stops two
            // racing threads from each building a database.
            val current = instance
            if (current != null) {
                return current
            }
            synchronized(this) {
                val existing = instance
                if (existing != null) {
                    return existing
                }
                val currentId = UserManager.getUid()
                // For example, uid 123 gives the file 123_new.db, while an empty uid falls back to
                // the shared default name.
                val dbName: String = if (!StringUtils.isEmpty(currentId)) {
                    "${currentId}_new"
                } else {
                    "iwee"
                }
                MsgLogger.logger.i(TAG, "create database :: name = $dbName.db")
                // Because the LinkedBlockingQueue is unbounded, the pool never grows past its four
                // core threads. allowMainThreadQueries stops Room from rejecting DAO calls made on
                // the main thread.
                val database = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "$dbName.db")
                    .addMigrations(*MIGRATIONS.toTypedArray())
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                    .setQueryExecutor(
                        ThreadPoolExecutor(
                            4,
                            8,
                            60L,
                            TimeUnit.MILLISECONDS,
                            LinkedBlockingQueue()
                        )
                    )
                    .build()
                instance = database
                return database
            }
        }

        /**
         * 在数据库的事务线程上执行 [init]，异常会上报 "database_error" 事件
         * @param init 数据库初始化完之后，用来完成真正的初始化逻辑
         */
        fun runWithDatabase(init: (AppDatabase) -> Any?) {
            val db = getDatabase(CommonUtils.getAppContext())
            // This runs asynchronously, so runWithDatabase returns before init runs and init's
            // return value is discarded.
            db.transactionExecutor.execute {
                try {
                    init.invoke(db)
                } catch (exception: Exception) {
                    ApmService.getEventService().track("database_error") {
                        put("message", exception.message.toString())
                        put("isOpen", db.isOpen.toString())
                        put("currentThread", Thread.currentThread().name)
                        put("member_id", UserManager.currentUser().userInfo.member_id.toString())
                    }
                }
            }
        }
    }

    /**
     * 得到消息DAO
     *
     * @return ConversationDao
     */
    abstract val conversationDao: ConversationDao

    /**
     * 得到消息DAO
     *
     * @return LastMsgIdDao
     */
    abstract val lastMsgIdDao: LastMsgIdDao

    /**
     * 得到消息DAO
     *
     * @return FamilyMsgIdDao
     */
    abstract val familyMsgIdDao: FamilyMsgIdDao

    /**
     * 得到消息DAO
     *
     * @return UserDao
     */
    abstract val userDao: UserDao
}
