/*
 * An immutable event carrying the message content of the promotion. The content is assigned once
 * in the constructor and only read afterwards, with no null check.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The member became a union master.
 */
public class EventBecomeUnionMaster extends BaseEvent {
    private final MsgContent msgContent;

    public EventBecomeUnionMaster(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
