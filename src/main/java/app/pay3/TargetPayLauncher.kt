/*
 * Asks ConfigRepository for the target pay config for an item and pay line, sync or async as
 * requested, then hands that config to the listener, which may be null.
 */
package app.pay3

import app.config5.ConfigRepository
import com.quararo.config.bean.TargetPayConfig

object TargetPayLauncher {
    /**
     * 拉起支付流程
     */
    fun launchPay(
        item: String?,
        async: Boolean,
        payLine: String?,
        listener: ((TargetPayConfig) -> Unit)?
    ) {
        ConfigRepository.requestTargetPayConfig(async, item, payLine, { config ->
            invokeCallback(listener, config)
        })
    }

    private fun invokeCallback(listener: ((TargetPayConfig) -> Unit)?, config: TargetPayConfig) {
        listener?.invoke(config)
    }
}
