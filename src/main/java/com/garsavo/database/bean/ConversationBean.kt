/*
 * Carries one conversation row with its target user's profile, intimacy and display flags. From
 * these it derives a formatted last-message time and whether the target is the system or team
 * account.
 */
package com.garsavo.database.bean

import com.core.common.event.BaseEvent
import constant.SpecialUserIds
import time.TimeFormatter

class ConversationBean : BaseEvent() {
    var conversation_id: String = ""
    var last_msg_at: Long = 0
    var member_read_at: Long = 0
    var target_read_at: Long = 0
    var created_at: Long = 0

    /**
     * 会话类型
     */
    var conversation_type: String? = null
    var preview: String? = null
    var unreadCount: Int = 0
    /**
     * This is nullable but defaults to empty, so readers must handle both null and empty.
     */
    var target_uid: String? = ""

    /**
     * 目标用户角色
     */
    var target_role: Int = 0

    /**
     * 目标用户头像url
     */
    var target_avatar_url: String? = null

    /**
     * 目标用户头像Mark
     */
    var target_avatar_mark: String? = null
    var target_nick_name: String? = null

    var rank: Int = 0

    var couple_type: String? = null

    /**
     * 目标用户性别
     */
    var target_sex: Int = -1

    /**
     * 亲密度等级
     */
    var intimacy_level: Int = 0


    /**
     * 亲密度值
     */
    var intimacy_value: Long = 0
    var chat_depth:Int = 0

    //是否开启了翻译
    var openTranslate = true
    var say_hello = false

    // 是否展示快捷消息
    var showQuickMsg = true

    // 加密类型
    var encryption_type: String? = "UNKNOW"

    //获取一行的时间
    val lastTime: String
        get() {
            return TimeFormatter.format(last_msg_at.toString())
        }

    //是否是系统消息
    val isSystemNotify: Boolean
        get() = target_uid == SpecialUserIds.USER_ID_SYSTEM.encryptUserId


    /**
     * Uses the same comparison as isSystemNotify, against the team account's encrypted id.
     */
    val isTeam: Boolean
        get() = target_uid == SpecialUserIds.USER_ID_TEAM.encryptUserId
}
