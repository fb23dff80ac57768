package com.core.common.bean.live

import com.core.common.bean.BaseBean
import com.core.common.bean.member.PartyInfo

/**
 * Live status of an anchor: whether a call is free (free 1), the seconds left of a busy call,
 * and the party room the anchor is in.
 */
class LiveAnchorStatus : BaseBean() {
    var free: Int? = null
    var countdown: Int? = null
    var party_info: PartyInfo? = null
}
