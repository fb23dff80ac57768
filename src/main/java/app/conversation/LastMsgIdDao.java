package app.conversation;

import com.garsavo.database.bean.LastMsgIdBean;

/**
 * Data access for the one-row lastMsg table (Room builds it as LastMsgIdDao_Impl).
 */
public interface LastMsgIdDao {
    void insertLastMsgId(LastMsgIdBean lastIdBean);

    LastMsgIdBean getLastMsgId();
}
