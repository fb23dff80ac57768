/*
 * Game id and action are strings and room id is an Int; all three default to null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class PlayGameActionRequest(
    val game_id: String? = null,
    val action: String? = null,
    val room_id: Int? = null,
) : BaseBean()
