/*
 * Gives access to the gift panel: the panel service, the effect view, and a way to open the gift
 * box.
 */
package chat.gifteffect

import com.business.gift.api.ui.GiftEffectView
import giftpanel.GiftPanelService

interface GiftPanelHost {

    val panelService: GiftPanelService?

    val giftPanel: GiftEffectView?

    fun openGiftBox()
}
