package com.core.common.norvitra.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo

/**
 * One entry of a party footprint list: a member, how they relate to the viewer ("follow", ...)
 * and the room they are in.
 */
class PartyFootPrint : BaseBean() {
    var member_info: Member? = null
    var relation_type: String? = null
    var live_room: PartyInfo? = null
}
