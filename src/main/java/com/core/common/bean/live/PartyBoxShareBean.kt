/*
 * Wraps a nullable list of share items, each holding an optional count and prize_img string that
 * both default to null.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

data class PartyBoxShareBean (

    val params: ArrayList<BoxShareItem>?,

) : BaseBean() {
    data class BoxShareItem(
        val count: Int? = null,
        val prize_img: String? = null,
    ) : BaseBean()
}
