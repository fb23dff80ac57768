package com.core.common.bean.live

import com.core.common.bean.BaseBean
import com.core.common.bean.member.PartyInfo

/**
 * Live status of an anchor: whether a call is free (free 1), the seconds left of a busy call,
 * the party room the anchor is in, and the anchor's ids and online status.
 */
class LiveAnchorStatus : BaseBean() {
    var free: Int? = null
    var countdown: Int? = null
    var party_info: PartyInfo? = null
    var member_uid: String? = null
    var member_id: String? = null
    var online_status: Int? = null
    var price: Int? = null
    var show_live: Int? = null
    var item_type: String? = null
}
