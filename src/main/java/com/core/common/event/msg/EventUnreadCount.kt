/*
 * Subclass of BaseEvent whose nullable count defaults to -1 when omitted.
 */
package com.core.common.event.msg

import com.core.common.event.BaseEvent

class EventUnreadCount(val count: Int? = -1) : BaseEvent()
