package network

import com.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Runs the call through RequestExecutor with the handlers set in init.
 */
fun <T> Call<ResponseBaseBean<T>>.request(init: RequestBuilder<T>.() -> Unit) = RequestExecutor.execute(this, true, init)
