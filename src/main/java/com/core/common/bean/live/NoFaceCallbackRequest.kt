package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Body of live/v1/love_room/no_face_callback: which no-face notice the client showed.
 */
data class NoFaceCallbackRequest(
    val callback_type: Int,
) : BaseBean()
