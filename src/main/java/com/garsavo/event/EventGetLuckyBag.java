/*
 * Carries the lucky-bag message content as one final field, set once by the constructor and
 * returned by its getter as the same reference.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The member got a lucky bag.
 */
public class EventGetLuckyBag extends BaseEvent {
    private final MsgContent msgContent;

    public EventGetLuckyBag(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
