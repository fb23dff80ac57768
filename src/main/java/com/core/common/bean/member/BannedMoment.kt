package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * A ban of the member's moments: the dialog texts, the ban length in hours (-1 for no end) and
 * when it ends (seconds since the epoch).
 */
class BannedMoment : BaseBean() {
    var title: String = ""
    var body: String = ""
    var button_content: String = ""
    var extra: String = ""
    var banned_hour: Long? = null
    var banned_num: Int = 0
    var unbanned_time: Long = 0
}
