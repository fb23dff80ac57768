package com.core.common.event

/**
 * Closes the billing page.
 */
class EventCloseBilling : BaseEvent()
