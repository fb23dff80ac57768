/*
 * Holds reward banner data for a conversation: coins, round count, preview text with its highlight
 * colour, the current rule and the full rule list.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean

/**
 * 打赏区域飘窗
 */
data class RewardBean(
    //消息id
    val con_id: String? = null,
    //奖励
    val award_coins: Int = 0,
    //聊天（次）
    val chat_depth: Int = 0,
    //聊天内容
    val chat_preview: String? = null,
    //关键字颜色
    val highlight_colour: String? = null,
    //聊天类型
    val preview_source: String? = null,
    //聊天（次）&奖励
    val depth_award: RewardRuleBean? = null,
    //领取奖励规则
    val award_rules: List<RewardRuleBean>? = null
) : BaseBean() {

    /**
     * One rule pairs award_count and award_type with a round range from min_round to max_round,
     * plus start, end and refresh times; fields default to zero or null.
     */
    data class RewardRuleBean(
        val award_count: Int = 0,
        //打赏类型
        val award_type: String? = null,
        //聊天次数最小值
        val min_round: Int = 0,
        //聊天次数最大值
        val max_round: Int = 0,
        //打赏奖金刷新时间
        val refresh_at: Long = 0L,
        //打赏开始时间
        val start_at: Long = 0L,
        //打赏结束时间
        val end_at: Long = 0L,
        //是否显示倒计时
        val show_count_down: Int = 0
    ) : BaseBean()
}
