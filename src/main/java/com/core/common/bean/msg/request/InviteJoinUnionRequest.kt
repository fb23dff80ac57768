/*
 * Request body holding only a nullable target id string.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class InviteJoinUnionRequest(
    val target_id:String? =null,
):BaseBean()
