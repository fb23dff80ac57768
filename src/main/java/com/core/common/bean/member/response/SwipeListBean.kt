/*
 * Holds a page of Member entries with a mute flag, an is_over flag and a nested SwipeResultBean
 * limit.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

data class SwipeListBean(
    val user_list: List<Member>? = null,
    val video_mute: Boolean? = null,
    val is_over: Boolean? = null,
    val limit:SwipeResultBean? = null
) : BaseBean()
