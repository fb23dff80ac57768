/*
 * Event that delivers a MsgContent, which receivers read from its msgContent property.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventFamilyChat(var msgContent: MsgContent): BaseEvent()
