package app.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Zips files and folders (folders with everything under them) into one archive; entries are named
 * relative to each source's parent. Missing or null sources are skipped. False on any I/O error.
 */
object ZipUtils {

    fun zip(sources: List<String?>, destPath: String): Boolean = zipFiles(sources, destPath)

    fun zipFiles(sources: List<String?>, destPath: String): Boolean {
        return try {
            ZipOutputStream(FileOutputStream(destPath)).use { out ->
                sources.filterNotNull().map { File(it) }.filter { it.exists() }.forEach { source ->
                    addEntry(out, source, source.name)
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun addEntry(out: ZipOutputStream, file: File, name: String) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { addEntry(out, it, name + "/" + it.name) }
            return
        }
        out.putNextEntry(ZipEntry(name))
        FileInputStream(file).use { it.copyTo(out) }
        out.closeEntry()
    }
}
