/*
 * Request body of five non-null fields: gift type, from and to IDs, and scene details.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class ChangePropsRequest(val gift_type: Int = 0, val from_id: Int = 0, val to_id: Int = 0, val scene_id: String = "", val scene_type: String = "") : BaseBean()
