/*
 * Callback that receives gift IM messages, which may be null, for display.
 */
package live.gift

import com.quararo.common.data.bean.IMCustomMessage

interface GiftMessageListener {
    fun onGiftMessage(message: IMCustomMessage?)
}
