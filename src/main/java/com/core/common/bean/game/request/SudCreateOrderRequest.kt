/*
 * Order-creation request carrying a command, sender and receiver uids, a payload, a value, and
 * game, live and room ids.
 */
package com.core.common.bean.game.request

import com.core.common.bean.BaseBean

data class SudCreateOrderRequest(
    val cmd: String? = null,
    val fromUid: String? = null,
    val toUid: String? = null,
    val payload: String? = null,
    val value: Long = 0,
    val mg_id: String? = null,
    val live_id: String? = null,
    val room_id: String? = null
) : BaseBean()
