package com.core.common.event

/**
 * Resets the beauty filter.
 */
class EventFaceUnityReset : BaseEvent()
