package com.base.log.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One persisted log line of the app_log database.
 */
@Entity(tableName = "app_log")
data class LogEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "time")
    var time: Date = Date(),
    var level: String = "",
    var tag: String = "",
    var msg: String = "",
    var pid: String = "",
    @ColumnInfo(name = "thread_id")
    var threadId: String = ""
)
