/*
 * Wraps the client so event reporting can go wherever a type-and-map function is expected, and
 * drops events while the callback is null.
 */
package im.client

class PullEventForwarder(private val client: MlIMClient) : (String, Map<String, String>) -> Unit {
    fun forward(type: String, params: Map<String, String>) {
        client.eventCallback?.report(type, params)
    }

    override fun invoke(type: String, params: Map<String, String>) {
        forward(type, params)
    }
}
