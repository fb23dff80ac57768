package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralnevan.core.tools.dispatcher.storage.constant.DataType

/**
 * One collected record waiting for upload; properties hold the record as JSON.
 * status: 1 waiting, 2 locked by a running upload, 0 uploaded (removed by cleanup).
 */
@Keep
@Entity(tableName = "local_data")
class LocalDataEntity(
    @ColumnInfo(name = "record_time")
    var recordTime: Long,
    var type: DataType,
    var uuid: String?,
    @ColumnInfo(name = "instance_id")
    var instanceId: String?,
    var process: String?,
    var properties: String?,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var status: Int = STATUS_WAITING
    @ColumnInfo(name = "upload_times")
    var uploadTimes: Int = 0

    companion object {
        const val STATUS_DONE = 0
        const val STATUS_WAITING = 1
        const val STATUS_LOCKED = 2
    }
}
