/*
 * Summarises a gift wall: lightened and total counts, total value, avatar and optional top gifts.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class GiftWallEntryResponse(
    val total_count: Int,
    val lightened_count: Int,
    val total_value: Int,
    val user_avatar: String?,
    val top_gifts: List<FullGift>?
) : BaseBean()
