/*
 * Carries the message content of a finished newbie task in one final field that the constructor
 * sets and the getter returns.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A newbie task was completed.
 */
public class EventNewbieTaskDone extends BaseEvent {
    private final MsgContent msgContent;

    public EventNewbieTaskDone(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
