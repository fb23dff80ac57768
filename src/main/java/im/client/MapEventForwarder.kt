/*
 * Lets the client's event reporting be used as a plain function, and drops events while no
 * callback is set.
 */
package im.client

class MapEventForwarder(private val client: MlIMClient) : (String, Map<String, String>) -> Unit {
    fun forward(type: String, params: Map<String, String>) {
        client.eventCallback?.report(type, params)
    }

    override fun invoke(type: String, params: Map<String, String>) {
        forward(type, params)
    }
}
