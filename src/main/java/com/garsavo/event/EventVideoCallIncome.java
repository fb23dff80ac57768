package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The anchor's income of the running video call changed.
 */
public class EventVideoCallIncome extends BaseEvent {
    private final MsgContent msgContent;

    public EventVideoCallIncome(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
