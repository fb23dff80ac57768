package network

import app.network.AuthenticatorBase
import app.network.HttpClientBase
import app.auth.TokenAuthenticator
import app.storage.StorageInitializer
import auth.token.DefaultTokenRefresher
import com.google.gson.Gson
import decorator.Decorator
import httpconfig.HttpConfig
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import net.brimeza.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's API client. Requests go to ServerConfig's base url through the client's decorators
 * (signature, device id, Authorization token); a 401 makes the token authenticator refresh the token
 * (POST of the stored login code and member id) and retry. BASIC mode leaves the token out, for calls
 * made before login.
 */
object RetrofitClient : HttpClientBase(
    HttpConfig(user = HttpConfig.User(HttpConfig.Device { StorageInitializer.cache.getString("pre_local_user_id") })),
    DefaultTokenRefresher()
) {

    enum class Mode { BASIC, FULL }

    override val baseUrl: String
        get() = ServerConfig.get().urls().baseUrl()

    private val authenticator: AuthenticatorBase? by lazy {
        TokenAuthenticator(this, monitor)
    }

    init {
        addInterceptor(AuthInterceptor())
        addInterceptor(object : Decorator {
            override fun decorateRequest(request: Request): Request {
                val token = authenticator?.accessToken ?: ""
                return if (token.isBlank() || request.header("Authorization") != null) request
                else request.newBuilder().header("Authorization", token).build()
            }
        })
    }

    private fun baseClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)

    /** The plain client the token refresher posts with (no authenticator, so no refresh loop). */
    override fun createClient(): OkHttpClient = baseClientBuilder().build()

    private fun build(mode: Mode): Retrofit {
        val client = baseClientBuilder().apply {
            if (mode == Mode.FULL) {
                addInterceptor(interceptors)
                authenticator?.let { authenticator(it) }
            } else {
                addInterceptor(AuthInterceptor().let { decorator ->
                    okhttp3.Interceptor { chain -> chain.proceed(decorator.decorateRequest(chain.request())) }
                })
            }
        }.build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(net.rallazo.ApiCallAdapterFactory.create())
            .addCallAdapterFactory(http.ApiCallAdapterFactory())
            .callbackExecutor(mainExecutor)
            .build()
    }

    /** Answers reach the callbacks on the main thread, as Retrofit's Android platform hands them. */
    private val mainExecutor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }

    private var full: Retrofit? = null
    private var basic: Retrofit? = null
    private var builtFor: String? = null

    /** The Retrofit of a mode, built again when the base url has changed. */
    @Synchronized
    private fun retrofitFor(mode: Mode): Retrofit {
        if (builtFor != baseUrl) {
            full = null
            basic = null
            builtFor = baseUrl
        }
        return when (mode) {
            Mode.FULL -> full ?: build(Mode.FULL).also { full = it }
            Mode.BASIC -> basic ?: build(Mode.BASIC).also { basic = it }
        }
    }

    @JvmStatic
    val retrofit: Retrofit
        get() = retrofitFor(Mode.FULL)

    @JvmStatic
    val instance: Retrofit
        get() = retrofit

    @JvmStatic
    val service: Retrofit
        get() = retrofit

    @JvmStatic
    val api: Retrofit
        get() = retrofit

    @JvmStatic
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    @JvmStatic
    fun <T> createWithMode(mode: Mode, service: Class<T>): T = retrofitFor(mode).create(service)

    /** The headers the decorators put on each request (for pages that call the API themselves). */
    @JvmStatic
    fun headerParam(): Map<String, String> = headers
}
