/*
 * Room data access for the okhttp table of OkHttpEntity rows: vararg writes, trimming by age or by
 * a limit/offset window, and full or paged reads.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.OkHttpEntity

@Dao
interface OkHttpDao {
    @Insert
    fun insert(vararg entity: OkHttpEntity)

    @Delete
    fun delete(vararg entity: OkHttpEntity)

    @Update
    fun update(vararg entity: OkHttpEntity)

    @Query("DELETE FROM okhttp WHERE id in (SELECT id from okhttp LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    /**
     * Compares against recordTime, which defaults to when the entity was built, not against the
     * request's own startTime.
     */
    @Query("DELETE FROM okhttp WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM okhttp ORDER BY id DESC")
    fun getAll(): List<OkHttpEntity>

    @Query("SELECT * FROM okhttp LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<OkHttpEntity>
}
