package net.rallazo

import app.util.JsonUtils
import com.base.network.legacy.bean.ResponseWrapper
import java.io.IOException
import jg.d_2
import jg.y_2

class RetrofitCall<T>(
    call: jg.b_2<ResponseWrapper<T>>
) : ApiCall<T>(call) {

    override fun enqueue(cb: (Callback<T>) -> Unit) {
        val cbHolder = CallbackHolder<T>()
        cb.invoke(cbHolder)
        // The handlers are read right after cb returns, so setting them on the holder later has no
        // effect.
        call.q(ApiCallback(cbHolder.getOnResult(), cbHolder.getOnError()))
    }

    @Throws(IOException::class)
    override fun execute2(): ApiResponse<T> {
        val response = call.execute()
        return parseResponse(response)
    }

    fun <R> parseResponse(response: y_2<ResponseWrapper<R>>): ApiResponse<R> {
        // The raw body is only kept when the error body has to be parsed
        var rawBody = ""
        // When e() is false, the text of d() is parsed as the wrapper. A null d() is parsed as an
        // empty string.
        val wr: ResponseWrapper<R>? = if (response.e()) {
            response.a()
        } else {
            val type = ResponseTypeToken().e()
            rawBody = response.d()?.string() ?: ""
            JsonUtils.fromJson<ResponseWrapper<R>>(rawBody, type)
        }

        // A null wrapper gives code 0, so isSuccessful then depends on httpCode alone.
        return ApiResponse(
            httpCode = response.b(),
            code = wr?.code ?: 0,
            error = wr?.error,
            data = wr?.data,
            rawBody = rawBody)
    }

    inner class ApiCallback<T>(
        private val onResult: ((Boolean, ApiResponse<T>) -> Unit)?,
        private val onError: ((Throwable) -> Unit)?
    ) : d_2<ResponseWrapper<T>> {

        override fun a(call: jg.b_2<ResponseWrapper<T>>, t: Throwable) {
            onError?.invoke(t)
        }

        override fun b(
            call: jg.b_2<ResponseWrapper<T>>,
            response: y_2<ResponseWrapper<T>>
        ) {
            // The flag is r.isSuccessful, so HTTP and wrapper-code failures arrive here too. Only
            // a() reaches onError.
            val r = parseResponse(response)
            onResult?.invoke(r.isSuccessful, r)
        }

    }

}
