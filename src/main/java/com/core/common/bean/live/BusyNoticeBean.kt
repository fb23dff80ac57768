package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Busy notice of an anchor who is in another call: the seconds left, its title and whether it
 * should pop up (should_pop 1).
 */
class BusyNoticeBean : BaseBean() {
    var countdown: Int? = null
    var title: String? = null
    var should_pop: Int? = null
}
