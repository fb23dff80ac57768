/*
 * Subclass of BaseEvent that carries a single MsgContent, which can be reassigned.
 */
package com.core.common.event.msg

import com.core.common.bean.msg.MsgContent
import com.core.common.event.BaseEvent

class EventIntimacyActivity(var msgContent: MsgContent) : BaseEvent()
