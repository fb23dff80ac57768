/*
 * Declares every read and write on the conversation table that ConversationDao_Impl carries out.
 * Writes return nothing, so callers cannot learn from them whether a row matched; most of them
 * match by conversation_id. Reads return ConversationBean lists, single beans that may be null, or
 * int totals. Those that take current and t compare current - last_msg_at with t.
 */
package app.conversation;

import com.garsavo.database.bean.ConversationBean;

import java.util.List;

/**
 * Data access for the conversation table (Room builds it as ConversationDao_Impl).
 */
public interface ConversationDao {
    void insertAll(List<ConversationBean> list);

    void updateUnreadCount(String id, int count);

    void deleteById(String id);

    void updateRankAndReadAt(String id, int rank, String targetReadAt);

    void updateRank(String id, int rank);

    void updateShowQuickMsg(String id, boolean showQuickMsg);

    void updateNickAndAvatar(String id, String targetNickName, String targetAvatarUrl);

    List<ConversationBean> getConversations(int round, int total);

    List<ConversationBean> getRecentConversations(long current, long t, int offset, int limit);

    List<ConversationBean> getPrioritizedConversations(long current, long t, int offset, int limit);

    int getTotalUnreadCount();

    int getUnreadCountSince(long current, long t);

    List<ConversationBean> getIntimateConversations();

    List<ConversationBean> getIdleConversation(long current, long t);

    List<ConversationBean> getIdleConversations(long current, long t, int offset, int limit);

    /**
     * Returns null when no row has that target_uid, just as getConversationById does for an
     * unknown id.
     */
    ConversationBean getConversationByTargetUid(String targetUid);

    ConversationBean getConversationById(String conversationId);

    List<ConversationBean> getConversationsByTargetUids(List<String> list);

    void updateIntimacy(String id, long intimacyValue, int intimacyLevel);

    /**
     * Loads every row at once, with no filter and no paging.
     */
    List<ConversationBean> getAllConversations();

    List<ConversationBean> getActiveConversations(long current, long t);

    void updateStatus(String targetUid, int status);

    void updatePage(String conversationId, int page);

    int getMaxId();

    int getAnchorMaxId();
}
