package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The cost of the running video call changed.
 */
public class EventConsumeChange extends BaseEvent {
    private final MsgContent msgContent;

    public EventConsumeChange(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
