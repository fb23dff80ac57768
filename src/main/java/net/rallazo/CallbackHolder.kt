/*
 * Keeps the handlers set through the Callback interface so they can be read back after
 * configuration; each stays null until set, and setting it again replaces it.
 */
package net.rallazo

class CallbackHolder<T> : ApiCall.Callback<T> {

    private var onResult: ((Boolean, ApiResponse<T>) -> Unit)? = null

    private var onError: ((Throwable) -> Unit)? = null

    override fun setOnResult(init: (Boolean, ApiResponse<T>) -> Unit) {
        onResult = init
    }

    override fun setOnError(init: (Throwable) -> Unit) {
        onError = init
    }

    fun getOnError(): ((Throwable) -> Unit)? {
        return onError
    }

    fun getOnResult(): ((Boolean, ApiResponse<T>) -> Unit)? {
        return onResult
    }

}
