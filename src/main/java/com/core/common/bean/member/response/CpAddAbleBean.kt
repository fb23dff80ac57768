package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * Which of the given members the current user can still become a couple with: per member, the
 * couple on offer (addable_couple), or apply_info when a request is already pending.
 */
class CpAddAbleBean : BaseBean() {
    var lists: List<AddAbleBean>? = null

    class AddAbleBean : BaseBean() {
        var member_uid: String? = null
        var addable_couple: CoupleBean? = null
        var apply_info: Any? = null
        // The couple this member already forms with the current user (the CP room's couple banner).
        var member_couple_together: CoupleBean? = null

    }

    class CoupleBean(
        var couple_id: String? = null,
        var couple_type: String? = null,
        var couple_name: String? = null,
        var cp_price: Int? = null,
        var target_member: Member? = null
    ) : BaseBean()
}
