package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * The members ranked for one target in a room.
 */
class NorviTraPersonalRank : BaseBean() {
    var rank_user_list: ArrayList<Member>? = null
    var self_member: Member? = null
}
