package com.business.gift.panel.panel

import android.content.Context
import giftpanel.GiftPanel

interface GiftItemLauncher {
    /**
     * The type parameter named Gift shadows the Gift class. It is bounded by
     * com.core.common.bean.gift.Gift; a null gift sends nothing.
     */
    fun <Gift : com.core.common.bean.gift.Gift?> showGiftItem(context: Context?, gift: Gift?, selectedCount: Int, giftCount: Int, panel: GiftPanel?)
}
