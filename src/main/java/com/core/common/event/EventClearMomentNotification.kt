package com.core.common.event

/**
 * Clears the moment notification badge.
 */
class EventClearMomentNotification : BaseEvent()
