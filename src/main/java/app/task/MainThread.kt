/*
 * Shares one cached thread pool for background work and one main-looper handler. Main-thread
 * actions that arrive from other threads, or that have a positive delay, are posted through
 * postDelayed.
 */
package app.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MainThread {

    /**
     * The cached pool reuses idle threads and creates a new one whenever all are busy.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun executeAsync(action: () -> Unit) {
        executor.execute { action() }
    }

    fun runOnMain(action: () -> Unit) = runDelayedOnMain(0, action)

    fun runDelayedOnMain(delay: Long = 0, action: () -> Unit) {
        // when it happen in main thread, no need to post to main handler
        val isMainThread = Thread.currentThread() === Looper.getMainLooper().thread
        if (isMainThread && delay <= 0) {
            action()
        } else {
            mainHandler.postDelayed({ action() }, delay)
        }
    }
}
