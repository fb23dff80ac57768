/*
 * Holds the message content of a triggered recharge scenario; the reference passed in is kept in a
 * final field and read back by its getter.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A recharge scenario was triggered.
 */
public class EventPayTriggeringRecharge extends BaseEvent {
    private final MsgContent msgContent;

    public EventPayTriggeringRecharge(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
