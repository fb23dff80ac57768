/*
 * Declares the APM store as a Room database with nine entity tables, DataTypeConverter and one DAO
 * accessor per table. create builds it from the application context under a fixed file name.
 * ApmDatabase_Impl supplies the SQL and the DAO objects.
 */
package com.ralnevan.core.tools.dispatcher.storage.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralnevan.core.tools.dispatcher.storage.db.dao.BlockDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.DBDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.EventDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.FpsDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.FunctionDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.InflateDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.LocalDataDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.OkHttpDao
import com.ralnevan.core.tools.dispatcher.storage.db.dao.RenderDao
import com.ralnevan.core.tools.dispatcher.storage.entity.BlockEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.DBEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.EventEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.FpsEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.FunctionEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.InflateEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.OkHttpEntity
import com.ralnevan.core.tools.dispatcher.storage.entity.RenderEntity

/**
 * The APM store: one table per collected kind plus local_data, the upload queue.
 */
@Database(
    entities = [BlockEntity::class, DBEntity::class, EventEntity::class, FpsEntity::class, FunctionEntity::class,
        InflateEntity::class, LocalDataEntity::class, OkHttpEntity::class, RenderEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Declared on the database, so the converter applies to every entity and DAO in it.
 */
@TypeConverters(DataTypeConverter::class)
abstract class ApmDatabase : RoomDatabase() {
    abstract fun blockDao(): BlockDao
    abstract fun dbDao(): DBDao
    abstract fun eventDao(): EventDao
    abstract fun fpsDao(): FpsDao
    abstract fun functionDao(): FunctionDao
    abstract fun inflateDao(): InflateDao
    /**
     * The DAO that StorageManager uses for the upload queue.
     */
    abstract fun localDataDao(): LocalDataDao
    abstract fun okHttpDao(): OkHttpDao
    abstract fun renderDao(): RenderDao

    companion object {
        /**
         * The file name in the app's database directory. Changing it starts an empty store.
         */
        private const val DB_NAME = "ralnevan_apm.db"

        /**
         * Each call builds a new instance. If the stored version differs and no migration exists,
         * fallbackToDestructiveMigration drops and recreates every table, losing queued records,
         * instead of failing to open.
         */
        fun create(context: Context): ApmDatabase =
            Room.databaseBuilder(context.applicationContext, ApmDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
    }
}
