package com.core.common.event

/**
 * Leaves the buy-coins page.
 */
class EventExitBuyCoin : BaseEvent()
