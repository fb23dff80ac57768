package testing

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Signs a device in at the stub server (auth/v1/device_auth) and returns the answer's data. */
fun deviceAuth(device: String): JsonObject {
    val body = """{"device_id":"$device"}""".toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "auth/v1/device_auth").post(body).build()
    return OkHttpClient().newCall(request).execute()
        .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject.getAsJsonObject("data")
}
