/*
 * Adapts a lambda into a named callback, and invoking it or calling onConfigResolved both pass the
 * config straight to that lambda.
 */
package im.client

import com.obrovan.base.miim.im.bean.ZyIMTokenConfig

class TokenConfigCallback(private val callback: (ZyIMTokenConfig) -> Unit) : (ZyIMTokenConfig) -> Unit {
    fun onConfigResolved(config: ZyIMTokenConfig) {
        callback(config)
    }

    override fun invoke(config: ZyIMTokenConfig) {
        onConfigResolved(config)
    }
}
