/*
 * Contract for handing a push service's client id onward.
 */
package app.push

import com.obrovan.base.push.constant.PushServiceType

interface PushCallback {
    fun dispatchClientId(pushServiceType: PushServiceType, clientId: String?, source: String)
}
