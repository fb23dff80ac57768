/*
 * Event that carries one MsgContent payload, which receivers can replace through its var.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventAdReward(var msgContent: MsgContent): BaseEvent()
