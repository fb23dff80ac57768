package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * Shows the video-call pop at the top of the screen, with the title of the page it shows on.
 */
public class EventVideoPopTop extends BaseEvent {
    private final IMCustomMsg msg;
    private final Integer popType;
    private final String title;
    private final String titleCn;

    public EventVideoPopTop(IMCustomMsg msg, Integer popType, String title, String titleCn) {
        this.msg = msg;
        this.popType = popType;
        this.title = title;
        this.titleCn = titleCn;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }

    public Integer getPopType() {
        return popType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCn() {
        return titleCn;
    }
}
