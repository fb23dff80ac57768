/*
 * Holds a one-shot result that the adapter's callback completes and that a coroutine awaits
 * through request.
 */
package http

import kotlinx.coroutines.CompletableDeferred
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

class ApiRequest<T> {

    /**
     * Completes only once, so later emit or onFailure calls leave the first result in place.
     */
    private val flow = CompletableDeferred<ApiResponse<T>?>()

    private val loading = AtomicBoolean(false)

    //ApiResponse失败时，自动标记其已消耗
    private val autoConsume = AtomicBoolean(true)

    //请求标签
    var tag = ""

    suspend fun request(
        loading: Boolean = false,
        autoConsume: Boolean = true,
        tag: String = ""
    ): ApiResponse<T>? {
        this.loading.set(loading)
        this.autoConsume.set(autoConsume)
        this.tag = tag
        return flow.await()
    }

    /**
     * The call may finish before request runs, and then autoConsume still holds its default of
     * true.
     */
    fun emit(response: ApiResponse<T>) {
        flow.complete(response)
        if (autoConsume.get() && !response.isSuccess()) {
            response.markConsumed()
        }
    }

    fun onFailure(throwable: Throwable, url: URL): Boolean {
       return flow.complete(null)
    }
}
