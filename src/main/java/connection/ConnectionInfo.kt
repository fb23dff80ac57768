package connection

/** One long-link address. */
class ConnectionInfo(val host: String? = null, val port: Int = 0)
