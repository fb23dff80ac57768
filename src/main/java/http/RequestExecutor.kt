package http

import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import logging.LoggerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
        call.enqueue(object : Callback<ResponseBaseBean<T>> {
            override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess()) {
                    request.success?.invoke(call, body.data)
                } else {
                    val apiResult = ApiResult()
                    apiResult.code = body?.code ?: response.code()
                    apiResult.error = body?.error ?: response.message()
                    apiResult.url = call.request().url.toString()
                    if (logFailure) {
                        LoggerFactory.getLogger().warn(TAG, "onResponse :: refused : $apiResult")
                    }
                    request.result?.invoke(call, apiResult)
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
                if (logFailure) {
                    LoggerFactory.getLogger().error(TAG, "onFailure :: url = ${call.request().url}, exp = ${t.message}")
                }
                request.failure?.invoke(call, t)
            }
        })
    }
}
