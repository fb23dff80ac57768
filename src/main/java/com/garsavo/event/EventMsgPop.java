/*
 * Wraps the IM custom message behind a pop-up; the final reference is set once and never changed.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * A message pop-up.
 */
public class EventMsgPop extends BaseEvent {
    private final IMCustomMsg msg;

    public EventMsgPop(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
