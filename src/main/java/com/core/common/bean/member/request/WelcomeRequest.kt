/*
 * Holds four nullable identifiers, each defaulting to null, as this request bean.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class WelcomeRequest(
    val room_id: Int? = null,
    val live_id: Int? = null,
    val target_id: String? = null,
    val msg_id: String? = null
) : BaseBean()
