package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * One day of the daily sign-in calendar and its award.
 */
class SignDataItem(
    var day_num: Int? = null,
    var status: Int? = null,
    var award_name: String? = null,
    var award_count: Int? = null,
    var icon_url: String? = null,
    var award_list: ArrayList<SignReward>? = null
) : BaseBean() {

    /** One reward of the day; is_vip marks a reward only members with VIP receive. */
    class SignReward(
        var icon_url: String? = null,
        var award_count: Int? = null,
        var is_vip: Boolean? = null
    ) : BaseBean()
}
