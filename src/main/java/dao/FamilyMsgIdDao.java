package dao;

import com.garsavo.database.bean.LastPageBean;

/**
 * Data access for the one-row lastPage table (Room builds it as app.conversation.LastPageDao).
 */
public interface FamilyMsgIdDao {
    void insertLastPage(LastPageBean lastPageBean);

    LastPageBean getLastPage();
}
