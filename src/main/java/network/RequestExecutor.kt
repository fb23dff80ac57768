package network

import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import request.EnqueueBuilder
import request.enqueue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs Retrofit calls in the background. execute unwraps a ResponseBaseBean answer into the
 * RequestBuilder's handlers; enqueue hands the raw answer to an EnqueueBuilder. With showError, a
 * call that got no answer is also reported to NetworkManager.
 */
object RequestExecutor {

    fun <T> execute(call: Call<ResponseBaseBean<T>>, showError: Boolean = true, init: RequestBuilder<T>.() -> Unit) {
        val builder = RequestBuilder<T>().apply(init)
        call.enqueue(object : Callback<ResponseBaseBean<T>> {
            override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess()) {
                    builder.success?.invoke(call, body.data)
                } else {
                    val result = ApiResult()
                    result.code = body?.code ?: response.code()
                    result.error = body?.error ?: response.message()
                    result.url = call.request().url.toString()
                    builder.error?.invoke(call, result)
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
                if (showError) {
                    NetworkManager.reportError(t, "execute", call.request().url.toUrl(), false)
                }
                builder.failure?.invoke(call, t)
            }
        })
    }

    fun <T> enqueue(call: Call<T>, showError: Boolean = true, init: EnqueueBuilder<T>.() -> Unit) {
        call.enqueue(showError, init)
    }
}
