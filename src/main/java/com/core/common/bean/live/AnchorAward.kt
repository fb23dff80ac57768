package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * One tier of a room owner's live-time reward box: income_time is the cumulative seconds at which
 * the tier pays out, game_bet the bet a game_bet box needs for it.
 */
class AnchorAward : BaseBean() {
    var income_time: Long = 0
    var income_coin: Int = 0
    var income_count: Int = 0
    var income_bean: Int = 0
    var single_income_bean: Int = 0
    var game_bet: Int = 0
    var reward_desc: String? = null
}
