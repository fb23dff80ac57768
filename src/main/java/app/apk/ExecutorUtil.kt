/*
 * Runs submitted blocks on a shared pool of five threads, queueing extra work until a thread is
 * free.
 */
package app.apk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorUtil {
    private val EXECUTOR: ExecutorService = Executors.newFixedThreadPool(5)

    fun runInBackground(init: () -> Unit) {
        EXECUTOR.execute {
            init.invoke()
        }
    }
}
