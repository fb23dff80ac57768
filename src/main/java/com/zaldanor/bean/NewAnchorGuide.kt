/*
 * Bean of seven mutable Boolean flags, each false by default and settable after construction.
 */
package com.zaldanor.bean

import com.core.common.bean.BaseBean

data class NewAnchorGuide(
    var video_match: Boolean = false,
    var mine: Boolean = false,
    var paid_user_list: Boolean = false,
    var msg_list: Boolean = false,
    var video_history: Boolean = false,
    var anchor_task: Boolean = false,
    var daily_task: Boolean = false
): BaseBean()
