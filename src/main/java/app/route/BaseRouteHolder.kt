/*
 * Carries one Route through a load lifecycle together with a result code and message. state starts
 * at PENDING and moves to EXECUTION and then CLEANUP; it is volatile, so a change written on one
 * thread is seen by readers on others. code stays -1 until setResult or resetCode sets it.
 */
package app.route

import route.Route
import app.state.LoadState

class BaseRouteHolder<T>() {
    private val tag = BaseRouteHolder::class.java.simpleName
    var route: Route? = null
    var code: Int = -1
    var message: String? = null

    @Volatile
    var state = LoadState.PENDING

    fun requireRoute(): Route {
        // The exception text names the current state to show at which stage the route was missing.
        return route ?: throw RuntimeException("route should not be null in current stage[$state]")
    }

    fun moveToExecution() {
        state = LoadState.EXECUTION
    }

    fun moveToCleanup() {
        state = LoadState.CLEANUP
    }

    fun resetCode() {
        code = 0
    }

    companion object Factory {
        fun <T> create(route: Route): BaseRouteHolder<T> {
            val holder = BaseRouteHolder<T>()
            holder.route = route
            return holder
        }
    }

    fun setResult(code: Int, message: String?) {
        this.code = code
        this.message = message
    }
}
