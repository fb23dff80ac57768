/*
 * FIFO queue of Runnables that skips one already queued and runs one per runNext call.
 */
package app.im2

import java.util.ArrayDeque

class RunnableQueue {
    var queue = ArrayDeque<Runnable>()

    fun enqueue(message: Runnable) {
        if (!queue.contains(message)) {
            queue.add(message)
        }
    }

    fun clear() {
        queue.clear()
    }

    fun runNext() {
        val widget = queue.poll()
        widget?.run()
    }
}
