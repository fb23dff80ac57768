package request

import network.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The handlers of one enqueued Retrofit call: onResponse gets every HTTP answer, onSuccess the 2xx
 * ones, onError the others, onFailure a call that got no answer. Unset handlers are skipped.
 */
class EnqueueBuilder<T> {
    internal var response: ((Call<T>, Response<T>) -> Unit)? = null
    internal var success: ((Call<T>, Response<T>) -> Unit)? = null
    internal var error: ((Call<T>, Response<T>) -> Unit)? = null
    internal var failure: ((Call<T>, Throwable) -> Unit)? = null

    fun onResponse(block: (Call<T>, Response<T>) -> Unit) {
        response = block
    }

    fun onSuccess(block: (Call<T>, Response<T>) -> Unit) {
        success = block
    }

    fun onError(block: (Call<T>, Response<T>) -> Unit) {
        error = block
    }

    fun onFailure(block: (Call<T>, Throwable) -> Unit) {
        failure = block
    }
}

/**
 * Enqueues the call with the handlers set in init. With showError, a call that got no answer is
 * also reported to NetworkManager (which keeps it as the last network error).
 */
fun <T> Call<T>.enqueue(showError: Boolean = true, init: EnqueueBuilder<T>.() -> Unit) {
    val builder = EnqueueBuilder<T>().apply(init)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            builder.response?.invoke(call, response)
            if (response.isSuccessful) {
                builder.success?.invoke(call, response)
            } else {
                builder.error?.invoke(call, response)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (showError) {
                NetworkManager.reportError(t, "enqueue", call.request().url.toUrl(), false)
            }
            builder.failure?.invoke(call, t)
        }
    })
}

/**
 * The same as enqueue: the call runs in the background and the handlers get its outcome.
 */
fun <T> Call<T>.execute(init: EnqueueBuilder<T>.() -> Unit) = enqueue(true, init)
