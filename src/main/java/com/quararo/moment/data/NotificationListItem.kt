package com.quararo.moment.data

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * 通知列表项对象字段
 *
 * @param is_liked 是否点赞
 */
data class NotificationListItem(
    var id: Int? = null,
    val notification_type: String? = null,
    val from_member_info: Member? = null,
    val moment_id: Int? = null,
    val comment_id: Int? = null,
    val reply_id: Int? = null,
    val created_at: Long? = null,
    val content: String? = null,
    val is_read: Boolean? = null,
    val picture_url: String? = null,
    val moment_info: MomentListItem? = null,
    var is_liked: Boolean? = null
) : BaseBean()
