/*
 * Mutable holder of nullable moment, comment and reply ids, a Member and a position.
 */
package com.quararo.moment.data

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

data class ReplyCommentBean(
    var momentId: Int? = null,
    var commentId: Int? = null,
    var replyId: Int? = null,
    var memberInfo: Member? = null,
    var pos: Int? = null

) : BaseBean()
