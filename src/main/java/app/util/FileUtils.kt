package app.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/**
 * File path helpers: joining path parts, and a local path for a picked content uri.
 */
object FileUtils {

    fun joinPaths(vararg parts: String): String = parts.joinToString(File.separator)

    /**
     * A file uri gives its own path; any other uri is copied into the cache directory and the copy's
     * path is returned. Null when the uri cannot be read.
     */
    fun getPathFromUri(context: Context?, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path
        }
        val ctx = context ?: return null
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "picked"
        val target = File(ctx.cacheDir, "${System.currentTimeMillis()}_$name")
        val input = try {
            ctx.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.absolutePath
    }
}
