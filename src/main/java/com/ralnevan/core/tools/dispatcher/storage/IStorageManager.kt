package com.ralnevan.core.tools.dispatcher.storage

import com.ralnevan.core.tools.dispatcher.storage.constant.DataType
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity

interface IStorageManager {
    /** Queues one record (its fields as a JSON object) for upload. */
    fun save(type: DataType, properties: String)

    /** The next batch waiting for upload. */
    fun getData(): List<LocalDataEntity>

    /** Marks a batch as being uploaded, so the next run does not take it again. */
    fun lockData(data: List<LocalDataEntity>)

    /** Uploaded records are done; failed ones wait for the next run. */
    fun markResult(success: Boolean, data: List<LocalDataEntity>)
}
