package net.rallazo

import Zf.b_2
import com.base.network.legacy.bean.ResponseWrapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import jg.c_2
import jg.z_2

class ApiCallAdapterFactory : c_2.a_2() {

    override fun a(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: z_2
    ): c_2<*, *>? {
        // A raw return type fails with IllegalStateException, because its first type argument is
        // read next.
        check(returnType is ParameterizedType)
        val responseType = c_2.a_2.b(0, returnType)
        @Suppress("NewApi")
        return when {
            c_2.a_2.c(returnType) == ApiCall::class.java -> {
                val type = b_2.A(ResponseWrapper::class.java, responseType)
                ApiCallAdapter<Any?>(type)
            }
            c_2.a_2.c(returnType) == ResultChannel::class.java -> {
                val type = b_2.A(ResponseWrapper::class.java, responseType)
                ChannelCallAdapter<Any?>(type)
            }
            else -> { null }
        }
    }

    companion object Creator {
        fun create() = ApiCallAdapterFactory()
    }

}
