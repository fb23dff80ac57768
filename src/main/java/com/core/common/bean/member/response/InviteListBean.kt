/*
 * Response holding a nullable list of Member entries and a nullable is_over flag.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

data class InviteListBean(
        val is_over: Boolean? = null,
        val user_list: List<Member>? = null
) : BaseBean()
