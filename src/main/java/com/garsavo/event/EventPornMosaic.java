/*
 * Carries the message content asking for a video mosaic; the single final field is assigned by the
 * constructor and returned as is by getMsgContent.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The video needs a mosaic on demand.
 */
public class EventPornMosaic extends BaseEvent {
    private final MsgContent msgContent;

    public EventPornMosaic(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
