/*
 * Room data access for the function table of FunctionEntity rows, offering vararg writes, trimming
 * by age or by a limit/offset window, and full or paged reads.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.FunctionEntity

@Dao
interface FunctionDao {
    @Insert
    fun insert(vararg entity: FunctionEntity)

    @Delete
    fun delete(vararg entity: FunctionEntity)

    @Update
    fun update(vararg entity: FunctionEntity)

    @Query("DELETE FROM function WHERE id in (SELECT id from function LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    /**
     * recordTime defaults to epoch milliseconds, so a cutoff of the current time minus 86,400,000
     * removes rows older than one day.
     */
    @Query("DELETE FROM function WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM function ORDER BY id DESC")
    fun getAll(): List<FunctionEntity>

    @Query("SELECT * FROM function LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<FunctionEntity>
}
