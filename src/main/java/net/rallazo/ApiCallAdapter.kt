package net.rallazo

import com.base.network.legacy.bean.ResponseWrapper
import java.lang.reflect.Type
import jg.c_2

/**
 * Every call is wrapped in a RetrofitCall, and a() returns the type given at construction.
 */
class ApiCallAdapter<T>(
    private val responseType: Type
) : c_2<ResponseWrapper<T>, ApiCall<T>> {

    override fun a(): Type = responseType

    override fun b(call: jg.b_2<ResponseWrapper<T>>): ApiCall<T> {
        return RetrofitCall(call)
    }

}
