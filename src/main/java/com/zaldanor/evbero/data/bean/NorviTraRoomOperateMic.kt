/*
 * Carries the result of a room mic operation: the member acted on, an op code, the audience total
 * as text, room info, auto-mic and apply-count values, and a member list.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * All nullable fields default to null, so callers must check which ones a response filled in.
 */
data class NorviTraRoomOperateMic(
    var member: Member? = null,
    var op: Int? = null,
    var total_audience: String? = null,
    var is_force_room: Boolean = false,         //本次返回的数据是强制房间信息
    var live_room: NorviTraRoomInfoBean? = null,
    var is_auto_on_mic: Boolean? = null,
    var apply_count: Int? = null,  //麦序申请人数

    var mode: Int? = null,
    var liveMembers: ArrayList<Member>? = null,
    var content: String? = null,
    var icon_url: String? = null
) : BaseBean()
