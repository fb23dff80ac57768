package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Answer of the live_rule calls: the match prices of the 1v1 video room.
 */
data class LiveRule(
    var live_rule: Rule? = null
) : BaseBean()
