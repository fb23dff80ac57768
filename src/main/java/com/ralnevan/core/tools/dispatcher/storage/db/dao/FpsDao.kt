/*
 * Room data access for the fps table of FpsEntity rows: vararg writes, removal of a limit/offset
 * window or of rows older than a time, and full or paged reads.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.FpsEntity

@Dao
interface FpsDao {
    @Insert
    fun insert(vararg entity: FpsEntity)

    @Delete
    fun delete(vararg entity: FpsEntity)

    @Update
    fun update(vararg entity: FpsEntity)

    /**
     * The inner SELECT picks the window's ids first and only those rows are deleted; a limit of 0
     * deletes nothing.
     */
    @Query("DELETE FROM fps WHERE id in (SELECT id from fps LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    @Query("DELETE FROM fps WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM fps ORDER BY id DESC")
    fun getAll(): List<FpsEntity>

    @Query("SELECT * FROM fps LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<FpsEntity>
}
