/*
 * Bundles the five strings needed to show a friend-online notice: message id, conversation id,
 * title, content and avatar url. All are final, set together by the one constructor and read
 * through getters; none is checked, so a consumer must handle null or empty values itself.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * A friend came online: the message shown for it in the top float view.
 */
public class EventPushFriendOnline extends BaseEvent {
    private final String msgId;
    private final String conversationId;
    private final String title;
    private final String content;
    private final String avatarUrl;

    public EventPushFriendOnline(String msgId, String conversationId, String title, String content, String avatarUrl) {
        this.msgId = msgId;
        this.conversationId = conversationId;
        this.title = title;
        this.content = content;
        this.avatarUrl = avatarUrl;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
