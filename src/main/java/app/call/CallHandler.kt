/*
 * Single-method callback that CallDispatcher invokes once for each incoming route holder.
 */
package app.call

import app.route.BaseRouteHolder

fun interface CallHandler {
    fun onCall(holder: BaseRouteHolder<*>)
}
