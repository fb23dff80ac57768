package dao;

import com.garsavo.database.bean.LastPageBean;

/**
 * Data access for the one-row lastPage table (Room builds it as app.conversation.FamilyMsgIdDao_Impl).
 */
public interface FamilyMsgIdDao {
    void insertLastPage(LastPageBean lastPageBean);

    LastPageBean getLastPage();
}
