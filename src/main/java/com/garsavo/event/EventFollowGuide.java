/*
 * Immutable event wrapping the message content behind the follow guide; the constructor stores the
 * reference without any check.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * Guides the member to follow someone.
 */
public class EventFollowGuide extends BaseEvent {
    private final MsgContent msgContent;

    public EventFollowGuide(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
