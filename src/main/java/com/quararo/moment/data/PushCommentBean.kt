package com.quararo.moment.data

import com.core.common.bean.BaseBean
import com.core.common.bean.commom.CommentListItem

/**
 * 推送评论对象
 *
 * @param comment_info 评论详情
 * @param comment_count 评论总数
 */
data class PushCommentBean(
    val comment_info: CommentListItem?,
    val comment_count: Int?
) : BaseBean()
