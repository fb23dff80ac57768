/*
 * Subclass of BaseEvent carrying one fixed not-disturb flag, set at construction.
 */
package com.core.common.event.msg

import com.core.common.event.BaseEvent

class EventMsgNotDisturb(val isNotDisturb: Boolean) : BaseEvent()
