/*
 * Mutable view model for one conversation row that combines display fields, the unread count,
 * levels, ranking and the database record it came from.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.LevelIntimacy
import com.garsavo.bean.net.VisitorsBean
import com.garsavo.database.bean.ConversationBean

class ConversationUIBean : BaseBean() {
    //会话id
    var conversation_id: String? = null

    //用户id
    var id: String? = null
    var headUrl: String? = null
    var nickname: String? = null

    //最后一条消息
    var preview: String? = null

    //未读消息数
    var unreadCount = 0

    //最后修改时间
    var dateTime: Long = 0

    //不同的布局
    var viewType = 0
    /**
     * Null until assigned, unlike the empty-string default of dateStr.
     */
    var avatar_list: ArrayList<String>? = null

    //会话时间
    var dateStr: String = ""

    //是否在线
    var is_online: Boolean? = false

    /**
     * Holds the database record this row was built from, or null when none is attached.
     */
    var rawBean: ConversationBean? = null

    /**
     * Defaults to 0, as intimacy_level and rank do.
     */
    var wealth_level: Int = 0

    /* 消费等级详情 */
    var consume_level: LevelIntimacy? = null

    //亲密度等级
    var intimacy_level: Int = 0

    // 排序
    var rank: Int = 0

    // 房间ID
    var roomId: Int? = null

    // 访客信息
    var visitorsBean: VisitorsBean? = null

    /** 是否能够分享*/
    var shareState = true
}
