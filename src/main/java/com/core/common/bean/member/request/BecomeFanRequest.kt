/*
 * Request body carrying a room ID and a live ID; both are optional.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class BecomeFanRequest(
    val room_id: Int? = null,//直播间ID
    val live_id: Int? = null,//直播场次ID
) : BaseBean()
