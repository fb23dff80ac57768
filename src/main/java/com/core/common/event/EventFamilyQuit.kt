/*
 * Event that carries a non-null MsgContent, which can be reassigned after it is built.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventFamilyQuit(var msgContent: MsgContent): BaseEvent()
