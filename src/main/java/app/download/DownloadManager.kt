package app.download

import com.core.common.utils.CommonUtils
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Creates download tasks and fetches them over HTTP into their target files (written to a
 * temporary file first, renamed when complete).
 */
class DownloadManager private constructor() {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    fun newTask(url: String?): DownloadTask = DownloadTask(url)

    /** Runs the task on the calling thread; throws when the fetch or the write fails. */
    @Throws(IOException::class)
    internal fun fetch(task: DownloadTask, listener: DownloadListener?) {
        val url = task.getUrl() ?: throw IOException("no url")
        val target = task.getTargetFile() ?: throw IOException("no target path")
        fetchTo(url, target) { written, total -> listener?.onProgress(task, written.toInt(), total.toInt()) }
    }

    /**
     * Fetches url into target on the calling thread, through a temporary file renamed when complete.
     * onCall sees the call (to cancel it), onProgress the bytes written so far and the length.
     */
    @Throws(IOException::class)
    fun fetchTo(url: String, target: File, onCall: (Call) -> Unit = {}, onProgress: (Long, Long) -> Unit) {
        target.parentFile?.mkdirs()
        val temp = File(target.path + ".tmp")
        try {
            val call = client.newCall(Request.Builder().url(url).build())
            onCall(call)
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body ?: throw IOException("empty body for $url")
                val total = body.contentLength()
                var written = 0L
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            written += n
                            onProgress(written, total)
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot move download to $target")
        } catch (e: IOException) {
            temp.delete()
            throw e
        }
    }

    companion object {
        private val shared by lazy { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = shared

        /** The app's cache folder, which the settings page measures and clears. */
        @JvmStatic
        fun getCachePath(): String = CommonUtils.getAppContext().cacheDir.path
    }
}
