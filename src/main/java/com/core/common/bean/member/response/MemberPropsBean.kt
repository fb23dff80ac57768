/*
 * Describes one prop or gift item in a member response, with image and animation URLs, expiry and
 * SKU data; the var fields, such as member and isSelected, can be changed after construction.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * Numeric fields left unset default to -1 or 0, text fields to null and isSelected to false, so
 * callers must treat these values as absent.
 */
data class MemberPropsBean(
    val id: Int = -1,
    val name: String? = null,
    val gift_type: Int = 0,//	礼物类型
    val wealth_level: Int = -1,
    val static_url: String? = null,
    val dynamic_url: String? = null,//	动画
    val car_dynamic_url: String? = null,//	座驾动画
    val expired_at: Long = 0,//过期时间
    val status: String? = null, //	状态
    val expired_format: String? = null,
    val desc_content: String? = null,
    val sku_type: Int = 0,//	sku类型
    val extra: String? = null,//extra 附加信息
    val sku_count: Int? = null,//道具数量
    var member: Member? = null,
    var category: String? = null,
    var is_car: Boolean? = null,
    var desc_static_url: String? = null,
    var desc_dynamic_url: String? = null,
    var isSelected: Boolean = false
) : BaseBean()
