package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * 家族成员卡片
 */
data class FamilyMemberCardBean(
        var room_member_info: Member? = null,
        var room_target_info: Member? = null,
        var member_info: Member? = null,
        var target_info: Member? = null) : BaseBean()
