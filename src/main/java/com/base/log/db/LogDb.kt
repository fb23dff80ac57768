/*
 * Lazily builds one shared Room database for log storage and runs caller blocks in its
 * transactions. inTransaction gets the database through getOrCreateInstance, which returns null
 * unless isDatabaseAllowed passes. It then uses double-checked locking on the companion with a
 * volatile instance, so concurrent callers share one build. A build exception marks creation as
 * failed, and later calls then return null.
 */
package com.base.log.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.log2.LogManager
import app.log2.LoggerHolder
import app.log4.ProcessChecker

abstract class LogDb: RoomDatabase() {
    abstract val logDao: LogDao

    companion object {
        val databaseName = "app_log"
        private const val logTag = "LogDb"

        @Volatile
        private var instance: LogDb? = null
        /**
         * Set when a build throws and cleared after a successful build; while it is set,
         * isDatabaseAllowed returns false, so no rebuild is attempted.
         */
        private var creationFailed: Boolean = false

        /**
         * When no database is available the block is skipped and only an error is logged, so the
         * caller gets no other signal that nothing ran.
         */
        fun inTransaction(block: ((appDb: LogDb) -> Unit)?) {
            val db = getOrCreateInstance()

            if (db != null) {
                db.runInTransaction {
                    if (LogManager.config.debug) {
                        LoggerHolder.logger.debug(logTag, "inTransaction :: running in transaction")
                    }
                    block?.invoke(db)
                }
            } else {
                LoggerHolder.logger.error(logTag, "inTransaction :: _instance is null")
            }
        }

        fun getOrCreateInstance(): LogDb? {
            if (!isDatabaseAllowed())
                return null

            return instance
                ?: synchronized(this) {

                    // Checked again under the lock because another thread may have set
                    // creationFailed while this one waited.
                    if (!isDatabaseAllowed())
                        return null

                    // Another thread may have created it while this one waited.
                    instance?.let { return it }
                    run {
                        LogManager.getAppContext()
                            ?.let { context: Context ->
                                LoggerHolder.logger.i(logTag, "getInstance :: creating $databaseName")
                                try {
                                    val db = Room
                                        .databaseBuilder(context, LogDb::class.java, databaseName)
                                        .fallbackToDestructiveMigration()
                                        .enableMultiInstanceInvalidation()
                                        .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                                        .build()

                                    instance = db
                                    LoggerHolder.logger.i(logTag, "getInstance :: created database")
                                    creationFailed = false

                                    return instance
                                } catch (ex: Exception) {
                                    LoggerHolder.logger.e(logTag, "getInstance :: create failed with exception")
                                    ex.printStackTrace()
                                    creationFailed = true

                                    return null
                                }
                            }
                            ?: LoggerHolder.logger.error(logTag, "getInstance :: context is null")
                    }

                    return null
                }
        }

        fun isDatabaseAllowed(): Boolean {
            if (!LogManager.isInitialized) {
                return false
            } else {
                val config = LogManager.config

                // Example: in a secondary process with writeToDb true and enableDbForMultiProcess
                // false, this yields false and no database is built.
                return (config.writeToDb
                        && (ProcessChecker.isMainProcess() || config.enableDbForMultiProcess)
                        && !creationFailed)
            }
        }
    }
}
