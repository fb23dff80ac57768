package com.core.common.event

/**
 * Opens the ad page of the given type (e.g. "turntable").
 */
class EventOpenAdPage(val type: String?) : BaseEvent()
