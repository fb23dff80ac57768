/*
 * Holds the fields for starting a broadcast; only mode is non-null, defaulting to 0, and every
 * other field defaults to null.
 */
package com.zaldanor.evbero.data.bean.request

import com.core.common.bean.BaseBean

data class OpenRoomRequest(
    //开播时根据mode来区分开播模式
    val mode: Int = 0,
    //房间封面
    val room_cover: String? = null,
    //房间名称
    val room_name: String? = null,
    //直播简介
    val introduction: String? = null,
    //房间ID
    val room_id: Int? = null,
    //直播ID
    val live_id: Int? = null,
) : BaseBean()
