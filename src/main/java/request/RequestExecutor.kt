package request

import app.task.MainThread
import net.rallazo.ApiResponse
import com.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a Retrofit call in the background and hands every HTTP answer to onSuccess as an
 * ApiResponse whose data is the whole body (isSuccessful: a 2xx answer whose body code is 0), and
 * a call that got no answer to onFailure and setOnError. The handlers run on the main thread, as
 * Retrofit's own callbacks do on Android.
 */
object RequestExecutor {

    class Builder<R> {
        internal var success: ((Call<R>, ApiResponse<R>) -> Unit)? = null
        internal var failure: ((Call<R>, Throwable?) -> Unit)? = null
        internal var error: ((Call<R>, Throwable?) -> Unit)? = null

        fun onSuccess(block: (Call<R>, ApiResponse<R>) -> Unit) {
            success = block
        }

        fun onFailure(block: (Call<R>, Throwable?) -> Unit) {
            failure = block
        }

        fun setOnError(block: (Call<R>, Throwable?) -> Unit) {
            error = block
        }
    }

    fun <R> execute(call: Call<R>, init: Builder<R>.() -> Unit) {
        val builder = Builder<R>().apply(init)
        call.enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                val body = response.body()
                val wrapped = body as? ResponseBaseBean<*>
                val result = ApiResponse(response.code(), wrapped?.code ?: 0, wrapped?.error ?: response.message(), body, "")
                MainThread.runDelayedOnMain { builder.success?.invoke(call, result) }
            }

            override fun onFailure(call: Call<R>, t: Throwable) {
                MainThread.runDelayedOnMain {
                    builder.failure?.invoke(call, t)
                    builder.error?.invoke(call, t)
                }
            }
        })
    }
}
