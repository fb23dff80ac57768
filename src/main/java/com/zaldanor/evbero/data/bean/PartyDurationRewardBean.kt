package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * Reward for time spent on mic; current_duration is the seconds counted so far.
 */
class PartyDurationRewardBean : BaseBean() {
    var current_duration: Long? = null
}
