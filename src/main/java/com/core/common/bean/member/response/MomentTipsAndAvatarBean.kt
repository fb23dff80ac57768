/*
 * Response carrying two nullable string lists, moments and avatars, both defaulting to null.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class MomentTipsAndAvatarBean(
        val moments: List<String>? = null,
        val avatars: List<String>? = null
) : BaseBean()
