package com.core.common.bean.anchor

import com.core.common.bean.BaseBean

//定时派对
data class AnchorPartyTask(
    var countdown: Long? = null,
    var status: Int? = null,
    var total: Long? = null
) : BaseBean()
