/*
 * Invitation request body; every field is optional and defaults to null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class CpApplyRequest (
    val target_uid: String? = null,//被邀请者用户ID
    val couple_id: Int? = null,//情侣套餐ID
    val scene_type: String? = null,//使用场景
    val scene_id: String? = null,//使用场景ID
):BaseBean()
