/*
 * Holds a target_id and amount for a coin transfer, both defaulting to null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class TransferCoinRequest(
    val target_id: Int? = null,
    val amount: Int? = null
) : BaseBean()
