package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Data of /pays/v1/coin_seller/get_info: the coin seller's own balance.
 */
class AgentCoinCount : BaseBean() {
    var coin_seller_info: AgentCoin? = null

    class AgentCoin : BaseBean() {
        var balance: Long? = null
    }
}
