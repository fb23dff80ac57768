package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Whether automatic matching is switched on (match_switch 1).
 */
class AutoMatchStatusBean(var match_switch: Int? = null) : BaseBean()
