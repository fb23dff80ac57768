/*
 * Holds one call's HTTP status, the wrapper's code, error and data, and the raw body text. release
 * passes the response to NetworkManager at most once, because the atomic flag lets only the first
 * caller through.
 */
package net.rallazo

import java.util.concurrent.atomic.AtomicBoolean
import network.NetworkManager
import okhttp3.ResponseBody

class ApiResponse<T>(
    val httpCode: Int,
    val code: Int,
    val error: String?,
    val data: T?,
    val rawBody: String,
    val rawResponse: retrofit2.Response<ResponseBody>? = null
) {

    /**
     * Ensures that [release] hands this response over only once.
     */
    private val released = AtomicBoolean(false)
    fun release() {
        if (!released.getAndSet(true)) {
            NetworkManager.releaseResponse(this)
        }
    }

    /**
     * Needs both a 2xx status and wrapper code 0: HTTP 200 with code 5 is a failure.
     */
    val isSuccessful: Boolean
        get() = (httpCode in 200..299) && (code == 0)

    /**
     * Shows only whether data is present, leaving out the data and the raw body.
     */
    override fun toString(): String {
        return buildString {
            append("{ ")
            append("httpCode: ")
            append(httpCode)
            append(", code: ")
            append(code)
            append(", error: ")
            append(error)
            append(", hasData: ")
            append(data != null)
            append(" }")
        }
    }

}
