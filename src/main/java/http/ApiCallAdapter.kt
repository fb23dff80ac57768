/*
 * Adapts a Retrofit call into an ApiRequest that is filled asynchronously. Retrofit is asked for
 * the raw body, and adapt enqueues the call at once. The callback reads the body and parses it as
 * a ResponseWrapper of the declared type, then emits an ApiResponse. A read or parse error ends
 * the request through onFailure instead.
 */
package http

import com.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import app.util.JsonUtils
import okhttp3.ResponseBody
import java.lang.reflect.Type

class ApiCallAdapter<T> constructor(private val responseType: Type) :
    CallAdapter<ResponseBody, ApiRequest<T>> {

    override fun responseType(): Type {
        // The raw body is requested so that both success and error bodies can be parsed here with
        // responseType.
        return ResponseBody::class.java
    }

    override fun adapt(call: Call<ResponseBody>): ApiRequest<T> {
        val request = ApiRequest<T>()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val url = call.request().url.toUrl()
                request.onFailure(t, url)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = try {
                    if (response.isSuccessful) {
                        response.body()?.string() ?: ""
                    } else {
                        response.errorBody()?.string() ?: ""
                    }
                } catch (e: Exception) {
                    request.onFailure(e, call.request().url.toUrl())
                    return
                }

                val bean = try {
                    JsonUtils.fromJson<Any>(body, responseType) as ResponseWrapper<T>?
                } catch (e: Exception) {
                    request.onFailure(e, call.request().url.toUrl())
                    return
                }
                // With no parsed bean, code becomes 0 and error becomes empty, so a 404, for
                // example, still fails isSuccess through its HTTP code.
                request.emit(
                    ApiResponse(
                        response.code(), bean?.code ?: 0, bean?.error ?: "",
                        bean?.data, body, response
                    )
                )
            }
        })
        return request
    }
}
