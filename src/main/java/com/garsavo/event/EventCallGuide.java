/*
 * An immutable event wrapping the message content behind the call guidance. The content is fixed
 * in the constructor and is never checked for null.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * Guides the member to make a call.
 */
public class EventCallGuide extends BaseEvent {
    private final MsgContent msgContent;

    public EventCallGuide(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
