package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * A member's couple relation as the remove-couple sheet shows it.
 */
class MemberCouple : BaseBean() {
    var member_couple_id: Int? = null
    var couple_name: String? = null
    var relieve_compensation: Int? = null
    var relieve_seconds_limit: Int? = null
}
