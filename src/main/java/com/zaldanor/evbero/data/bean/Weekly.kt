/*
 * Weekly record pairing a member, read from the JSON key member_info, with a coin amount kept as a
 * string.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member
import com.google.gson.annotations.SerializedName

class Weekly : BaseBean() {

    @SerializedName("member_info")
    var member: Member? = null

    var coins: String? = null
}
