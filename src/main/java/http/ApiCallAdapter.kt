package http

import com.obrovan.base.mltechnet.MlResponseBaseBean
import jg.b_2
import jg.c_2
import jg.d_2
import jg.y_2
import json.JsonConverter
import okhttp3.ResponseBody
import java.lang.reflect.Type

class ApiCallAdapter<T> constructor(private val responseType: Type) :
    c_2<ResponseBody, ApiRequest<T>> {

    /**
     * The raw ResponseBody is requested so the adapter parses the JSON itself.
     */
    override fun a(): Type {
        return ResponseBody::class.java
    }

    override fun b(call: b_2<ResponseBody>): ApiRequest<T> {
        val request = ApiRequest<T>()
        call.q(object : d_2<ResponseBody> {
            override fun a(call: b_2<ResponseBody>, t: Throwable) {
                val url = call.request().url().url()
                request.onFailure(t, url)
            }

            override fun b(call: b_2<ResponseBody>, response: y_2<ResponseBody>) {
                // Error bodies are parsed the same way, so code and error can come from either
                // body.
                val body = if (response.e()) {
                    response.a()?.string() ?: ""
                } else {
                    response.d()?.string() ?: ""
                }

                // A body that parses to null yields code 0, which isSuccess accepts when the
                // status is 2xx.
                val bean = JsonConverter.fromJson(body, responseType) as MlResponseBaseBean<T>?
                request.emit(
                    ApiResponse(
                        response.b(), bean?.code ?: 0, bean?.error ?: "",
                        bean?.data, body, response
                    )
                )
            }
        })
        return request
    }
}
