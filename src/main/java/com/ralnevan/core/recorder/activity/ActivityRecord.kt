package com.ralnevan.core.recorder.activity

/**
 * One activity's first draw: renderCost in ms, 0 or below when it could not be measured.
 */
class ActivityRecord(
    val activityName: String,
    var renderCost: Long = 0L,
)
