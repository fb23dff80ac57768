/*
 * Event that carries a non-null MsgContent payload in a var.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventInviteChat(var msgContent: MsgContent): BaseEvent()
