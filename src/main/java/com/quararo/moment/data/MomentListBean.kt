package com.quararo.moment.data

import com.core.common.bean.BaseBean

/**
 * One page of the feed or of a member's moments, with the cursors for the next page.
 */
data class MomentListBean(
    var items: ArrayList<MomentListItem>? = null,
    var last_premium_id: String? = null,
    var last_normal_id: String? = null,
    var is_over: Boolean? = null
) : BaseBean()
