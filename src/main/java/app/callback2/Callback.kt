/*
 * Callback for success, error and progress; only onProgress has no default body.
 */
package app.callback2

interface Callback<T> {
    fun onSuccess(t: T?) {}

    fun onError() {}

    fun onProgress(progress: Int)
}
