package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift

/**
 * A free gift to claim and send: type 1 and 3 come from a task (task_name), 2 from the room.
 */
class NorviTraAwardGift : BaseBean() {
    var type: Int? = null
    var gift: Gift? = null
    var task_name: String? = null
    var task_id: Int? = null
    var award_type: String? = null
    var award_id: String? = null
}
