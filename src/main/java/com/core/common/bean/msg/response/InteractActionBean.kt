/*
 * Mutable response describing an interaction of some type with a target id and conversation, plus
 * tips text, nickname and avatar, while dismiss_time is non-null and defaults to 0.
 */
package com.core.common.bean.msg.response

import com.core.common.bean.BaseBean

data class InteractActionBean(
    var interact_type: String? = null,
    var target_id: String? = null,
    var conversation_id: String? = null,
    var tips_text: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var dismiss_time: Long = 0
): BaseBean()
