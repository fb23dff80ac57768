/*
 * An immutable event holding the custom IM message behind the empty broadcast. The message is set
 * once in the constructor and is not checked for null.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * A broadcast with nothing to show.
 */
public class EventEmptyBroadcast extends BaseEvent {
    private final IMCustomMsg msg;

    public EventEmptyBroadcast(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
