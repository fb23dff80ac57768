/*
 * Immutable text payload carrying original and translated content for both the sender and the
 * receiver, plus optional extras and a chat bubble.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.garsavo.msg.bean.Additional
import com.garsavo.msg.bean.BubbleBean
import com.garsavo.msg.bean.ControlAdditionalMsg

/**
 * Only additional and base_message are var, so they can be replaced after construction, and every
 * field defaults to null.
 */
data class BothSideTextBean(
    val id: String? = null,
    val content: String? = null,
    val translate_content: String? = null,
    val receiver_content: String? = null,
    val translate_receiver_content: String? = null,
    var additional: Additional? = null,
    var base_message: ControlAdditionalMsg.BaseAdditionMsg? = null,
    val chat_bubble: BubbleBean? = null//聊天气泡
) : BaseBean()
