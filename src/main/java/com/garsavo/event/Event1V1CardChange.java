/*
 * An immutable event that carries the message content behind the card change. The content is set
 * once in the constructor, is only read afterwards, and is never checked for null.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The member's 1v1 call cards changed.
 */
public class Event1V1CardChange extends BaseEvent {
    private final MsgContent msgContent;

    public Event1V1CardChange(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
