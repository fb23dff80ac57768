package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Body of live/v1/love_room/appointment_callback: the member to call back.
 */
data class AppointCallbackRequest(
    val target_id: String?,
) : BaseBean()
