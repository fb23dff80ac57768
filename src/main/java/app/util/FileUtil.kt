package app.util

import java.io.File
import java.util.Locale

/**
 * File helpers: delete a file or a whole folder, measure a folder, format a byte count.
 */
object FileUtil {

    /** Deletes the file or folder at path (folders with their contents); false when nothing was deleted. */
    fun deleteFile(path: String?): Boolean = if (path.isNullOrEmpty()) false else deleteFile(File(path))

    fun deleteFile(file: File?): Boolean = file != null && file.exists() && file.deleteRecursively()

    /** Bytes held by the file, or by every file under the folder. */
    fun getFileSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        return if (file.isDirectory) file.walkTopDown().filter { it.isFile }.sumOf { it.length() } else file.length()
    }

    /** A byte count as text: 512B, 1.5KB, 2.25MB, 1.00GB. */
    fun formatSize(size: Long): String {
        val kb = 1024.0
        return when {
            size < kb -> "${size}B"
            size < kb * kb -> String.format(Locale.US, "%.2fKB", size / kb)
            size < kb * kb * kb -> String.format(Locale.US, "%.2fMB", size / (kb * kb))
            else -> String.format(Locale.US, "%.2fGB", size / (kb * kb * kb))
        }
    }
}
