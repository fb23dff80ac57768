package net.rallazo

import com.base.network.legacy.bean.ResponseWrapper
import java.lang.reflect.Type
import retrofit2.CallAdapter

/**
 * Every call is wrapped in a RetrofitCall, and responseType() returns the type given at construction.
 */
class ApiCallAdapter<T>(
    private val responseType: Type
) : CallAdapter<ResponseWrapper<T>, ApiCall<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: retrofit2.Call<ResponseWrapper<T>>): ApiCall<T> {
        return RetrofitCall(call)
    }

}
