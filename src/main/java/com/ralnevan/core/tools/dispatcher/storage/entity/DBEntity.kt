/*
 * Room row of the db table, stored and read through DBDao, one column per property under its own
 * name.
 */
package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 leaves the id to Room on insert; costTime is the only Float column.
 */
@Keep
@Entity(tableName = "db")
data class DBEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var dbName: String? = null,
    var version: Int = 0,
    var tableName: String? = null,
    var sql: String? = null,
    var parameters: String? = null,
    var costTime: Float = 0f,
    var resultCount: Long = 0,
    var stackInfo: String? = null,
    var exJson: String? = null,
)
