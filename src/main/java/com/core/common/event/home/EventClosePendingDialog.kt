package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * Closes the pending-payment dialog.
 */
class EventClosePendingDialog : BaseEvent()
