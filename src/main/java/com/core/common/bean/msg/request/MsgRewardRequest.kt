/*
 * Request body whose con_ids is a single string, not a list.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class MsgRewardRequest(
    val con_ids:String? = null
) : BaseBean()
