/*
 * Request body where id defaults to 0 rather than null, unlike content and ids.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class MsgQuickRequest(
    val id:Int = 0,
    val content:String? = null,
    val ids:List<Int>? = null
): BaseBean()
