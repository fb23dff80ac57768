/*
 * Reports an HTTP call: a default no-op start, then success with codes and JSON data, or failure.
 */
package app.net.callback

import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * HTTP Callback
 */
interface HttpCallback {
    fun onStart(uid: String, url: HttpUrl) {
    }

    fun onSuccess(uid: String, url: HttpUrl, code: Int, msg: String, subCode: Int,  subMsg: String, data: JSONObject)
    fun onFailure(uid: String, url: HttpUrl, e: Throwable?)

}
