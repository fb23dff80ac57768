/*
 * Runs blocks on one shared cached thread pool, where threads are created on demand, reused while
 * idle and all named MlThreadPool; runInBackground returns without waiting.
 */
package app.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

private val executor: ExecutorService = Executors.newCachedThreadPool(ThreadFactory {
    val thread = Thread(it)
    thread.name = "MlThreadPool"
    thread
})
private val mainHandler = Handler(Looper.getMainLooper())

fun runInBackground(init: () -> Unit) {
    executor.execute {
        invokeInit(init)
    }
}

private fun invokeInit(init: () -> Unit) {
    init.invoke()
}
