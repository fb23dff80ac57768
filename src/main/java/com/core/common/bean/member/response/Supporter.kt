/*
 * Holds one supporting member and their gift count; only nickname and avatar may be null.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class Supporter(
    val member_id: Int,
    val nickname: String?,
    val avatar: String?,
    val gift_count: Int,
    val is_deactivated: Int
) : BaseBean()
