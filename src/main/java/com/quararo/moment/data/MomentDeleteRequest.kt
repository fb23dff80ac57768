package com.quararo.moment.data

import com.core.common.bean.BaseBean

/**
 * Body of the delete call.
 */
data class MomentDeleteRequest(
    var moment_id: Int? = null
) : BaseBean()
