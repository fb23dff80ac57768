/*
 * Holds share parameters, and every field defaults to null, so callers set only those that apply.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class ShareRoomRequest(
    val room_id: Int? = null,
    val target_id: String? = null,
    val share_to: String? = null,
    val chat_room_id: Int? = null,
    val target_uid: String? = null,
) : BaseBean()
