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
    var icon_url: String? = null
) : BaseBean()
