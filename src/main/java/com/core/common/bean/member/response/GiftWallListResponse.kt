/*
 * One page of gift-wall items with the total, page number and page size.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class GiftWallListResponse(
    val items: List<FullGift>?,
    val total: Int,
    val page: Int,
    val page_size: Int
) : BaseBean()
