/*
 * All four fields are nullable but have no defaults, so callers must pass every one, even as null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class RemarkRequest(
    val note_name: String?,
    val describe: String?,
    val target_id: String?,
    val modify_type: String?,
) : BaseBean()
