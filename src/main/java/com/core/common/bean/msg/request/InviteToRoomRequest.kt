/*
 * Request body with a target id string plus integer source and room id, all nullable.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class InviteToRoomRequest(
    val target_id:String? = null,
    val source:Int? = null,
    val room_id:Int? = null,
):BaseBean()
