/*
 * Room data access for local_data, the queue of LocalDataEntity rows: reads return at most count
 * rows filtered by type or status, list-based delete and update return how many rows changed, and
 * rows are removed by type or by cleanup.
 */
package com.ralnevan.core.tools.dispatcher.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity

@Dao
interface LocalDataDao {
    @Insert
    fun insert(vararg entitys: LocalDataEntity)

    @Delete
    fun delete(data: List<LocalDataEntity>): Int

    @Update
    fun update(data: List<LocalDataEntity>): Int

    @Query("delete from local_data where type=:type")
    fun deleteByType(type: String?): Int

    /**
     * A row goes if its status is 0 or it is older than timestamp, whatever its status.
     */
    @Query("delete from local_data where status=0 or record_time<:timestamp")
    fun cleanup(timestamp: Long): Int

    @Query("select * from local_data where type=:type limit :count")
    fun get(type: String?, count: Int): List<LocalDataEntity>

    @Query("select * from local_data where status>0 limit :count")
    fun getAll(count: Int): List<LocalDataEntity>

    @Query("select * from local_data where status=:status limit :count")
    fun getByStatus(status: Int, count: Int): List<LocalDataEntity>
}
