/*
 * Wraps one IM custom message from inside the video room; set by the constructor, read by getMsg.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * A message inside the video room.
 */
public class EventRoomMessage extends BaseEvent {
    private final IMCustomMsg msg;

    public EventRoomMessage(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
