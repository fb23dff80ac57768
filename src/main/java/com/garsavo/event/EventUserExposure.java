package com.garsavo.event;

import com.core.common.bean.member.NewUserExposure;
import com.core.common.event.BaseEvent;

/**
 * Shows the rewards of a new or returning member.
 */
public class EventUserExposure extends BaseEvent {
    private final NewUserExposure exposure;

    public EventUserExposure(NewUserExposure exposure) {
        this.exposure = exposure;
    }

    public NewUserExposure getExposure() {
        return exposure;
    }
}
