package im.tools

/** Tells a literal IPv4/IPv6 address from a host name. */
object IpUtils {
    private val V4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")
    private val V6 = Regex("^[0-9a-fA-F:]+(%\\w+)?$")

    fun isIpAddress(host: String): Boolean = V4.matches(host) || (host.contains(':') && V6.matches(host))
}
