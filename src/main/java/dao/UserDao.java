package dao;

import com.garsavo.database.bean.MsgBean;

import java.util.List;

/**
 * Data access for the msg table (Room builds it as app.conversation.UserDao_Impl).
 */
public interface UserDao {
    void insertMsg(MsgBean msgBean);

    void insertMsgs(List<MsgBean> msgBeans);

    void deleteByConversationId(String conversationId);

    void updateContent(String content, String msgId);

    List<MsgBean> getMessagesByConversationId(String conversationId);

    MsgBean getMsgById(String msgId);
}
