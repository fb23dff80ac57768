package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * Reward for time spent on mic; current_duration is the seconds counted so far.
 */
class PartyDurationRewardBean : BaseBean() {
    var current_duration: Long? = null

    // Fields the CP room's reward box (cp.view.CpBoxLayout) reads: the duration at which rewards
    // end, boxes converted so far of those convertible, and the coins of the reward just earned.
    var total_duration: Long? = null
    var converted_num: Int? = null
    var conversion_num: Int? = null
    var single_income_bean: Long? = null

}
