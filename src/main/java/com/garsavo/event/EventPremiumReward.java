package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The member got the premium daily gift bag.
 */
public class EventPremiumReward extends BaseEvent {
    private final MsgContent msgContent;

    public EventPremiumReward(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
