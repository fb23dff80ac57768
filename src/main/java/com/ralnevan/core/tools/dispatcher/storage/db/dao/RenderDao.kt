/*
 * Room data access for the render table; MonitorManager inserts RenderEntity rows here, and the
 * rest covers updates, deletes, trimming and full or paged reads.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.RenderEntity

@Dao
interface RenderDao {
    @Insert
    fun insert(vararg entity: RenderEntity)

    @Delete
    fun delete(vararg entity: RenderEntity)

    @Update
    fun update(vararg entity: RenderEntity)

    /**
     * Limit 10, offset 0 removes up to 10 rows; without ORDER BY, which ones follows SQLite's scan
     * order.
     */
    @Query("DELETE FROM render WHERE id in (SELECT id from render LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    @Query("DELETE FROM render WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM render ORDER BY id DESC")
    fun getAll(): List<RenderEntity>

    @Query("SELECT * FROM render LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<RenderEntity>
}
