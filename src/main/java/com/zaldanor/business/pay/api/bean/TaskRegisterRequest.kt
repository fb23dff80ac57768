/*
 * Both scene fields are optional and default to null.
 */
package com.zaldanor.business.pay.api.bean

import com.core.common.bean.BaseBean

data class TaskRegisterRequest(
    val scene: String? = null,
    val sub_scene:String? = null // 子场景
): BaseBean()
