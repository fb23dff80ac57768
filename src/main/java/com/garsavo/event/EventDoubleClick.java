package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * A double click on the conversation tab.
 */
public class EventDoubleClick extends BaseEvent {
    public EventDoubleClick() {
    }
}
