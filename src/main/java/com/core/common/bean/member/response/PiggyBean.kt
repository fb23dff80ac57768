/*
 * Response data with text, a current and total count, and claim status flags; every field is
 * nullable and defaults to null.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class PiggyBean(
    val content: String? = null,
    val notice: String? = null,
    val current_count: Int? = null,
    val total_count: Int? = null,
    val claim_status: Int? = null,
    val show_claim_pop: Boolean? = null
) :BaseBean()
