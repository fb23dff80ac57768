/*
 * Mutable match settings: a free count defaulting to zero and three nullable strings, so it can be
 * built with no arguments.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

data class Rule(
    var match_both_last_free_count: Int = 0,
    var match_both: String? = null,
    var match_female: String? = null,
    var match_male: String? = null
) : BaseBean()
