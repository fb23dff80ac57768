package com.garsavo.event;

import com.core.common.bean.member.PartyInfo;
import com.core.common.event.BaseEvent;
import com.garsavo.database.bean.ConversationBean;

/**
 * A conversation was tapped in the half-screen message list; partyInfo is set when the other
 * member is in a party room.
 */
public class EventHalfMsgDialogClick extends BaseEvent {
    private final ConversationBean conversationBean;
    private final PartyInfo partyInfo;

    public EventHalfMsgDialogClick(ConversationBean conversationBean, PartyInfo partyInfo) {
        this.conversationBean = conversationBean;
        this.partyInfo = partyInfo;
    }

    public ConversationBean getConversationBean() {
        return conversationBean;
    }

    public PartyInfo getPartyInfo() {
        return partyInfo;
    }
}
