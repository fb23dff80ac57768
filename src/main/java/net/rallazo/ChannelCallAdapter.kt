/*
 * Turns a Retrofit call into a ResultChannel: adapt enqueues the call at once and returns the
 * channel, which the callback completes later. The body is read as raw text, parsed into the
 * wrapper type given at construction, and published as an ApiResponse. Transport failures and
 * unreadable bodies go to reportError instead, which completes the channel with null.
 */
package net.rallazo

import app.util.JsonUtils
import com.base.network.legacy.bean.ResponseWrapper
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import network.NetworkManager
import okhttp3.ResponseBody

class ChannelCallAdapter<T>(
    private val responseType: Type
) : CallAdapter<ResponseBody, ResultChannel<T>> {
    private val tag = ChannelCallAdapter::class.java.simpleName

    override fun responseType(): Type {
        // Asks Retrofit for the raw body rather than responseType, so this adapter parses both
        // success and error bodies itself.
        return ResponseBody::class.java
    }

    override fun adapt(call: Call<ResponseBody>): ResultChannel<T> {
        val channel = ResultChannel<T>()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                NetworkManager.logger()
                    .error(
                        tag, "onFailure[${Thread.currentThread().name}] :: " +
                                "${call.request().url.encodedPath} :: exp = ${t.message}"
                    )
                channel.reportError(t, call.request().url.toUrl())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val json = try {
                    (if (response.isSuccessful) {
                        // http 200 ~ 300
                        response.body()
                    } else {
                        // Non-2xx bodies are parsed the same way, so a server error wrapper still
                        // supplies its code and error; a missing body becomes an empty string.
                        response.errorBody()
                    })?.string() ?: ""
                } catch (e: Exception) {
                    channel.reportError(e, call.request().url.toUrl())
                    return
                }
                val wrapper: ResponseWrapper<T>? = JsonUtils.fromJson(json, responseType)
                // If parsing yields no wrapper, code falls back to 0 and error to an empty string;
                // an HTTP 500 then still reads as unsuccessful through httpCode.
                val api = ApiResponse(
                    httpCode = response.code(),
                    code = wrapper?.code ?: 0,
                    error = wrapper?.error ?: "",
                    data = wrapper?.data,
                    rawBody = json,
                    rawResponse = response
                )
                // Debug builds log the response's toString; other builds log only the HTTP status.
                if (NetworkManager.config().isDebug()) {
                    NetworkManager.logger()
                        .verbose(tag, "onResponse[${Thread.currentThread().name}] :: " +
                                "${call.request().url.encodedPath} :: response = $api")
                } else {
                    NetworkManager.logger()
                        .verbose(tag, "onResponse[${Thread.currentThread().name}] :: " +
                                "${call.request().url.encodedPath} :: code = ${response.code()}")
                }
                channel.publish(api)
            }
        })
        return channel
    }

}
