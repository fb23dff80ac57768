/*
 * Holds a required PK status with an optional live_id.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

/**
 * pk_type and pk_duration default to null, so callers may pass only status and live_id.
 */
data class SetPKRequest(
    val status: Int,
    val live_id: Int?,
    val pk_type: Int? = null,
    val pk_duration: Int? = null,
) : BaseBean()
