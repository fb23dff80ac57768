package net.rallazo

import com.base.network.legacy.bean.ResponseWrapper
import java.io.IOException

/**
 * Base for calls whose body is a ResponseWrapper of T, each turned into an ApiResponse.
 */
abstract class ApiCall<T>(val call: retrofit2.Call<ResponseWrapper<T>>) {

    /**
     * cb registers result and error handlers on the Callback it receives.
     */
    abstract fun enqueue(cb: (ApiCall.Callback<T>) -> Unit)

    /**
     * enqueue with the handlers registered on the Callback as receiver.
     */
    fun async(init: ApiCall.Callback<T>.() -> Unit) = enqueue { it.init() }

    @Throws(IOException::class, RuntimeException::class)
    abstract fun execute2(): ApiResponse<T>

    interface Callback<T> {

        fun setOnResult(init: (Boolean, ApiResponse<T>) -> Unit)

        /** setOnResult under the name most callers use. */
        fun onResult(init: (Boolean, ApiResponse<T>) -> Unit) = setOnResult(init)

        /** setOnError under the name most callers use. */
        fun onError(init: (Throwable) -> Unit) = setOnError(init)

        fun setOnError(init: (Throwable) -> Unit)

    }

}
