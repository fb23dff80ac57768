/*
 * Game member list response. Each entry has an id, an avatar and a nickname, and the list is null
 * when absent.
 */
package com.core.common.bean.game.response

import com.core.common.bean.BaseBean

data class MemberGameResponse(val member_list: List<MemberStatusBean>? = null) : BaseBean() {
    data class MemberStatusBean(var id: String? = null, var avatar: String? = null, var nickname: String? = null) : BaseBean()
}
