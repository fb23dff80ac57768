/*
 * Mutable holder of one activity's load and render costs, turned into a RenderEntity by
 * MonitorManager.arrangeData.
 */
package com.ralnevan.core.tools.monitor.jobs.activity.render

class RenderData {
    var activityName: String = ""
    var loadCost: Long = 0L
    var renderCost: Long = 0L
    var isFirstRender: Boolean = true
}
