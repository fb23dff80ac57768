package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A couple (CP) is recommended to the member.
 */
public class EventCoupleRecommend extends BaseEvent {
    private final MsgContent msgContent;

    public EventCoupleRecommend(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
