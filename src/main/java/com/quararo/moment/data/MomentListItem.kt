/*
 * Models one feed post as a data record with author, text, creation time, media, counters, like
 * and follow flags, comment paging state and tags; nested records hold each media item and tag.
 */
package com.quararo.moment.data

import com.core.common.bean.BaseBean
import com.core.common.bean.commom.CommentListItem
import com.core.common.bean.live.ChatInfo
import com.core.common.bean.member.Member

/**
 * Every field has a default, so a partial payload still builds; is_over and hasExpand start as
 * false rather than null.
 */
data class MomentListItem(
    val moment_id: Int? = null,
    val member_info: Member? = null,
    val moment_content: String? = null,
    val moment_created_at: Long? = null,
    val moment_video: MediaBean? = null,
    val moment_picture_list: ArrayList<MediaBean>? = null,
    var comment_count: Int? = null,
    var liked_count: Int? = null,
    var is_liked: Boolean? = null,
    val comment_items: ArrayList<CommentListItem>? = null,
    var is_follow: Boolean? = null,
    var hasExpand: Boolean = false,
    // 评论列表最后一个评论的ID
    var last_id: String? = null,
    // 是否已经评论完
    var is_over: Boolean? = false,
    var status: Int? = null,
    val chat_info: ChatInfo? = null,
    val tags: ArrayList<MomentTags>? = null,//动态标签
) : BaseBean() {

    /**
     * The same type holds the single video and each picture in the list; any of its four fields
     * may be null.
     */
    data class MediaBean(
        val url: String? = null,
        val first_frame: String? = null,
        val width: Int? = null,
        val height: Int? = null,
    ) : BaseBean()

    //动态标签
    data class MomentTags(
        val tag_type:String?= null,
        val tag_name:String?= null,
    ) : BaseBean()

}
