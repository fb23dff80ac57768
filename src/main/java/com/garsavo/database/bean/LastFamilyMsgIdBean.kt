/*
 * Pairs an integer id with the lastId recorded for it; both default to zero.
 */
package com.garsavo.database.bean

import com.core.common.bean.BaseBean

class LastFamilyMsgIdBean : BaseBean() {
    var id: Int = 0
    var lastId: Int = 0
}
