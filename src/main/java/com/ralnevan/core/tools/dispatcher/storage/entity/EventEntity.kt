/*
 * Room row of the event table: an event string and extra JSON, stamped with recordTime at
 * construction.
 */
package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "event")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var event: String? = null,
    var exJson: String? = null,
)
