/*
 * Room row of the fps table, used by FpsDao; id 0 leaves the id to Room and recordTime defaults to
 * construction time.
 */
package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "fps")
data class FpsEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var fps: Int = 0,
    var duration: Float = 0f,
    var stackInfo: String? = null,
    var currentActivityName: String? = null,
    var currentFragmentName: String? = null,
    var exJson: String? = null,
)
