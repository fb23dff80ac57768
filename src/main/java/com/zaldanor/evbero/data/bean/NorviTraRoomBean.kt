package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * Reply of the room calls (info, open, join, leave, close, change mode): the room, and an action
 * the client shows when a join is refused.
 */
class NorviTraRoomBean : BaseBean() {
    var live_room: NorviTraRoomInfoBean? = null
    var action: String? = null
}
