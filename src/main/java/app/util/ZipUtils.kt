package app.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Zips files and folders (folders with everything under them) into one archive; entries are named
 * relative to each source's parent. Missing or null sources are skipped. False on any I/O error.
 * unzip writes an archive's entries under a folder: (true, null), or (false, the error's message).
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

    fun unzip(input: InputStream, destDir: String): Pair<Boolean, String?> {
        return try {
            val root = File(destDir).canonicalFile
            ZipInputStream(input).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    val target = File(root, entry.name).canonicalFile
                    // An entry may not leave the destination folder.
                    if (!target.path.startsWith(root.path + File.separator)) throw java.io.IOException("bad entry ${entry.name}")
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { zip.copyTo(it) }
                    }
                }
            }
            Pair(true, null)
        } catch (e: Exception) {
            Pair(false, e.message)
        }
    }
}
