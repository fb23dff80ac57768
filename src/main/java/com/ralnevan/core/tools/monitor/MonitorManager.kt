/*
 * Turns a RenderData into a RenderEntity and, on the APM thread, inserts it into the render table,
 * queuing a JSON copy for upload when that is enabled.
 */
package com.ralnevan.core.tools.monitor

import com.ralnevan.core.ApmService
import com.ralnevan.core.tools.base.utils.SerializeUtil
import com.ralnevan.core.tools.dispatcher.storage.constant.DataType
import com.ralnevan.core.tools.dispatcher.storage.entity.RenderEntity
import com.ralnevan.core.tools.monitor.jobs.activity.render.RenderData

/**
 * Takes the data a monitor collected and records it in the APM store on the APM thread.
 */
object MonitorManager {

    fun arrangeData(data: RenderData) {
        // Read once on the calling thread; enableUpload is read later from the same object on the
        // APM thread.
        val config = ApmService.config.collect.renderConfig
        // With storage off nothing is written and nothing queued, whatever enableUpload says.
        if (!config.enableStorage) return
        ApmService.runOnApmThread { storage ->
            val entity = RenderEntity(
                activityName = data.activityName,
                loadCost = data.loadCost,
                renderCost = data.renderCost,
                isFirstRender = data.isFirstRender
            )
            storage.database.renderDao().insert(entity)
            if (config.enableUpload) {
                storage.save(DataType.RENDER, SerializeUtil.toJson(entity))
            }
        }
    }
}
