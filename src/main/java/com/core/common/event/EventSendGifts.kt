/*
 * Event that carries a non-null MsgContent payload, which can be reassigned.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventSendGifts(var msgContent: MsgContent) : BaseEvent()
