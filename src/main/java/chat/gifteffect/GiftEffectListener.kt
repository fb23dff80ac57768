/*
 * Callback that receives a batch of chat messages that may carry gift effects.
 */
package chat.gifteffect

import com.garsavo.msg.bean.MsgBeanImpl

interface GiftEffectListener {
    fun showEffect(list: ArrayList<MsgBeanImpl>?)
}
