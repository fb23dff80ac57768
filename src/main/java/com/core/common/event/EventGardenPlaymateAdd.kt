/*
 * Event that wraps one non-null MsgContent, which can be replaced later.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventGardenPlaymateAdd(var msgContent: MsgContent): BaseEvent()
