/*
 * Contract for receiving gift messages, exposing the panel host, and opening the panel.
 */
package live.gift

import com.quararo.common.data.bean.IMCustomMessage

interface GiftMessageHandler {
    fun onGiftMessage(message: IMCustomMessage?)
    fun getGiftPanel(): GiftPanelHost?
    fun showGiftPanel(mode: Int)
}
