package auth

import app.util.JsonUtils
import network.RetrofitClient

/**
 * What a web page needs to call the API as the current member: the headers the API client puts on
 * each request and the base url, as one JSON string.
 */
object AuthInfoProvider {

    fun getAuthInfo(): String = JsonUtils.toJson(
        mapOf(
            "headers" to RetrofitClient.headerParam(),
            "base_url" to RetrofitClient.baseUrl
        )
    )
}
