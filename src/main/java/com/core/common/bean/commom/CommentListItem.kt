package com.core.common.bean.commom

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 *单个评论数据实体类
 */
data class CommentListItem(
    // 评论者信息
    val member_info: Member? = null,

    // 评论ID
    var comment_id: Int? = null,

    // 评论内容 string
    val comment: String? = null,

    // 评论时间
    val comment_created_at: Long? = null,

    // 点赞数
    var liked_count: Int? = null,

    // 评论数
    val comment_count: Int? = null,

    // 当前用户是否点赞
    var is_liked: Boolean? = null,

    // 该条评论下面的二级子评论
    var second_items: ArrayList<CommentSecondItem>? = null,

    // 回复条数 int
    var reply_count: Int? = null,

    // 是否已展开 boolean
    var hasExpand: Boolean = false,

    // 请求二级评论的last_id
    var last_id: String? = null,

    // 是否已经显示全部 boolean
    var is_over: Boolean? = false,

    // 是否显示查看更多按钮 boolean
    var showExpand: Boolean = false,

    // 动态id int
    val moment_id: Int? = null

) : BaseBean() {
    /**
     * 二级评论数据
     */
    data class CommentSecondItem(
        // 评论者信息
        val member_info: Member? = null,

        // 评论ID
        var comment_id: Int? = null,

        // 评论内容 string
        val comment: String? = null,

        // 点赞数
        var liked_count: Int? = null,

        // 当前用户是否点赞
        var is_liked: Boolean? = null,

        // 评论时间
        val comment_created_at: Long? = null,

        // 回复的用户的昵称
        val reply_nickname: String? = null
    ) : BaseBean()
}
