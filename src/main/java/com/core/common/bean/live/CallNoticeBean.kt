package com.core.common.bean.live

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * A video call notice: the member who calls and the seconds the notice stays up (none or 0: no
 * countdown).
 */
class CallNoticeBean : BaseBean() {
    var countdown: Int? = null
    var member: Member? = null
}
