/*
 * Wraps the message content for a party-room notice guide; the immutable event stores the given
 * reference and exposes it through getMsgContent.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * Shows a party-room notice guide.
 */
public class EventNoticeGuide extends BaseEvent {
    private final MsgContent msgContent;

    public EventNoticeGuide(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
