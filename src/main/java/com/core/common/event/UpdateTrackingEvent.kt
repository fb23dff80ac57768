package com.core.common.event

/**
 * Asks for the tracking settings to be updated.
 */
class UpdateTrackingEvent : BaseEvent()
