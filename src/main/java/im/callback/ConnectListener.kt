package im.callback

/**
 * Hears when the long link needs a fresh token (type 0: the login was refused, 1: the server asked
 * for a re-auth) and the result of a connect attempt; each has an empty default.
 */
interface ConnectListener {
    fun onTokenExpired(type: Int) {}
    fun onRequestToken(type: Int) = onTokenExpired(type)
    fun onConnectResult(code: Int) {}
    fun onResult(code: Int) = onConnectResult(code)
}
