package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

/**
 * Body of /members/v1/video/delete.
 */
data class VideoDeleteRequest(
    val content_id: Int? = null
) : BaseBean()
