/*
 * Holds one optional invite member id, which is null when not passed.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class MemberInviteRequest(
    val invite_member_id: String? = null,
) : BaseBean()
