/*
 * Minimal queue contract: start it, then post runnables; SerialTaskQueue implements it.
 */
package app.task

interface TaskQueue {

    fun post(runnable: Runnable?)

    fun start()
}
