/*
 * Event that wraps a MsgContent, which receivers read from msgContent.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventVipChange(var msgContent: MsgContent) : BaseEvent()
