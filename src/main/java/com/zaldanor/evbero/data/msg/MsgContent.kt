/*
 * Holds the decoded body of one custom room message as a flat set of properties, with type naming
 * which of them apply. The nested beans (member, gift, room, game, remind, game info and wish) are
 * the same types the room's other replies use, so a handler can pass them on unchanged.
 */
package com.zaldanor.evbero.data.msg

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.zaldanor.evbero.data.bean.NorviTraGame
import com.zaldanor.evbero.data.bean.NorviTraRemind
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean

/**
 * Body of a party chat-room custom message (msg_content). Each message type fills only the fields
 * it uses; the rest stay null.
 */
class MsgContent : BaseBean() {
    /**
     * Null when the body has no type. Every other nullable property has to be checked too, because
     * each type fills only its own.
     */
    var type: String? = null
    var content: String? = null
    var content_id: Int? = null
    var content_type: String? = null
    var content_tips: String? = null
    var countdown: Long? = null
    var show_time: Long? = null
    var show_msg: String? = null
    var member: Member? = null
    var accept_member: Member? = null
    var gift: Gift? = null
    var apply_member: Member? = null
    var apply_id: String? = null
    var couple_type: String? = null
    var live_room: NorviTraRoomInfoBean? = null
    var game: NorviTraGame? = null
    var game_remind: NorviTraRemind? = null
    var game_info: GameInfo? = null
    var wish_info: NorviTraWishInfoBean? = null
    var task_id: Int? = null
    var task_progress: Int? = null
    var task_complete_progress: Int? = null
    var current_duration: Long? = null
    var reward_box_game_bet: Int? = null
    /**
     * Unlike the rest, these two are non-null with a default of 0. A message that never sets them
     * reads 0, which cannot be told apart from a real zero.
     */
    var asset_bean: Int = 0
    var asset_coin: Int = 0
    var assert_picture: String? = null
    var reward_id: String? = null
    var op: Int? = null
}
