/*
 * Carries an optional gift id and target id; omitted arguments stay null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class ExclusiveGiftRequest(
    val gift_id: Int? = null,
    val target_id: String? = null,
) : BaseBean()
