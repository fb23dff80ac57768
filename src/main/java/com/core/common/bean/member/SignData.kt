package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * The daily sign-in calendar: its days, the tip shown under it and the member's type ("free"
 * gets its own look).
 */
class SignData : BaseBean() {
    var list: List<SignDataItem>? = null
    var sign_desc: String? = null
    var user_type: String? = null
}
