/*
 * Holds one gift's response data; only the gift name and icon URL may be null.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class SimpleGift(
    val gift_id: Int,
    val gift_name: String?,
    val icon_url: String?,
    val price: Int,
    val gift_value: Int,
    val is_lightened: Int
) : BaseBean()
