/*
 * Writes one line under the RequestLogger tag. A refused response gives a warning with its status
 * code, message and request URL; a throwable gives an error with its class name and message.
 */
package app.request

import android.content.Context
import logging.LoggerFactory
import retrofit2.Response

/**
 * Writes a refused response or a failed call to the app's log.
 */
object RequestLogger {
    private const val TAG = "RequestLogger"

    fun logFailedResponse(context: Context, response: Response<*>) {
        val url = response.raw().request.url.toString()
        LoggerFactory.getLogger().warn(TAG, "refused : code = ${response.code()}, message = ${response.message()}, url = $url")
    }

    fun logException(context: Context, t: Throwable?) {
        // With a null throwable the safe calls print null for both parts instead of throwing.
        LoggerFactory.getLogger().error(TAG, "failed : ${t?.javaClass?.simpleName} : ${t?.message}")
    }
}
