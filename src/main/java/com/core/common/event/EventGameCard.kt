/*
 * Event whose only content is a MsgContent payload held in a var.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventGameCard(var msgContent: MsgContent) : BaseEvent()
