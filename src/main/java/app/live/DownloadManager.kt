package app.live

import android.os.Handler
import android.os.Looper
import com.core.common.utils.CommonUtils
import download.DownloadTask
import okhttp3.Call
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Downloads the anchors' list and match videos into the app's cache, one background thread per
 * task, and reports to the listener on the main thread. A file already downloaded completes at
 * once. A task is found again by the id that download returns.
 */
object DownloadManager {

    interface DownloadListener {
        fun onStarted(task: DownloadTask?, url: String?, file: File?)
        fun onProgress(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int)
        fun onPaused(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int)
        fun onCompleted(task: DownloadTask?, url: String?, file: File)
        fun onError(task: DownloadTask?, url: String?, errorCode: Int, err: Throwable?)
    }

    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ids = AtomicInteger(0)
    private val tasks = ConcurrentHashMap<Int, DownloadTask>()

    fun getDownloadDir(): String =
        File(CommonUtils.getAppContext().cacheDir, "video").absolutePath

    /** The last path segment of the url: "a/b/c.mp4?x=1" gives "c.mp4". */
    fun getFileName(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        return url.substringBefore('?').substringAfterLast('/')
    }

    /** The text after the last ".": "c.mp4" gives "mp4". */
    fun getFileType(fileName: String?): String? {
        if (fileName.isNullOrEmpty()) return null
        return fileName.substringAfterLast('.')
    }

    /**
     * Fetches url into dir, named by the url's hash with fileType as extension. Returns the task
     * id, or 0 when there is no url.
     */
    fun download(url: String?, dir: String?, fileType: String?, listener: DownloadListener?): Int {
        if (url.isNullOrEmpty()) {
            listener?.onError(null, url, -1, IOException("no url"))
            return 0
        }
        val name = md5(url) + if (fileType.isNullOrEmpty()) "" else ".$fileType"
        val file = File(dir ?: getDownloadDir(), name)
        val task = DownloadTask(ids.incrementAndGet(), url, file)
        tasks[task.id] = task
        listener?.onStarted(task, url, file)
        if (file.exists() && file.length() > 0) {
            tasks.remove(task.id)
            task.soFarBytes = file.length().toInt()
            task.totalBytes = task.soFarBytes
            listener?.onCompleted(task, url, file)
            return task.id
        }
        executor.execute { fetch(task, listener) }
        return task.id
    }

    /** Stops the task and forgets it; its listener hears nothing more. */
    fun cancel(id: Int) {
        tasks.remove(id)?.let {
            it.canceled = true
            it.call?.cancel()
        }
    }

    /** Stops the task; its listener hears onPaused. */
    fun pause(id: Int) {
        tasks.remove(id)?.pause()
    }

    private fun fetch(task: DownloadTask, listener: DownloadListener?) {
        val start = System.currentTimeMillis()
        try {
            val onCall = { call: Call ->
                task.call = call
                if (task.isPaused) call.cancel()
            }
            app.download.DownloadManager.getInstance().fetchTo(task.url, task.file, onCall) { written, total ->
                task.totalBytes = total.toInt()
                task.soFarBytes = written.toInt()
                val ms = (System.currentTimeMillis() - start).coerceAtLeast(1)
                task.speed = (task.soFarBytes / ms).toInt()
                post(task) { listener?.onProgress(task, task.url, task.soFarBytes, task.totalBytes) }
            }
            tasks.remove(task.id)
            post(task) { listener?.onCompleted(task, task.url, task.file) }
        } catch (e: IOException) {
            tasks.remove(task.id)
            if (task.isPaused) {
                post(task) { listener?.onPaused(task, task.url, task.soFarBytes, task.totalBytes) }
            } else {
                post(task) { listener?.onError(task, task.url, -1, e) }
            }
        }
    }

    private fun post(task: DownloadTask, action: () -> Unit) {
        mainHandler.post { if (!task.canceled) action() }
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
