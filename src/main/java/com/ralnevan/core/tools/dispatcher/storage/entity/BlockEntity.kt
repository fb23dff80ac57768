/*
 * Room row of the block table, read and written through BlockDao; each property is a column of the
 * same name.
 */
package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 lets Room assign the next id on insert, and recordTime defaults to construction time in
 * epoch milliseconds.
 */
@Keep
@Entity(tableName = "block")
data class BlockEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var blockCost: Long = 0,
    var checkInterval: Long = 0,
    var checkTimes: Long = 0,
    var reason: String? = null,
    var stackInfo: String? = null,
    var anrInfo: String? = null,
    var msgId: String? = null,
    var currentActivityName: String? = null,
    var currentFragmentName: String? = null,
    var exJson: String? = null,
)
