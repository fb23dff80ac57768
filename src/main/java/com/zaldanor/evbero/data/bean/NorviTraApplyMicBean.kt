package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * The mic requests of a room.
 */
class NorviTraApplyMicBean : BaseBean() {
    var items: ArrayList<NorviTraApplyMicItemBean>? = null
}
