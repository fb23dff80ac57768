/*
 * Supplies ApiCallAdapter for service methods whose return type is ApiRequest, and wraps the
 * declared element type in ResponseWrapper for parsing.
 */
package http

import com.google.gson.reflect.TypeToken
import com.base.network.legacy.bean.ResponseWrapper
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Throws for any return type that is not parameterized, before the raw type is checked.
        check(returnType is ParameterizedType)

        val responseType = getParameterUpperBound(0, returnType)

        return when (getRawType(returnType)) {
            ApiRequest::class.java -> {
                // For ApiRequest<UserInfo>, responseType is UserInfo and the parsed type is
                // ResponseWrapper<UserInfo>.
                val type = TypeToken.getParameterized(ResponseWrapper::class.java, responseType).type
                ApiCallAdapter<Any>(type)
            }

            else -> null
        }
    }
}
