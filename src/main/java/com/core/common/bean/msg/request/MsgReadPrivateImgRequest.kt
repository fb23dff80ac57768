/*
 * Request body pairing a message id with a chat id, both nullable strings.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class MsgReadPrivateImgRequest(
    val msg_id:String? = null,
    val chat_id:String? = null
):BaseBean()
