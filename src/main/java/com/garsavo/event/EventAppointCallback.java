/*
 * An immutable event holding the message content of the call-back reminder. The content is
 * assigned once in the constructor and only read through its getter.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * An appointed call is due (call-back reminder).
 */
public class EventAppointCallback extends BaseEvent {
    private final MsgContent msgContent;

    public EventAppointCallback(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
