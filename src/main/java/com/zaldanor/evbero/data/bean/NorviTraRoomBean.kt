package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * Reply of the room calls (info, open, join, leave, close, change mode): the room, an action
 * the client shows when a join is refused, and the notice (with a link) shown when opening is refused.
 */
class NorviTraRoomBean : BaseBean() {
    var live_room: NorviTraRoomInfoBean? = null
    var action: String? = null
    var notice: Notice? = null

    class Notice : BaseBean() {
        var title: String? = null
        var description: String? = null
        var button_desc: String? = null
        var jump_url: String? = null
    }
}
