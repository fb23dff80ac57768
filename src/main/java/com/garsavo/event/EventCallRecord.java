package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * The call records changed.
 */
public class EventCallRecord extends BaseEvent {
    public EventCallRecord() {
    }
}
