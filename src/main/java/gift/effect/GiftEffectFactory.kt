/*
 * Builds the gift effect view for a send type on the given context, or returns null when
 * NetworkUtils rejects the context. SVGA, Mp4 and HighPrice each map to their own view. Any other
 * type, including null, falls back to the low-price view.
 */
package gift.effect

import android.content.Context
import app.util.NetworkUtils
import com.business.gift.effect.view.GiftBaseEffect
import com.business.gift.effect.view.GiftEffectHighPriceView
import com.business.gift.effect.view.GiftEffectLowPriceView
import com.business.gift.effect.view.GiftEffectMp4View
import com.business.gift.effect.view.GiftEffectSvgaView
import com.core.common.bean.gift.GiftSend
import logging.LoggerFactory

object GiftEffectFactory {

    @JvmStatic
    fun createEffect(context: Context?, type: GiftSend.SendType?): GiftBaseEffect? {
        // Logs before the validity check, so rejected contexts are recorded too.
        LoggerFactory.get().info("GiftEffectFactory", "createEffect:: context.exist=" + NetworkUtils.isContextValid(context) + " type=" + type?.name)
        if (!NetworkUtils.isContextValid(context)) {
            return null
        }
        return when (type) {
            GiftSend.SendType.SVGA -> context?.let { GiftEffectSvgaView(it) }
            GiftSend.SendType.Mp4 -> context?.let { GiftEffectMp4View(it) }
            GiftSend.SendType.HighPrice -> context?.let { GiftEffectHighPriceView(it) }
            else -> context?.let { GiftEffectLowPriceView(it) }
        }
    }

}
