/*
 * Event that wraps one MsgContent, which must be non-null when the event is built.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventEvbeRoPop(var msgContent: MsgContent) : BaseEvent()
