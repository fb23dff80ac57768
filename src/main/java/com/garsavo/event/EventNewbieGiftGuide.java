package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * Guides a newbie to send a gift in a party room.
 */
public class EventNewbieGiftGuide extends BaseEvent {
    private final MsgContent msgContent;

    public EventNewbieGiftGuide(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
