/*
 * Fans each call it receives as a CallObserver out to every handler in the public handlers list,
 * in list order.
 */
package app.call

import app.route.BaseRouteHolder
import java.util.LinkedList

class CallDispatcher : CallObserver {

    @JvmField
    var handlers = LinkedList<CallHandler>()

    override fun onCall(route: BaseRouteHolder<*>) {
        if (handlers.isEmpty().not()) {
            for (handler in handlers) {
                handler.onCall(route)
            }
        }
    }
}
