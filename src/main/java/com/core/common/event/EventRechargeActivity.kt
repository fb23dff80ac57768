/*
 * Event that wraps a MsgContent, which can be replaced after it is built.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventRechargeActivity(var msgContent: MsgContent): BaseEvent()
