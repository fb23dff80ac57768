/*
 * Gathers the parameters for one path in a mutable builder and sends them to Router.dispatch when
 * a terminal call runs. Every setter name forwards to withParam and every terminal name forwards
 * to navigate.
 */
package route

import router.Router

/**
 * Collects the parameters of one route call; a terminal call (navigate, open, start, go, ...)
 * hands them to [Router].
 */
class RouteBuilder(val path: String) {

    /**
     * The map keeps insertion order, so dispatch and toBundle see parameters in the order they
     * were added. A repeated key keeps its first position but takes its last value.
     */
    val params: LinkedHashMap<String, Any?> = LinkedHashMap()

    fun withParam(key: String, value: Any?): RouteBuilder = apply { params[key] = value }

    fun withString(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun withValue(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun withObject(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun param(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun put(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun putString(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun putParam(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun addParam(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun navigate(): Any? = Router.dispatch(path, params)

    fun open(): Any? = navigate()

    fun start(): Any? = navigate()

    fun go(): Any? = navigate()

    fun launch(): Any? = navigate()

    fun navigation(): Any? = navigate()
}
