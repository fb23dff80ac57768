/*
 * Gives access to the gift effect view and the gift panel service, and opens the panel by mode.
 */
package live.gift

import giftpanel.GiftPanelService
import com.business.gift.api.ui.GiftEffectView

interface GiftPanelHost {
    fun getPanel(): GiftEffectView?
    fun getGiftApi(): GiftPanelService?
    fun showGiftPanel(mode: Int)
}
