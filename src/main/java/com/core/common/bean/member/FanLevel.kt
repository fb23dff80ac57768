/*
 * Describes a fan level with nullable values. As a data class, its equality, hashing and copy
 * cover all ten constructor properties.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class FanLevel(
    var level: Int? = null,
    var fan_value: Long? = null,
    var next_level_value: Long? = null,
    var fan_title: String? = null,
    var icon_url: String? = null,
    var border_color: String? = null,
    var bg_colors: ArrayList<String>? = null,
    var is_boss_seat: Int? = null,
    var is_msg_high_light: Int? = null,
    var is_badge_on: Int? = null
) : BaseBean()
