package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * 视频通话费用
 */
data class VideoCost(var video_cost: Int,
                     val level: String? = null,
                     var can_set: Boolean? = null
) : BaseBean()
