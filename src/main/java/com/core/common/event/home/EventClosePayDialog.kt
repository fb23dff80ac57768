package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * Closes the pay dialog that is showing.
 */
class EventClosePayDialog : BaseEvent()
