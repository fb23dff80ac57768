/*
 * Checks SerialTaskQueue with latches: tasks posted after start run in post order on one thread,
 * and a task posted before start never runs. The collections are synchronized because the tasks
 * write to them from the queue's thread while the test thread reads them after the latch.
 */
package app.task

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerialTaskQueueTest {

    @Test
    fun runsPostedTasksOneAtATimeInOrder() {
        val queue = TaskQueueFactory.createQueue(10, Scheduler.DEFAULT, QueueFrequency.ZERO)
        val order = Collections.synchronizedList(mutableListOf<Int>())
        val threads = Collections.synchronizedSet(mutableSetOf<String>())
        val done = CountDownLatch(3)
        queue.start()
        for (i in 1..3) {
            queue.post {
                order.add(i)
                threads.add(Thread.currentThread().name)
                done.countDown()
            }
        }
        // The latch bounds the wait at 5 s; the lists are compared only after all three tasks have
        // counted down.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2, 3), order)
        assertEquals(1, threads.size)
        (queue as SerialTaskQueue).destroy()
    }

    @Test
    fun tasksPostedBeforeStartAreDropped() {
        val queue = SerialTaskQueue(10)
        val ran = CountDownLatch(1)
        queue.post { ran.countDown() }
        queue.start()
        val marker = CountDownLatch(1)
        queue.post { marker.countDown() }
        assertTrue(marker.await(5, TimeUnit.SECONDS))
        // The queue runs tasks in order, so a kept pre-start task would have run before the
        // marker; a count still at 1 shows it was dropped.
        assertEquals(1, ran.count)
        queue.destroy()
    }
}
