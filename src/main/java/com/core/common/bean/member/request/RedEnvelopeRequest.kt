package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

/**
 * 红包请求
 * */
data class RedEnvelopeRequest(
    val room_id: Int? = null,
    val live_id: Int? = null,
    val red_envelope_id: String? = null,
    var scene: String? = null,
) : BaseBean()
