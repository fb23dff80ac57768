/*
 * Extracts a zip stream into a folder, creating directories and copying file entries, and reports
 * the result as a success flag plus a message. Each entry's canonical target path is checked with
 * isInside before anything is written. The first entry that would land outside the folder stops
 * extraction and leaves entries already written in place. Exceptions are caught and returned as
 * the message instead of being thrown.
 */
package h5.zip

import app.config3.ConfigLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object H5FileZipWriter {
    fun writeToFile(inputStream: InputStream?, folderPath: String?): Pair<Boolean, String> {
        ConfigLog.getLogger()
            .info("H5FileZipWriter", "writeToFile :: inputStream = ${inputStream}, folderName = ${folderPath}")
        if (inputStream == null || folderPath == null) {
            return Pair(false, "H5FileZipWriter:: inputStream or folderPath is null")
        }
        // Declared outside try so the finally block can close it, and closing it also closes the
        // caller's inputStream.
        var zipInputStream: ZipInputStream? = null
        try {
            zipInputStream = ZipInputStream(inputStream)
            var zipEntry: ZipEntry? = null
            while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                val name = zipEntry!!.name
                if (zipEntry!!.isDirectory) {
                    // Directory entry names end with a separator, so the last character is dropped
                    // before the path is built.
                    val file = File(folderPath + File.separator + name.substring(0, name.length - 1))
                    val destPath: String = file.getCanonicalPath()
                    if (!isInside(destPath, folderPath)) {
                        return Pair(false, "H5FileZipWriter:: $destPath is outside of $folderPath")
                    }
                    file.mkdirs()
                } else {
                    var entryFile = File(folderPath + File.separator + name)
                    val destPath: String = entryFile.getCanonicalPath()
                    if (!isInside(destPath, folderPath)) {
                        return Pair(false, "H5FileZipWriter:: $destPath is outside of $folderPath")
                    }
                    entryFile.parentFile?.mkdirs()
                    // An existing file is overwritten: createNewFile then does nothing, and
                    // FileOutputStream truncates the file.
                    entryFile.createNewFile()
                    FileOutputStream(entryFile).use { fileOutputStream ->
                        val buffer = ByteArray(1024)
                        var count: Int
                        while (zipInputStream.read(buffer).also { count = it } != -1) {
                            //buffer字节写入到文件
                            fileOutputStream.write(buffer, 0, count)
                            //及时清空流
                            fileOutputStream.flush()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair(false, "H5FileZipWriter:: ${e.message}")
        } finally {
            //关闭流
            try {
                zipInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return Pair(true, "")
    }

    /**
     * Compares text against folderPath as given, with one trailing separator removed. For example,
     * base /data/h5 accepts /data/h5 and /data/h5/a.js but rejects /data/h5x/a, because a
     * separator must follow the base.
     */
    private fun isInside(destPath: String, folderPath: String): Boolean {
        val base = folderPath.removeSuffix(File.separator)
        return destPath == base || destPath.startsWith(base + File.separator)
    }
}
