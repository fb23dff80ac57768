/*
 * Wraps an optional Member with a countdown that has no default, so callers must always pass it.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

data class NorviTraMemberBean(
    var member: Member? = null,
    var countdown: Int?
) : BaseBean()
