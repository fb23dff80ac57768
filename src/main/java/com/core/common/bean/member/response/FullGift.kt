/*
 * Gift record built from read-only properties on BaseBean; can_send, recive_num, last_recive_at
 * and top_supporter have defaults, so they may be omitted.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

/**
 * As a data class, equals, hashCode and copy use only these ten constructor properties.
 */
data class FullGift(
    val gift_id: Int,
    val gift_name: String?,
    val icon_url: String?,
    val price: Int,
    val can_send: Int = 0,
    val is_lightened: Int,
    val recive_num: Int = 0, // 收到的礼物数量
    val gift_value: Int,
    val last_recive_at: Long? = null, // 最后接收时间戳
    val top_supporter: Supporter? = null // 支持者信息
    ) : BaseBean() {
}
