/*
 * Wraps an optional recommended room; the nested room holds its ids and mode, plus a dialog flag.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class RecommendRoomBean(val recommend_room: RoomBean? = null) : BaseBean(){
    /**
     * Only addToDialog can change after construction; the ids and mode stay null when absent.
     */
    data class RoomBean(
        val live_id: Int? = null,
        val room_id: Int? = null,
        val mode: Int? = null,
        var addToDialog: Boolean = false
    ):BaseBean()
}
