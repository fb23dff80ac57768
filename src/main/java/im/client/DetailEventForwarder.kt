/*
 * Passes each event type and string map on to the client's event callback, and does nothing while
 * that callback is null.
 */
package im.client

class DetailEventForwarder(private val client: MlIMClient) : (String, Map<String, String>) -> Unit {
    fun forwardEvents(type: String, map: Map<String, String>) {
        client.eventCallback?.report(type, map)
    }

    override fun invoke(type: String, map: Map<String, String>) {
        forwardEvents(type, map)
    }
}
