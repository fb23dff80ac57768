/*
 * Room data access for the inflate table of InflateEntity rows: vararg insert, update and delete,
 * trimming by age or window, and full or paged reads.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.InflateEntity

@Dao
interface InflateDao {
    @Insert
    fun insert(vararg entity: InflateEntity)

    @Delete
    fun delete(vararg entity: InflateEntity)

    @Update
    fun update(vararg entity: InflateEntity)

    @Query("DELETE FROM inflate WHERE id in (SELECT id from inflate LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    @Query("DELETE FROM inflate WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM inflate ORDER BY id DESC")
    fun getAll(): List<InflateEntity>

    @Query("SELECT * FROM inflate LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<InflateEntity>
}
