package testing

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Calls the stub server at [path] as the member of [token] (as no member when null): a POST of the JSON [body], or a
 * GET when there is none. Returns the answer.
 */
fun callServer(token: String?, path: String, body: String? = null): JsonObject {
    val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path)
    if (token != null) request.header("Authorization", token)
    if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
    return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()) }.asJsonObject
}
