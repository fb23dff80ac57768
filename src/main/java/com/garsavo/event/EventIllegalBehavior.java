package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * Illegal behaviour was found in the video room.
 */
public class EventIllegalBehavior extends BaseEvent {
    private final IMCustomMsg msg;

    public EventIllegalBehavior(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
