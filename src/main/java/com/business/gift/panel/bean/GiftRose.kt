package com.business.gift.panel.bean

import com.core.common.bean.BaseBean

/**
 * The member's asset as the gift panel reads it: the coin balance.
 */
class GiftRose : BaseBean() {
    var coin: Long? = null
}
