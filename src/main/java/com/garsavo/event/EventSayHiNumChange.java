/*
 * Carries the message content telling how many say-hi messages remain; the reference is stored
 * once in a final field and returned by getMsgContent.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The number of say-hi messages left changed.
 */
public class EventSayHiNumChange extends BaseEvent {
    private final MsgContent msgContent;

    public EventSayHiNumChange(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
