/*
 * Holds the message content of a video-call notice in one final field, set by the constructor and
 * returned unchanged by its getter.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A notice about a video call.
 */
public class EventVideoCallMsgNotice extends BaseEvent {
    private final MsgContent msgContent;

    public EventVideoCallMsgNotice(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
