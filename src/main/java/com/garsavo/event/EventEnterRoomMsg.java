package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * Shows (isOpen) or hides the message of a member entering the room.
 */
public class EventEnterRoomMsg extends BaseEvent {
    private final MsgContent msgContent;
    private final boolean open;

    public EventEnterRoomMsg(MsgContent msgContent, boolean open) {
        this.msgContent = msgContent;
        this.open = open;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }

    public boolean isOpen() {
        return open;
    }
}
