/*
 * Routes incoming gift IM messages to an effect presenter and opens the gift panel when asked. The
 * constructor first builds a LiveGiftPanelHost and then hands it to a GiftEffectPresenter, so both
 * use the same panel host. That order matters because the presenter reads getGiftPanel() while it
 * is being constructed. For face gifts, the gift id is added to the shared list from
 * GiftCommonUtil.getLongGiftIds() before the message is forwarded.
 */
package live.gift

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.gift3.GiftCommonUtil
import logging.LogHolder
import app.util.KeyboardUtils
import com.core.common.bean.live.VideoRoom
import com.quararo.common.data.bean.IMCustomMessage

class GiftControllerImpl(
    private val context: Context?,
    room: VideoRoom?,
    fragmentManager: FragmentManager
) : GiftMessageHandler {

    companion object {
        private val TAG = GiftControllerImpl::class.java.simpleName
    }

    private var giftPanel: GiftPanelHost? = null
    private var messageListener: GiftMessageListener? = null

    init {
        setGiftPanel(LiveGiftPanelHost(room, fragmentManager))
        messageListener = GiftEffectPresenter(room, getGiftPanel())
    }

    override fun onGiftMessage(message: IMCustomMessage?) {
        // Remember the ids of face gifts that have been sent
        message?.msg_content?.gift?.face?.let {
            message.msg_content?.gift?.let { gift ->
                val giftId = gift.id.toString()
                LogHolder.getLogger().debug(TAG, "show :: giftSend :: is face gift ::  gift_id is $giftId")
                // The contains check keeps the id list free of duplicates when the same face gift
                // arrives again.
                if (!GiftCommonUtil.getLongGiftIds().contains(giftId)) {
                    GiftCommonUtil.getLongGiftIds().add(giftId)
                }
            }
        }
        messageListener?.onGiftMessage(message)
    }

    override fun getGiftPanel(): GiftPanelHost? = giftPanel

    override fun showGiftPanel(mode: Int) {
        val panel = getGiftPanel()
        panel?.showGiftPanel(mode)
        // A null or non-Activity context passes null here.
        KeyboardUtils.hideKeyboardAndClear(context as? Activity, null)
    }

    /**
     * Replacing the host later does not reach the presenter, which keeps the host it got at
     * construction.
     */
    fun setGiftPanel(panel: GiftPanelHost?) {
        this.giftPanel = panel
    }
}
