package http

import jg.z_2

/**
 * 基于Retrofit2的Http请求客户端
 *
 * 网络执行结果返回 APIResponse<T> 同时最终将会转换为 ApiRequest<T> 返回
 *
 * 需要手动 config 绑定配置到程序中，才可使用
 */
object HttpClient {

    private var retrofit: z_2? = null

    var config: NetworkConfig = NetworkConfig()

    @JvmStatic
    fun init(init: NetworkConfig.() -> Unit) {
        configure(init)

        // Checked after configure, so baseUrl and client must be set by this or an earlier
        // configure call.
        if (config.baseUrl == null) {
            throw RuntimeException("Url is Null")
        }
        if (config.client == null) {
            throw RuntimeException("OkHttpClient is Null")
        }

        // Builds from config.client at this point, so later changes need another init.
        config.client?.newBuilder()?.build()?.let { okHttp ->
            retrofit = z_2.b_2()
                .g(okHttp)
                .c(config.baseUrl!!)
                .b(kg.a_2.f(ta.f_2()))
                .a(ApiCallAdapterFactory())
                .e()
        }
    }

    /**
     * Returns null until init succeeds, and again after reset.
     */
    fun <T> create(service: Class<T>): T? {
        return retrofit?.b(service)
    }

    fun isInitialized(): Boolean {
        return retrofit != null
    }

    fun reset() {
        retrofit = null
    }

    fun configure(l: NetworkConfig.() -> Unit): NetworkConfig {
        return config.apply(l)
    }
}
