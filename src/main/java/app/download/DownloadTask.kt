package app.download

import java.io.File

/**
 * One file to fetch: its url, where it goes (a folder, the name taken from the url, or a file
 * path), a tag the caller reads back, and after a run its status and error.
 */
class DownloadTask(private val url: String?) {
    private var path: String? = null
    private var pathAsDirectory = false
    private var tag: Any? = null
    private val keyedTags = HashMap<Int, Any?>()
    @Volatile private var status: Int = STATUS_WAITING
    @Volatile private var error: Throwable? = null

    fun setPath(path: String?, pathAsDirectory: Boolean): DownloadTask {
        this.path = path
        this.pathAsDirectory = pathAsDirectory
        return this
    }

    fun setTag(tag: Any?): DownloadTask {
        this.tag = tag
        return this
    }

    /** A second tag under [key], such as the version of the resource being fetched. */
    fun setTag(key: Int, value: Any?): DownloadTask {
        keyedTags[key] = value
        return this
    }

    fun getTag(key: Int): Any? = keyedTags[key]

    fun getUrl(): String? = url

    fun getTag(): Any? = tag

    fun getStatus(): Int = status

    fun getError(): Throwable? = error

    /** The file's name: the last segment of the url's path for a folder, else the path's own name. */
    fun getFileName(): String? =
        if (pathAsDirectory) url?.substringBefore('?')?.substringAfterLast('/') else path?.let { File(it).name }

    fun getTargetFile(): File? {
        val p = path ?: return null
        return if (pathAsDirectory) getFileName()?.let { File(p, it) } else File(p)
    }

    internal fun update(status: Int, error: Throwable?) {
        this.status = status
        this.error = error
    }

    companion object {
        const val STATUS_WAITING = 0
        const val STATUS_RUNNING = 1
        const val STATUS_COMPLETED = 2
        const val STATUS_FAILED = -1
    }
}
