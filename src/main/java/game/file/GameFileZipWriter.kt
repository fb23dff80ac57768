/*
 * Extracts a zip stream into a given folder, checking each entry's canonical destination against
 * the folder before creating it. writeToFile walks the entries in order, making directories or
 * copying file bytes, and reports the outcome as a Pair of a success flag and a message, which is
 * empty on success. An entry that lands outside the folder stops extraction at once, so entries
 * already written stay on disk.
 */
package game.file

import logging.LoggerFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object GameFileZipWriter {
    /**
     * Requiring the separator after the base path means a sibling such as /data/game2 is not
     * counted as inside /data/game.
     */
    private fun isInsideFolder(folderName: String, canonicalPath: String): Boolean {
        val basePath = File(folderName).canonicalPath
        return canonicalPath == basePath || canonicalPath.startsWith(basePath + File.separator)
    }

    fun writeToFile(
        inputStream: InputStream?,
        folderName: String?,
    ): Pair<Boolean, String> {
        LoggerFactory.getLogger().i("GameFileZipWriter", "writeToFile :: inputStream = $inputStream, folderName = $folderName")
        if (inputStream == null || folderName == null) {
            return Pair(false, "GameFileZipWriter:: inputStream or folderPath is null")
        }

        val zipInStream = ZipInputStream(inputStream)
        try {
            var entry: ZipEntry?
            while (zipInStream.nextEntry.also { entry = it } != null) {
                var entryName = entry?.name ?: ""
                if (entry?.isDirectory == true) {
                    entryName = entryName.substring(0, entryName.length - 1) // 去掉末尾的 /
                    val destFile = File(folderName + File.separator + entryName)
                    val canonicalPath = destFile.canonicalPath
                    // 防止目录穿越
                    if (!isInsideFolder(folderName, canonicalPath)) {
                        return Pair(false, "GameFileZipWriter:: $canonicalPath is outside of $folderName")
                    }
                    destFile.mkdirs()
                } else {
                    val destFile = File(folderName + File.separator + entryName)
                    val canonicalPath = destFile.canonicalPath
                    // 防止目录穿越
                    if (!isInsideFolder(folderName, canonicalPath)) {
                        return Pair(false, "GameFileZipWriter:: $canonicalPath is outside of $folderName")
                    }
                    destFile.parentFile?.mkdirs()
                    destFile.createNewFile()

                    FileOutputStream(destFile).use { fos ->
                        val buffer = ByteArray(1024)
                        var len: Int
                        // read returns bytes of the current entry only and gives -1 at its end, so
                        // each loop copies exactly one entry in 1024-byte chunks.
                        while (zipInStream.read(buffer).also { len = it } != -1) {
                            fos.write(buffer, 0, len)
                            fos.flush()
                        }
                    }
                }
            }
            return Pair(true, "")
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair(false, "FileZipWriter:: ${e.message}")
        } finally {
            try {
                // Closing the zip stream also closes the caller's inputStream, and this runs on
                // success, on early return and after an exception.
                zipInStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
