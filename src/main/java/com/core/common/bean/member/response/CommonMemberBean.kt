package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

/**
 * A member as a short list shows them (the coin sellers of the pay page): avatar, name, WhatsApp
 * number and online status code.
 */
class CommonMemberBean : BaseBean() {
    var avatar_url: String? = null
    var nickname: String? = null
    var whatsapp: String? = null
    var online_status: Int? = null
    var converstaion_id: String? = null
}
