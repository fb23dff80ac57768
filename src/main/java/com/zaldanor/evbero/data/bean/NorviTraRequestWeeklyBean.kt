package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * A room's weekly rank.
 */
class NorviTraRequestWeeklyBean : BaseBean() {
    var items: ArrayList<Weekly>? = null
}
