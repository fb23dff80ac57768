package com.member.bean

import com.core.common.bean.BaseBean

/**
 * Body of /members/v1/set_password: the current password (null when none is set) and the new one.
 */
data class SetPasswordRequest(
    val old_password: String? = null,
    val new_password: String? = null
) : BaseBean()
