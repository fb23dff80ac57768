/*
 * Turns each non-null chat message into a GiftSend built from its sender, recipient and gift,
 * passes that through GiftEffectHelper, and shows the result in the host's effect panel with the
 * "party" label.
 */
package party.gift

import app.log2.LogFacade
import com.core.common.bean.gift.GiftSend
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import gift3.GiftEffectHelper

class VideoGiftEffect(private val panelHost: GiftPanelHost?) : ChatMessageListener {

    private val TAG = "VideoGiftView"


    override fun onChatMessage(message: NorviTraChatMsgBean?) {
        //礼物消息
        LogFacade.info(TAG, "showEffect:: ")
        if (message == null) return
        showGift(message)
    }

    private fun showGift(message: NorviTraChatMsgBean?) {
        if (message == null) return
        val giftSend = GiftSend()
        giftSend.member = message.sendMember
        giftSend.target = message.acceptMember
        giftSend.gift = message.gift
        //回调gift
        val gift: GiftSend? = GiftEffectHelper.applyGiftEffect(giftSend);
        panelHost?.giftPanel?.show(
            gift,
            "party"
        )
    }
}
