/*
 * Turns a gift IM message into a GiftSend and shows it on the panel host's effect view. The
 * member, target and gift are copied from msg_content and passed through
 * GiftEffectHelper.applyGiftEffect. The result goes to giftPanel.getPanel(). Nothing is shown if
 * the room, the message, the host or its panel is null.
 */
package live.gift

import gift3.GiftEffectHelper
import app.log2.LogFacade
import com.core.common.bean.gift.GiftSend
import com.core.common.bean.live.VideoRoom
import com.quararo.common.data.bean.IMCustomMessage

class GiftEffectPresenter(
    private var room: VideoRoom?,
    private val giftPanel: GiftPanelHost?
) : GiftMessageListener {

    private val logTag = "VideoGiftView"

    override fun onGiftMessage(message: IMCustomMessage?) {
        LogFacade.info(logTag, "showEffect:: ")
        if (room == null || message == null) return

        showGiftEffect(message)
    }

    fun showGiftEffect(message: IMCustomMessage?) {
        // The method is public, so it repeats the null guard for direct callers.
        if (room == null || message == null) return

        val giftDisplay = GiftSend().apply {
            member = message.msg_content?.member
            target = message.msg_content?.target
            gift = message.msg_content?.gift
        }
        val effectSend = GiftEffectHelper.applyGiftEffect(giftDisplay)
        val panel = giftPanel?.getPanel()
        panel?.show(effectSend)
    }
}
