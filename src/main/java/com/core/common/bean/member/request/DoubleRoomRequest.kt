/*
 * Carries a target id and a game id, both optional and null when omitted.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class DoubleRoomRequest(
    val target_id: String? = null,
    val game_id: Int? = null
) : BaseBean()
