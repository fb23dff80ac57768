package network

/**
 * The app's server environments and their urls. The base url is the current environment's host,
 * unless the Java system property `app.api.url` is set (tests and the start command point it at the
 * local stub server).
 */
class ServerConfig private constructor() {

    class Env(private val name: String, private val baseUrl: String) {
        fun getName(): String = name
        fun getBaseUrl(): String = baseUrl
    }

    inner class Urls {
        /** The API base url, always ending with '/'. */
        fun baseUrl(): String {
            val url = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: currentEnv.getBaseUrl()
            return if (url.endsWith("/")) url else "$url/"
        }

        /** Path of the token refresh call, relative to the base url. */
        fun path(): String = REFRESH_TOKEN_PATH
    }

    private var currentEnv: Env = PROD

    private val urls = Urls()

    fun getCurrentEnv(): Env = currentEnv

    fun setCurrentEnv(env: Env) {
        currentEnv = env
    }

    fun envs(): List<Env> = listOf(TEST, PROD)

    fun urls(): Urls = urls

    companion object {
        const val API_URL_PROPERTY = "app.api.url"
        const val REFRESH_TOKEN_PATH = "auth/v1/refresh_token"

        @JvmField
        val TEST = Env("test1", "https://test1-api.sample-app.example/")

        @JvmField
        val PROD = Env("prod", "https://api.sample-app.example/")

        private val instance = ServerConfig()

        @JvmStatic
        fun get(): ServerConfig = instance

        @JvmStatic
        fun getInstance(): ServerConfig = instance
    }
}
