/*
 * Response data for a weekly rank, with gift and game consumption totals and two optional top
 * lists of consumed items.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class EvbeRoRankBean(
    val week_rank: Int =0,// 周排行
    val gift_consume: Int = 0, // 送礼消耗
    val game_consume: Int = 0, // 游戏消耗
    val gift_consume_top: List<GiftConsumeBean>? = null,
    val game_consume_top: List<GiftConsumeBean>? = null
) : BaseBean() {
    /**
     * Entry type shared by both top lists.
     */
    data class GiftConsumeBean(
        val price: Int =0,
        val count: Int =0,
        val consume: Int =0,
        val icon_url: String? = null
    ) : BaseBean()
}
