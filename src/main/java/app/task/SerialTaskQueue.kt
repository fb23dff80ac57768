/*
 * Runs posted Runnables one at a time on a single worker taken from TaskQueueFactory's pool,
 * throttled by a QueueFrequency. When the scheduler is UI, each task runs on the main thread
 * instead. start must be called before post accepts tasks. Posts made before start or after
 * destroy are dropped with a log. Because the task store is a bounded blocking queue, post blocks
 * while it is full. Once destroyed, the queue cannot be started again.
 */
package app.task

import logging.LoggerHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class SerialTaskQueue constructor(
    capacity: Int = 50,
    @JvmField val scheduler: Scheduler = Scheduler.DEFAULT,
    @JvmField val frequency: QueueFrequency = QueueFrequency.ZERO
) : TaskQueue {

    private val tag: String = SerialTaskQueue::class.java.simpleName

    /**
     * put blocks the posting thread when capacity is reached, and take blocks the worker while the
     * queue is empty.
     */
    private val taskQueue = LinkedBlockingQueue<Runnable>(capacity)

    @Volatile
    private var running = false

    @Volatile
    private var destroyed = false

    private var workerFuture: Future<*>? = null

    /**
     * Held by the main-thread task while it runs, so the worker can wait for a UI task to finish.
     */
    private var uiLock = ReentrantLock()

    /**
     * Worker loop: runs queued tasks while the queue is running, then destroys the queue.
     */
    private fun runLoop(queue: SerialTaskQueue) = try {
        // running is checked again only after take returns, which is why destroy enqueues a task
        // to wake a worker blocked in take.
        while (queue.running) {
            val runnable = queue.taskQueue.take()
            runnable?.run {
                queue.executeInternal2(this)
                LoggerHolder.logger.info(queue.tag, "Queue count")
                queue.frequency.throttle()
            }
        }
    } finally {
        // Runs on normal exit and also when a task throws, so any task exception ends the loop and
        // destroys the queue.
        LoggerHolder.logger.error(queue.tag, "Queue exception")
        queue.destroy()
    }

    fun executeInternal2(task: Runnable) {
        LoggerHolder.logger.info(tag, "executeInternal()")
        when (scheduler) {
            Scheduler.DEFAULT -> task.run()
            Scheduler.UI -> {
                // Counted down only after the main thread holds uiLock, so a successful tryLock
                // below means the task has finished.
                val held = CountDownLatch(1)
                MainThread.runDelayedOnMain {
                    uiLock.lock()
                    held.countDown()
                    try {
                        task.run()
                    } finally {
                        uiLock.unlock()
                    }
                }
                val start = System.nanoTime()
                // Both waits share one 4-second budget: if the task starts after 1 s, tryLock gets
                // about 3 s. On timeout the worker moves on while the task may still run.
                if (held.await(4, TimeUnit.SECONDS) &&
                    uiLock.tryLock(TimeUnit.SECONDS.toNanos(4) - (System.nanoTime() - start), TimeUnit.NANOSECONDS)) {
                    uiLock.unlock()
                }
            }
        }
    }

    fun destroy() {
        if (!destroyed) {
            destroyed = true
            LoggerHolder.logger.info(tag, "Queue destroying")
            running = false
            // Pending tasks are dropped; the logging task put afterwards wakes a worker blocked in
            // take so it can see running is false.
            taskQueue.clear()
            taskQueue.put { logQueueExit(this) }
            // cancel(false) does not interrupt the worker, so a task that is already running
            // finishes.
            workerFuture?.cancel(false)
            LoggerHolder.logger.info(tag, "Queue destroyed")
        } else {
            LoggerHolder.logger.info(tag, "Queue already been destroyed")
        }
    }

    companion object {

        private fun logQueueExit(queue: SerialTaskQueue) {
            LoggerHolder.logger.info(queue.tag, "Queue exit")
        }
    }

    override fun post(runnable: Runnable?) {
        if (destroyed) {
            LoggerHolder.logger.info(tag, "Queue already destroyed, won't accept any task")
            return
        }
        if (!running) {
            LoggerHolder.logger.warn(tag, "Queue not start or has been stooped")
            return
        }
        // A null runnable is ignored.
        runnable?.let {
            taskQueue.put(it)
        }
    }

    override fun start() {
        if (destroyed) {
            LoggerHolder.logger.info(tag, "Queue already destroyed")
            return
        }
        if (running) {
            LoggerHolder.logger.info(tag, "Queue already started")
            return
        }
        LoggerHolder.logger.info(tag, "Queue start")
        running = true
        // Resetting lastRunTime to 0 makes the wait negative for the first task, so it runs
        // without delay.
        frequency.resetWindow()
        // A single worker loop takes the tasks one at a time, so they run in order
        workerFuture = TaskQueueFactory.executor.submit(Runnable { runLoop(this) })
    }
}
