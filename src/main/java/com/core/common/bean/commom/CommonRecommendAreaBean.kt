/*
 * Holds a recommended area's country, state, their short forms and a flag value, all nullable.
 */
package com.core.common.bean.commom

import com.core.common.bean.BaseBean

data class CommonRecommendAreaBean(
    var country: String? = null,
    var country_short: String? = null,
    var national_flag: String? = null,
    var state: String? = null,
    var state_short: String? = null
) : BaseBean()
