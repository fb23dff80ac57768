package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A pornography risk was found in the running video call.
 */
public class EventRiskPorn extends BaseEvent {
    private final MsgContent msgContent;

    public EventRiskPorn(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
