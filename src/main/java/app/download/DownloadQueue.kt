/*
 * Gathers tasks, then start hands a snapshot to one new thread that fetches them in order through
 * the shared DownloadManager, retrying on exceptions and marking each task completed or failed
 * before the listener hears of it.
 */
package app.download

/**
 * Runs its tasks one after another on a background thread, retrying a failed task up to the
 * retry count, and reports each task's end to the listener.
 */
class DownloadQueue(private val listener: DownloadListener?) {
    private val tasks = ArrayList<DownloadTask>()
    private var retryCount = 0

    fun setRetryCount(count: Int): DownloadQueue {
        retryCount = count
        return this
    }

    fun addTasks(list: List<DownloadTask>?): DownloadQueue {
        list?.let { tasks.addAll(it) }
        return this
    }

    fun start() {
        // Snapshot then clear, so a later start runs only the tasks added since this one.
        val pending = ArrayList(tasks)
        tasks.clear()
        pending.forEach { listener?.onWaiting(it, 0, 0) }
        Thread({
            for (task in pending) {
                var lastError: Throwable? = null
                // The range is inclusive: retryCount 2 gives attempts 0, 1 and 2, and the first
                // attempt that returns without throwing ends the loop.
                for (attempt in 0..retryCount) {
                    try {
                        task.update(DownloadTask.STATUS_RUNNING, null)
                        DownloadManager.getInstance().fetch(task, listener)
                        // Clearing the error left by an earlier failed attempt lets a later
                        // success count as completed.
                        lastError = null
                        break
                    } catch (e: Exception) {
                        lastError = e
                    }
                }
                if (lastError == null) {
                    task.update(DownloadTask.STATUS_COMPLETED, null)
                    listener?.onCompleted(task)
                } else {
                    task.update(DownloadTask.STATUS_FAILED, lastError)
                    listener?.onFailed(task, lastError)
                }
            }
        }, "download-queue").start()
    }
}
