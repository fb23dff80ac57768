package network

import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * The handlers of one request run by RequestExecutor: onSuccess gets the data of an answer with
 * code 0, onError a refused answer (HTTP error or a nonzero code, with its code and error text),
 * onFailure a call that got no answer. Unset handlers are skipped.
 */
class RequestBuilder<T> {
    internal var success: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
    internal var error: ((Call<ResponseBaseBean<T>>, ApiResult?) -> Unit)? = null
    internal var failure: ((Call<ResponseBaseBean<T>>, Throwable?) -> Unit)? = null

    fun onSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
        success = block
    }

    fun onError(block: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) {
        error = block
    }

    fun onFailure(block: (Call<ResponseBaseBean<T>>, Throwable?) -> Unit) {
        failure = block
    }
}
