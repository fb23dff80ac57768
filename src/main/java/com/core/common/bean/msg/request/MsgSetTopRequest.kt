/*
 * Request pairing a rank with a conversation id; both default to null.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class MsgSetTopRequest(
    val rank: Int? = null,
    val conversation_id: String? = null,
) : BaseBean()
