/*
 * Holds one custom message as a flat, mutable BaseBean in which every property is a nullable var.
 * Nested beans such as VideoRoom, MsgContent, InviteMember and MsgBean carry the richer parts of
 * the payload.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.msg.MsgContent
import com.garsavo.database.bean.MsgBean
import msgtype.CustomMsgType
import java.util.ArrayList

/**
 * msgType defaults to null, so an instance can be created empty and then filled property by
 * property.
 */
class IMCustomMsg(var msgType: CustomMsgType? = null): BaseBean() {
    //自定义消息时间戳
    var timestamp: Long? = null
    //自定义消息的标题
    var title: String? = null
    //自定义消息未识别展示内容
    var message: String? = null
    //自定义消息主体内容数据
    var body: String? = null

    var end_reason: String? = null
    /**
     * mode starts at 0 rather than null, unlike every other field here.
     */
    var mode: Int? = 0
    var assert_picture: String? = null
    var asset_count: Int? = null
    var text_color: String? = null
    var button_content: String? = null


    var live_id: String? = null
    var client_id: String? = null

    var love_room: VideoRoom? = null

    var million_second: Long? = null

    var count_down: Int? = null

    var notice_btn: String? = null

    var content_tips: String? = null

    var discount_desc: String? = null

    var notice_title: String? = null

    var notice_description: String? = null
    var target_message: String? = null

    var msg_content: MsgContent? = null

    var lang: String? = null

    var member_gender: Int? = null

    /**
     * Reuses the InviteMember bean from this package.
     */
    var love_invite_member: InviteMember? = null

    var come_from: Int? = null

    var trace_id: String? = null

    var push_msg: MsgBean? = null

    var matchSwitch: Int? = null
    var hang_up_live_id: String? = null
    /**
     * A java.util.ArrayList, so the list can be changed in place after it is assigned.
     */
    var emoji_list: ArrayList<String>? = null

    var match_type: Int? = null
}
