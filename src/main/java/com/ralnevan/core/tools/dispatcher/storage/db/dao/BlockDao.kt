/*
 * Room data access for the block table: BlockEntity rows are inserted, updated and deleted,
 * trimmed by age or by a limit/offset window, and read whole or a page at a time.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.BlockEntity

@Dao
interface BlockDao {
    @Insert
    fun insert(vararg entity: BlockEntity)

    @Delete
    fun delete(vararg entity: BlockEntity)

    @Update
    fun update(vararg entity: BlockEntity)

    @Query("DELETE FROM block WHERE id in (SELECT id from block LIMIT :limit OFFSET :offset)")
    fun deleteByRange(limit: Int, offset: Int)

    /**
     * Strictly older only: with a cutoff of 1000, a row recorded at 999 is removed and one at 1000
     * stays.
     */
    @Query("DELETE FROM block WHERE recordTime < :time")
    fun deleteBefore(time: Long)

    @Query("SELECT * FROM block ORDER BY id DESC")
    fun getAll(): List<BlockEntity>

    @Query("SELECT * FROM block LIMIT :limit OFFSET :offset")
    fun getByRange(limit: Int, offset: Int): List<BlockEntity>
}
