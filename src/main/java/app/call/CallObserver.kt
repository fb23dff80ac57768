/*
 * Receives a route holder per call; CallDispatcher implements it by forwarding to its handlers.
 */
package app.call

import app.route.BaseRouteHolder

interface CallObserver {
    fun onCall(routeHolder: BaseRouteHolder<*>)
}
