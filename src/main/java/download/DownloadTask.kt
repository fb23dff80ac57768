package download

import java.io.File

/**
 * One file that app.live.DownloadManager fetches: its id (handed back by download and taken by
 * cancel/pause), the url, the target file, the bytes read so far and the speed in KB/s.
 */
class DownloadTask internal constructor(val id: Int, val url: String, val file: File) {

    @Volatile
    var soFarBytes: Int = 0
        internal set

    @Volatile
    var totalBytes: Int = 0
        internal set

    /** KB per second since the start. */
    @Volatile
    var speed: Int = 0
        internal set

    @Volatile
    var isPaused: Boolean = false
        private set

    @Volatile
    internal var canceled: Boolean = false

    @Volatile
    internal var call: okhttp3.Call? = null

    /** Stops the fetch; the listener hears onPaused. Returns false when it had already stopped. */
    fun pause(): Boolean {
        if (isPaused) return false
        isPaused = true
        call?.cancel()
        return true
    }
}
