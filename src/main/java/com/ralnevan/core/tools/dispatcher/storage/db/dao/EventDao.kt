/*
 * Room data access for the event table, holding EventEntity rows: vararg insert, update and
 * delete, trimming of old rows, and reads in full or by page.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.EventEntity

@Dao
interface EventDao {
    @Insert
    fun insert(vararg entity: EventEntity)

    @Delete
    fun delete(vararg entity: EventEntity)

    @Update
    fun update(vararg entity: EventEntity)

    @Query("DELETE FROM event WHERE id in (SELECT id from event LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    @Query("DELETE FROM event WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM event ORDER BY id DESC")
    fun getAll(): List<EventEntity>

    /**
     * Limit 50, offset 100 skips 100 rows and returns at most 50; no ORDER BY is given, so
     * SQLite's scan order applies.
     */
    @Query("SELECT * FROM event LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<EventEntity>
}
