package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * The member has no coins left for the call.
 */
public class EventNoCoin extends BaseEvent {
    private final IMCustomMsg msg;

    public EventNoCoin(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
