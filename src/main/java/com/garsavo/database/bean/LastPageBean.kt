package com.garsavo.database.bean

import com.core.common.bean.BaseBean

/**
 * Row of the one-row lastPage table: the last conversation page fetched and whether the list
 * is complete.
 */
class LastPageBean : BaseBean() {
    var id: Int = 0
    var lastPage: Int = 0
    var isOver: Boolean = false
}
