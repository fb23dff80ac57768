/*
 * Holds VIP rights data: the user's recharged coin total and VIP level, a rule page URL, and a
 * list of levels with coin figures, tip text, badge and border image URLs and props. Every field
 * is nullable and defaults to null.
 */
package com.zaldanor.business.pay.api.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.response.MemberPropsBean
import java.util.ArrayList

/**
 * Since every parameter has a default, an instance can be built with no arguments.
 */
data class VipRight(val already_recharge_coins: Int? = null,
                    val rule_h5_jump_url: String? = null,
                    val user_vip_level: Int? = null,
                    val vip_level_list: ArrayList<VipLevel>? = null) : BaseBean() {
    /**
     * One entry of vip_level_list, carrying static and dynamic badge and border URLs and its own
     * MemberPropsBean list.
     */
    data class VipLevel(
        val level: Int? = null,
        val level_name: String? = null,
        val total_recharge_coins: Int? = null,
        val need_coin_tips_content: String? = null,
        val badge_url: String? = null,
        val badge_dynamic_url: String? = null,
        val border_url: String? = null,
        val border_dynamic_url: String? = null,
        val vip_rights: ArrayList<MemberPropsBean>? = null,
        val level_right_badge_url: String? = null) : BaseBean()
}
