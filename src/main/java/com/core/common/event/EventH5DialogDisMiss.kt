package com.core.common.event

/**
 * Dismisses the H5 dialog.
 */
class EventH5DialogDisMiss : BaseEvent()
