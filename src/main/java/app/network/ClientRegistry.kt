/*
 * Holds a list of nullable HTTP client entries, which clearClients empties.
 */
package app.network

class ClientRegistry {

    private val tag = ClientRegistry::class.java.simpleName
    private val clients: MutableList<HttpClientBase?> = ArrayList()

    fun clearClients() {
        clients.clear()
    }
}
