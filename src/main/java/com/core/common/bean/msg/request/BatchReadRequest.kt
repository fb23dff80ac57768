/*
 * Request body carrying a list of conversation id strings, null by default.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class BatchReadRequest(
    val conversation_ids:List<String>? = null,
):BaseBean()
