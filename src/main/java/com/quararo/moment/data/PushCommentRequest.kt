/*
 * Mutable holder of nullable moment, comment and reply ids plus comment text.
 */
package com.quararo.moment.data

import com.core.common.bean.BaseBean

data class PushCommentRequest(
    var moment_id: Int? = null,
    var comment_id: Int? = null,
    var comment: String? = null,
    var reply_id: Int? = null

) : BaseBean()
