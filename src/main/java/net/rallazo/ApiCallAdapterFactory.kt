/*
 * Chooses a Retrofit call adapter by the raw return type of a service method. ApiCall gets an
 * ApiCallAdapter and ResultChannel gets a ChannelCallAdapter, each built with ResponseWrapper
 * parameterized by the method's first type argument. Any other type returns null, so Retrofit
 * tries its other factories.
 */
package net.rallazo

import com.google.gson.reflect.TypeToken
import com.base.network.legacy.bean.ResponseWrapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A return type with no type arguments fails here with IllegalStateException before its
        // raw type is compared.
        check(returnType is ParameterizedType)
        val responseType = getParameterUpperBound(0, returnType)
        @Suppress("NewApi")
        return when {
            getRawType(returnType) == ApiCall::class.java -> {
                // For example, ApiCall<User> yields ResponseWrapper<User>.
                val type = TypeToken.getParameterized(ResponseWrapper::class.java, responseType).type
                ApiCallAdapter<Any?>(type)
            }
            getRawType(returnType) == ResultChannel::class.java -> {
                val type = TypeToken.getParameterized(ResponseWrapper::class.java, responseType).type
                ChannelCallAdapter<Any?>(type)
            }
            else -> { null }
        }
    }

    companion object Creator {
        fun create() = ApiCallAdapterFactory()
    }

}
