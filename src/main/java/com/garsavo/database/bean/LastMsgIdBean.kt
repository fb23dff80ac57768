package com.garsavo.database.bean

import com.core.common.bean.BaseBean

/**
 * Row of the one-row lastMsg table: the id of the last message fetched. Both are 0 until
 * assigned.
 */
class LastMsgIdBean : BaseBean() {
    var id: Int = 0
    var lastId: Int = 0
}
