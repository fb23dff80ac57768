package com.ralnevan.core.event

import com.ralnevan.core.ApmService
import com.ralnevan.core.tools.base.utils.SerializeUtil
import com.ralnevan.core.tools.dispatcher.storage.constant.DataType
import com.ralnevan.core.tools.dispatcher.storage.entity.EventEntity

/**
 * Custom events: the block fills the event's string fields; the event is kept in the `event`
 * table and queued for upload.
 */
class EventService {

    fun track(name: String, block: HashMap<String, String>.(HashMap<String, String>) -> Unit) {
        val params = HashMap<String, String>()
        params.block(params)
        val config = ApmService.config.collect.eventConfig
        if (!config.enableStorage) return
        ApmService.runOnApmThread { storage ->
            val exJson = SerializeUtil.toJson(params)
            storage.database.eventDao().insert(EventEntity(event = name, exJson = exJson))
            if (config.enableUpload) {
                val properties = LinkedHashMap<String, String>(params)
                properties["event"] = name
                storage.save(DataType.EVENT, SerializeUtil.toJson(properties))
            }
        }
    }
}
