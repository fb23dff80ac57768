/*
 * Holds what a room mini card shows about one member: whether they are admin, on mic or banned, a
 * relation code, and a second member, self_member.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * Every field has a default, so the card can be built with no arguments and filled in later.
 */
data class NorviTraRoomMiniCardInfo(
    var member: Member? = null,
    var is_admin: Boolean = false,               // 本次看的玩家是管理员
    var is_on_mic: Boolean = false,               // 本次看的玩家是麦上
    var is_banned: Boolean = false,     // 该用户被踢出房间内
    var relation_type: Int? = null,      //关系
    var self_member: Member? = null,
) : BaseBean()
