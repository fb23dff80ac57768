/*
 * Holds a target_id and interact_type as strings, both defaulting to null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class UpInteractRequest(
    val target_id: String? = null,
    val interact_type: String? = null
) : BaseBean()
