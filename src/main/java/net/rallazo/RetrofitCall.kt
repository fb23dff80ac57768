package net.rallazo

import app.util.JsonUtils
import com.base.network.legacy.bean.ResponseWrapper
import java.io.IOException
import retrofit2.Response

class RetrofitCall<T>(
    call: retrofit2.Call<ResponseWrapper<T>>
) : ApiCall<T>(call) {

    override fun enqueue(cb: (Callback<T>) -> Unit) {
        val cbHolder = CallbackHolder<T>()
        cb.invoke(cbHolder)
        // The handlers are read right after cb returns, so setting them on the holder later has no
        // effect.
        call.enqueue(ApiCallback(cbHolder.getOnResult(), cbHolder.getOnError()))
    }

    @Throws(IOException::class)
    override fun execute2(): ApiResponse<T> {
        val response = call.execute()
        return parseResponse(response)
    }

    fun <R> parseResponse(response: Response<ResponseWrapper<R>>): ApiResponse<R> {
        // The raw body is only kept when the error body has to be parsed
        var rawBody = ""
        // When isSuccessful is false, the error body text is parsed as the wrapper. A null error body is parsed as an
        // empty string.
        val wr: ResponseWrapper<R>? = if (response.isSuccessful) {
            response.body()
        } else {
            val type = ResponseTypeToken().type
            rawBody = response.errorBody()?.string() ?: ""
            JsonUtils.fromJson<ResponseWrapper<R>>(rawBody, type)
        }

        // A null wrapper gives code 0, so isSuccessful then depends on httpCode alone.
        return ApiResponse(
            httpCode = response.code(),
            code = wr?.code ?: 0,
            error = wr?.error,
            data = wr?.data,
            rawBody = rawBody)
    }

    inner class ApiCallback<T>(
        private val onResult: ((Boolean, ApiResponse<T>) -> Unit)?,
        private val onError: ((Throwable) -> Unit)?
    ) : retrofit2.Callback<ResponseWrapper<T>> {

        override fun onFailure(call: retrofit2.Call<ResponseWrapper<T>>, t: Throwable) {
            onError?.invoke(t)
        }

        override fun onResponse(
            call: retrofit2.Call<ResponseWrapper<T>>,
            response: Response<ResponseWrapper<T>>
        ) {
            // The flag is r.isSuccessful, so HTTP and wrapper-code failures arrive here too. Only
            // onFailure and an unreadable error body reach onError.
            val r = try {
                parseResponse(response)
            } catch (e: Exception) {
                onError?.invoke(e)
                return
            }
            onResult?.invoke(r.isSuccessful, r)
        }

    }

}
