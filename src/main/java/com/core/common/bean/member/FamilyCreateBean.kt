package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * 返回创建家族数据
 */
data class FamilyCreateBean(
        var room_info: FamilyRoomInfoBean? = null,
        var owner_info: Member? = null,
        var live_rooms: ArrayList<PartyInfo>? = null,
        var mine_info: Member? = null) : BaseBean()
