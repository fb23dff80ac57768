package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * One moment (post) with its text, video, pictures and counts.
 */
class MomentDetailBean : BaseBean() {
    var moment_id: Int? = null
    var moment_content: String? = null
    var moment_video: MediaBean? = null
    var moment_picture_list: ArrayList<MediaBean>? = null
    var sex: Int? = null
    var liked_count: Int? = null
    var comment_count: Int? = null

    /**
     * One picture or video of a moment; type 1 marks the video.
     */
    class MediaBean : BaseBean() {
        var url: String? = null
        var type: Int? = null
    }
}
