/*
 * Reports each activity's render cost to MonitorManager at most once per activity name for the
 * life of the process, and only when the render config enables recording for that name; repeat
 * calls are only logged.
 */
package com.ralnevan.core.recorder.activity

import com.ralnevan.core.ApmService
import com.ralnevan.core.logger
import com.ralnevan.core.tools.monitor.MonitorManager
import com.ralnevan.core.tools.monitor.jobs.activity.render.RenderData

object UiTracer {
    private val TAG: String = UiTracer::class.java.simpleName

    fun traceDrawn(
        record: ActivityRecord
    ) {
        // The config check comes before the duplicate check, so a name that is disabled here is
        // never put into renderedSet.
        if (!ApmService.config.collect.renderConfig.isEnableRecord(record.activityName)) {
            return
        }
        if (!renderedSet.contains(record.activityName)) {
            // The name is marked before the cost is checked, so a record whose cost is 0 logs the
            // error once and is then treated as a duplicate and never retried.
            renderedSet.add(record.activityName)
            val renderCost = record.renderCost
            if (renderCost > 0) {
                val data = RenderData()
                data.activityName = record.activityName
                data.renderCost = renderCost

                MonitorManager.arrangeData(data)
                logger.info(
                    TAG,
                    "reportDrawn :: activity = ${record.activityName}, cost = $renderCost"
                )
            } else {
                logger.error(
                    TAG,
                    "reportDrawn :: activity = ${record.activityName}, error, unable to get render cost"
                )
            }
        } else {
            logger.verbose(
                TAG,
                "reportDrawn :: activity = ${record.activityName}, duplicate, skipped"
            )
        }
    }

    /**
     * Entries are never removed.
     */
    private val renderedSet = HashSet<String>()
}
