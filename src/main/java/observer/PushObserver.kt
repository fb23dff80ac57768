/*
 * Callback for push events: implementers must handle onReceive, which onReceivePush forwards to by
 * default, while client id updates are ignored unless overridden.
 */
package observer

import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType

/**
 * Receives push client ids and pushes from PushDispatcher.
 */
interface PushObserver {
    fun onReceive(serviceType: PushServiceType, data: PushData?)

    fun onReceivePush(serviceType: PushServiceType, data: PushData?) {
        onReceive(serviceType, data)
    }

    fun onReceiveClientId(serviceType: PushServiceType, clientId: String?) {
    }
}
