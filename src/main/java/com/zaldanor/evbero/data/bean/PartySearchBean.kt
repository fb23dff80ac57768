/*
 * Holds one search result pairing a member's info with room info; both start null.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.MemberListItem

class PartySearchBean : BaseBean() {
    /** 用户信息 **/
    var member_info: MemberListItem? = null
    /** 房间信息 **/
    var room_info: NorviTraRoomInfoBean? = null
}
