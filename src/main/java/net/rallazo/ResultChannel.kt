/*
 * Connects a Retrofit callback to a suspending caller through a deferred value that completes
 * once. publish delivers a response, and reportError reports the failure and then delivers null.
 * Whichever comes first is the result, and later completions are ignored.
 */
package net.rallazo

import kotlinx.coroutines.CompletableDeferred
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import network.NetworkManager

class ResultChannel<T> {

    /**
     * The null argument gives the deferred value no parent job.
     */
    private val channel: CompletableDeferred<ApiResponse<T>?> = CompletableDeferred(null)
    private val debugEnabled = AtomicBoolean(false)
    private val autoRelease = AtomicBoolean(true)
    private var tag = ""

    /**
     * The options are stored before await() is called, so publish and reportError use the values from
     * the latest await.
     */
    suspend fun await(
        debug: Boolean = false,
        autoRelease: Boolean = true,
        tag: String = ""
    ): ApiResponse<T>? = with(channel) {
        debugEnabled.set(debug)
        this@ResultChannel.autoRelease.set(autoRelease)
        this@ResultChannel.tag = tag
        await()
    }

    fun publish(response: ApiResponse<T>) {
        channel.complete(response)
        // A successful response is left for the awaiting caller to release. The flag is read at
        // publish time, so a publish before await uses the default of true.
        if (autoRelease.get() && !response.isSuccessful) {
            response.release()
        }
    }

    fun reportError(throwable: Throwable, url: URL): Boolean {
        NetworkManager.reportError(throwable, tag, url, debugEnabled.get())
        // Returns false if a response or an error already completed the channel.
        return channel.complete(null)
    }

}
