/*
 * Immutable event holding the evaluation type, the live id of the call and the target member; all
 * three are fixed at construction and read only through getters, with no null checks.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.member.Member;

/**
 * Asks the member to evaluate a call with the target member.
 */
public class EventEvaluation extends BaseEvent {
    private final int type;
    private final String liveId;
    private final Member target;

    public EventEvaluation(int type, String liveId, Member target) {
        this.type = type;
        this.liveId = liveId;
        this.target = target;
    }

    public int getType() {
        return type;
    }

    public String getLiveId() {
        return liveId;
    }

    public Member getTarget() {
        return target;
    }
}
