/*
 * Event that delivers a non-null MsgContent payload to receivers.
 */
package com.core.common.event

import com.core.common.bean.msg.MsgContent

class EventMomentNotification(var msgContent: MsgContent): BaseEvent() {
}
