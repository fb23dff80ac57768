/*
 * Request body holding an optional list of target ids, null by default.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class MsgSayHiAmateurRequest(
    val target_ids: List<String>? = null,
) : BaseBean()
