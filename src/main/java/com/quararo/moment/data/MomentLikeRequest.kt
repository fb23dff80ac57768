package com.quararo.moment.data

import com.core.common.bean.BaseBean

/**
 * Body of the like call: a comment like when comment_id is set, else a like of the moment.
 */
data class MomentLikeRequest(
    var moment_id: Int? = null,
    var comment_id: Int? = null,
    var is_like: Boolean? = null
) : BaseBean()
