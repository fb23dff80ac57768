/*
 * Holds one process-wide Retrofit built from NetworkConfig. init must run before create returns
 * services, and reset makes create return null again.
 */
package http

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 基于Retrofit2的Http请求客户端
 *
 * 网络执行结果返回 APIResponse<T> 同时最终将会转换为 ApiRequest<T> 返回
 *
 * 需要手动 config 绑定配置到程序中，才可使用
 */
object HttpClient {

    private var retrofit: Retrofit? = null

    var config: NetworkConfig = NetworkConfig()

    /** The client itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: HttpClient
        get() = this

    @JvmStatic
    fun init(init: NetworkConfig.() -> Unit) {
        configure(init)

        // Both checks run after the block is applied, so a missing value raises RuntimeException
        // and leaves any earlier Retrofit untouched.
        if (config.baseUrl == null) {
            throw RuntimeException("Url is Null")
        }
        if (config.client == null) {
            throw RuntimeException("OkHttpClient is Null")
        }

        // newBuilder().build() gives a separate OkHttpClient with the configured client's
        // settings, and ApiCallAdapterFactory lets service methods return ApiRequest.
        config.client?.newBuilder()?.build()?.let { okHttp ->
            retrofit = Retrofit.Builder()
                .client(okHttp)
                .baseUrl(config.baseUrl!!)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(ApiCallAdapterFactory())
                .build()
        }
    }

    fun <T> create(service: Class<T>): T? {
        return retrofit?.create(service)
    }

    fun isInitialized(): Boolean {
        return retrofit != null
    }

    fun reset() {
        retrofit = null
    }

    /**
     * Changes only the stored config, so the built Retrofit keeps its old values until init runs
     * again.
     */
    fun configure(l: NetworkConfig.() -> Unit): NetworkConfig {
        return config.apply(l)
    }
}
