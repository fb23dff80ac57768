/*
 * Shares one cached thread pool that every SerialTaskQueue uses for its worker loop, and builds
 * queues from explicit settings.
 */
package app.task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskQueueFactory {

    val executor: ExecutorService = Executors.newCachedThreadPool()

    fun createQueue(
        capacity: Int,
        scheduler: Scheduler,
        frequency: QueueFrequency
    ): TaskQueue {
        return SerialTaskQueue(capacity, scheduler, frequency)
    }
}
