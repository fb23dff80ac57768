package network

import app.log2.LogFacade
import app.log2.Logger
import java.net.URL
import net.rallazo.ApiResponse

/**
 * Shared state of the API clients: their logger and settings, and where released (failed, unhandled)
 * responses and transport errors end up. The last error is kept for callers that show it.
 */
object NetworkManager {

    private val TAG = NetworkManager::class.java.simpleName

    class Config(private var debug: Boolean = false) {
        fun isDebug(): Boolean = debug
        fun setDebug(debug: Boolean) {
            this.debug = debug
        }
    }

    private val logger: Logger = LogFacade.createLogger("base:network")

    private val config = Config()

    @Volatile
    var lastError: NetworkError? = null
        private set

    @JvmStatic
    fun logger(): Logger = logger

    @JvmStatic
    fun config(): Config = config

    @JvmStatic
    fun releaseResponse(response: ApiResponse<*>) {
        logger.w(TAG, "releaseResponse :: unhandled response = $response")
    }

    @JvmStatic
    fun reportError(throwable: Throwable, tag: String, url: URL, debug: Boolean) {
        lastError = NetworkError(-1, throwable.message ?: throwable.javaClass.simpleName, url, !debug, throwable)
        logger.error(TAG, "reportError :: tag = $tag, url = $url, exp = ${throwable.message}")
    }
}
