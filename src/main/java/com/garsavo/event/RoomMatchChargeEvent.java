package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * The room match switched to a charged 1v1.
 */
public class RoomMatchChargeEvent extends BaseEvent {
    public RoomMatchChargeEvent() {
    }
}
