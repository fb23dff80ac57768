/*
 * Wraps the client so event reporting can go wherever a type-and-map function is expected, and
 * drops events while the callback is null.
 */
package im.client

class ParamsEventForwarder(private val client: MlIMClient) : (String, Map<String, String>) -> Unit {
    fun forwardEvents(type: String, map: Map<String, String>) {
        client.eventCallback?.report(type, map)
    }

    override fun invoke(type: String, map: Map<String, String>) {
        forwardEvents(type, map)
    }
}
