package app.http

import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of a call answered as ResponseBaseBean: an accepted answer goes to onResult with its
 * data, a refused one (HTTP error or code != 0) to onError with the code and text; a call that got
 * no answer goes to onFailure.
 */
abstract class ResponseCallback<T> : Callback<ResponseBaseBean<T>> {

    abstract fun onResult(call: Call<ResponseBaseBean<T>>, data: T?)

    abstract fun onError(call: Call<ResponseBaseBean<T>>, result: ApiResult?)

    override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.isSuccess()) {
            onResult(call, body.data)
        } else {
            onError(call, ApiResult().apply {
                code = body?.code ?: response.code()
                error = body?.error ?: response.message()
                url = call.request().url.toString()
            })
        }
    }
}
