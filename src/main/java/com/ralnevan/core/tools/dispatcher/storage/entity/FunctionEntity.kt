package com.ralnevan.core.tools.dispatcher.storage.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "function")
data class FunctionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var recordTime: Long = System.currentTimeMillis(),
    var clsName: String? = null,
    var funcName: String? = null,
    var cost: Long = 0,
)
