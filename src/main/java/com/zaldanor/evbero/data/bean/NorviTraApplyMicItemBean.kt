package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * One request to go on mic: who asked, and the id the owner answers it by.
 */
class NorviTraApplyMicItemBean : BaseBean() {
    var request_id: Int? = null
    var member: Member? = null
}
