/*
 * Room row of the okhttp table, used by OkHttpDao, one column per property.
 */
package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * responseCode is stored in the column named requestCode, so raw SQL must use that name.
 */
@Keep
@Entity(tableName = "okhttp")
data class OkHttpEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var url: String? = null,
    var requestSize: Long = 0,
    var responseSize: Long = 0,
    var startTime: Long = 0,
    var costTime: Long = 0,
    @androidx.room.ColumnInfo(name = "requestCode")
    var responseCode: Int = 0,
    var exJson: String? = null,
)
