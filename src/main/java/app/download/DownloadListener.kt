package app.download

/**
 * What a DownloadQueue reports for each of its tasks (progress: bytes so far and the total, -1 when unknown).
 */
abstract class DownloadListener {
    abstract fun onWaiting(task: DownloadTask?, type: Int, code: Int)
    abstract fun onProgress(task: DownloadTask?, type: Int, size: Int)
    abstract fun onPaused(task: DownloadTask?, type: Int, code: Int)
    abstract fun onRemoved(task: DownloadTask?)
    abstract fun onCompleted(task: DownloadTask?)
    abstract fun onFailed(task: DownloadTask?, exception: Throwable?)
}
