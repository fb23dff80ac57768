package http

import Zf.b_2
import com.obrovan.base.mltechnet.MlResponseBaseBean
import jg.c_2
import jg.z_2
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiCallAdapterFactory : c_2.a_2() {

    override fun a(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: z_2
    ): c_2<*, *>? {
        // The return type must be generic, such as ApiRequest<User>; a raw type fails this check.
        check(returnType is ParameterizedType)

        val responseType = c_2.a_2.b(0, returnType)

        // Only ApiRequest return types get an adapter; any other type gets null.
        return when (c_2.a_2.c(returnType)) {
            ApiRequest::class.java -> {
                val type = b_2.A(MlResponseBaseBean::class.java, responseType)
                ApiCallAdapter<Any>(type)
            }

            else -> null
        }
    }
}
