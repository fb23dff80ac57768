package http

import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import logging.LoggerFactory
import retrofit2.Call

/**
 * Runs a Retrofit call whose body is a ResponseBaseBean and hands the outcome to one of three
 * handlers: onSuccess (code 0, with data), onResult (the server refused: code and error), or
 * onFailure (no answer: transport or parse error). Handlers run on Retrofit's callback thread,
 * the main thread on Android.
 */
object RequestExecutor {
    private val TAG = RequestExecutor::class.java.simpleName

    class Request {
        internal var success: ((Call<*>, Any?) -> Unit)? = null
        internal var result: ((Call<*>, ApiResult?) -> Unit)? = null
        internal var failure: ((Call<*>, Throwable?) -> Unit)? = null

        @Suppress("UNCHECKED_CAST")
        fun <T> onSuccess(block: (Call<*>, T?) -> Unit) {
            success = { call, data -> block(call, data as T?) }
        }

        fun onResult(block: (Call<*>, ApiResult?) -> Unit) {
            result = block
        }

        fun onFailure(block: (Call<*>, Throwable?) -> Unit) {
            failure = block
        }
    }

    fun <T> execute(call: Call<ResponseBaseBean<T>>, init: (Request) -> Unit) {
        executeOnce(call, true, init)
    }

    /**
     * logFailure: whether a failed call is written to the log.
     */
    fun <T> executeOnce(call: Call<ResponseBaseBean<T>>, logFailure: Boolean, init: (Request) -> Unit) {
        val request = Request()
        init(request)
        // network.RequestExecutor unwraps the answer; this one only logs instead of reporting.
        network.RequestExecutor.execute(call, showError = false) {
            onSuccess { c, data -> request.success?.invoke(c, data) }
            onError { c, apiResult ->
                if (logFailure) {
                    LoggerFactory.getLogger().warn(TAG, "onResponse :: refused : $apiResult")
                }
                request.result?.invoke(c, apiResult)
            }
            onFailure { c, t ->
                if (logFailure) {
                    LoggerFactory.getLogger().error(TAG, "onFailure :: url = ${c.request().url}, exp = ${t?.message}")
                }
                request.failure?.invoke(c, t)
            }
        }
    }
}
