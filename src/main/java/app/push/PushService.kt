/*
 * Base for each push provider: subclasses supply the type, setup, availability check and
 * registration. The client id lookup and the callback both default to PushDispatcher, keyed by
 * service type.
 */
package app.push

import android.content.Context
import com.obrovan.base.push.constant.PushServiceType

abstract class PushService {

    abstract fun getServiceType(): PushServiceType
    abstract fun init(context: Context)
    abstract fun isAvailable(context: Context): Boolean
    abstract fun register(context: Context, account: String?)
    abstract fun unregister(context: Context, account: String?)
    open fun getClientId(): String {
        return PushDispatcher.getClientId(getServiceType())
    }

    val dispatcher: PushCallback
        get() = PushDispatcher
}
