/*
 * Returns a new PlayBillingManager for the given activity only when the key equals the
 * GOOGLEBILLING channel key. Any other key, including null, gives null, and the callback is never
 * used.
 */
package app.billing

import android.app.Activity
import app.pay.PlayBillingManager
import app.paychannel.PayChannel
import app.payservice.PayService

/**
 * 使用Google内置支付服务
 */
class GoogleBillingPayProvider : PayProvider {

    /**
     * @param key String?  支付方式key
     */
    override fun getPayService(
        activity: Activity?,
        key: String?,
        callback: Function1<Boolean, Unit>?,
    ): PayService? {

        return if (key == PayChannel.GOOGLEBILLING.key) {
            PlayBillingManager(activity)
        } else null
    }
}
