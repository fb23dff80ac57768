/*
 * Order response holding only out_order_id, which is null when absent.
 */
package com.core.common.bean.game.response

import com.core.common.bean.BaseBean

data class SudOrderResponse(
    val out_order_id: String? = null
) : BaseBean()
