package com.base.log.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LogDao {

    @Insert
    fun insert(entity: LogEntity): Long

    /** The newest row (highest id), or null when the table is empty. */
    @Query("SELECT * FROM app_log ORDER BY id DESC LIMIT 1")
    fun getNewest(): LogEntity?

    @Query("DELETE FROM app_log WHERE id <= :id")
    fun deleteUpTo(id: Long)
}
