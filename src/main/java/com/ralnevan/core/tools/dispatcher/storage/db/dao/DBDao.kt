/*
 * Room data access for the db table of DBEntity rows, with vararg writes, trimming by a
 * limit/offset window or by age, and full or paged reads.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.DBEntity

@Dao
interface DBDao {
    @Insert
    fun insert(vararg entity: DBEntity)

    @Delete
    fun delete(vararg entity: DBEntity)

    @Update
    fun update(vararg entity: DBEntity)

    @Query("DELETE FROM db WHERE id in (SELECT id from db LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    @Query("DELETE FROM db WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM db ORDER BY id DESC")
    fun getAll(): List<DBEntity>

    @Query("SELECT * FROM db LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<DBEntity>
}
