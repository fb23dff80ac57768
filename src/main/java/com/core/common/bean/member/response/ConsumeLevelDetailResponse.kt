package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * The member's consume level detail; data is the member with its consume level fields.
 */
class ConsumeLevelDetailResponse : BaseBean() {
    var data: Member? = null
}
