/*
 * Room row of the inflate table, used by InflateDao; id 0 leaves the id to Room, and
 * isFirstInflate defaults to false.
 */
package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "inflate")
data class InflateEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var pageName: String? = null,
    var pageType: String? = null,
    var inflateCost: Long = 0,
    var isFirstInflate: Boolean = false,
    var exJson: String? = null,
)
