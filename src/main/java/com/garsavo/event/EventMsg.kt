package com.garsavo.event

import com.core.common.event.BaseEvent
import com.garsavo.msg.bean.MsgBeanImpl

/**
 * A chat message was received or sent: open chat screens show it if it belongs to their conversation.
 */
class EventMsg(val msg: MsgBeanImpl) : BaseEvent()
