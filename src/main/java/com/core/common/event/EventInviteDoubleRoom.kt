/*
 * Event that wraps a MsgContent, which receivers read through the msgContent property.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventInviteDoubleRoom(var msgContent: MsgContent): BaseEvent()
