package com.core.common.event

/**
 * The member's match cards changed.
 */
class EventMatchCardChanged : BaseEvent()
