package httpconfig

/**
 * Settings of an API client: how often its token may be refreshed, and whose token it is.
 */
class HttpConfig(
    val refresh: Refresh = Refresh(),
    val user: User = User()
) {
    /** A 401 inside intervalMillis of the last refresh is retried with the same token. */
    class Refresh(var intervalMillis: Long = 30_000L)

    class User(val device: Device = Device())

    /** The user id is read on every access, so it follows the logged-in user. */
    class Device(private val userIdProvider: () -> String? = { null }) {
        val userId: String?
            get() = userIdProvider()
    }
}
