/*
 * Mutable data class with conversation ID, status and coin price, all nullable and defaulting to
 * null, so it can be built empty.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

data class SayHiBean(
    /**
     * 会话ID
     */
    var conversation_id: String? = null,

    var status: Int? = null,

    /**
     * 本次打招呼需要花费金币价格
     */
    var cost_coin_price: Int? = null,

    ) : BaseBean()
