/*
 * Room row of the render table, built and inserted by MonitorManager from RenderData; recordTime
 * is set when the row is built.
 */
package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "render")
data class RenderEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var activityName: String? = null,
    var loadCost: Long = 0,
    var renderCost: Long = 0,
    var isFirstRender: Boolean = false,
    var exJson: String? = null,
)
