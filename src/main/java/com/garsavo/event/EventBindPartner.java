/*
 * An immutable event holding the message content of the partner binding. The content is set once
 * at construction and only read through its getter.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A partner was bound to the member.
 */
public class EventBindPartner extends BaseEvent {
    private final MsgContent msgContent;

    public EventBindPartner(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
