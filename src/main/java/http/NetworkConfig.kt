/*
 * Carries the OkHttp client and base URL that HttpClient.init requires.
 */
package http

import okhttp3.OkHttpClient

class NetworkConfig {

    //okhttp配置对象，在init时创建新的配置，因此后续变更需要重新初始化
    var client: OkHttpClient? = null

    //url基础地址
    var baseUrl: String? = null
}
