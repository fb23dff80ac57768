/*
 * Event that carries a MsgContent payload, which is held in a var.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventDailyTaskProgress(var msgContent: MsgContent): BaseEvent()
