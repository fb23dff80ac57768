package app.download

import com.core.common.utils.CommonUtils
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
        target.parentFile?.mkdirs()
        val temp = File(target.path + ".tmp")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            var written = 0L
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        written += n
                        listener?.onProgress(task, 0, written.toInt())
                    }
                }
            }
        }
        if (target.exists()) target.delete()
        if (!temp.renameTo(target)) throw IOException("cannot move download to $target")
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
