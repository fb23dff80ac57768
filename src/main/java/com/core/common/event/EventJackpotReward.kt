/*
 * Event that carries one MsgContent, which can be reassigned after it is built.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventJackpotReward(var msgContent: MsgContent): BaseEvent()
