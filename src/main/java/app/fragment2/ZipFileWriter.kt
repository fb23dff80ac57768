/*
 * Extracts every file entry of a ZIP stream flat into one folder and reports progress through
 * ZipWriteCallback. writeZipToFile walks the entries in order and hands each one to writeEntry,
 * stopping at the first failure. The async variant runs the same work on a new thread, so the
 * callbacks arrive on that thread.
 */
package app.fragment2

import app.refresh.RefreshLogHolder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipFileWriter {
    @JvmField
    val TAG: String = ZipFileWriter::class.java.simpleName

    /**
     * After onStart, either onSuccess or onFailure follows, then onFinish; none is called when the
     * stream or folder is null.
     */
    interface ZipWriteCallback {
        fun onStart()
        fun onFinish()
        fun onFailure(error: String?)
        fun onSuccess()
    }

    /**
     * Asynchronously extracts a ZIP file from an InputStream to a folder.
     */
    @JvmStatic
    fun writeZipToFileAsync(
        inputStream: InputStream?,
        folderName: String?,
        callback: ZipWriteCallback?
    ) {
        Thread { writeZipToFile(inputStream, folderName, callback) }.start()
    }

    /**
     * Extracts a ZIP file from an InputStream to a folder.
     */
    @JvmStatic
    fun writeZipToFile(
        inputStream: InputStream?,
        folderName: String?,
        callback: ZipWriteCallback?
    ) {
        RefreshLogHolder.logger.info("FileUtils", "writeZipToFile :: inputStream = $inputStream, folderName = $folderName")
        if (inputStream == null || folderName == null) return
        callback?.onStart()
        var zipInputStream: ZipInputStream? = null
        try {
            zipInputStream = ZipInputStream(inputStream)
            var zipEntry: ZipEntry? = null
            while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                // False means writeEntry already sent onFailure; the return still runs finally,
                // closing the stream and sending onFinish without onSuccess.
                if (!writeEntry(zipInputStream, zipEntry!!, folderName, callback)) return
            }
            callback?.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(e.message)
        } finally {
            // Closing the ZipInputStream also closes the caller's inputStream.
            zipInputStream?.let { closeQuietly(it) }
            callback?.onFinish()
        }
    }

    private fun writeEntry(
        zipInputStream: ZipInputStream,
        zipEntry: ZipEntry,
        folderName: String,
        callback: ZipWriteCallback?
    ): Boolean {
        var fos: FileOutputStream? = null
        try {
            var szName = zipEntry.name
            val folder = File(folderName)

            RefreshLogHolder.logger.info(TAG, "writeZipToFile :: folderPath = $folderName, folder exists = ${folder.exists()}, szName = $szName")
            if (!folder.exists()) {
                folder.mkdirs()
            }

            if (zipEntry.isDirectory) {
                RefreshLogHolder.logger.info(TAG, "writeZipToFile :: zipEntry is directory!")
                // Skip directories
                return true
            }

            // Directory parts are dropped, so a/x.png and b/x.png both land in folder/x.png and
            // the later entry overwrites the earlier one.
            if (szName != null && szName.contains("/")) {
                szName = szName.substring(szName.lastIndexOf("/") + 1)
            }

            val path = folderName + File.separator + szName
            val file = File(path)

            RefreshLogHolder.logger.info(TAG, "writeZipToFile :: path = $path, file exists = ${file.exists()}")

            // The resolved path must still start with folderName; an entry named .. resolves to
            // the folder's parent and is rejected with onFailure.
            val canonicalPath: String = file.canonicalPath
            if (!canonicalPath.startsWith(folderName)) {
                callback?.onFailure("FileZipWriter:: $canonicalPath is outside of $folderName")
                return false
            }

            if (!file.exists()) {
                file.createNewFile()
            }

            fos = FileOutputStream(file)

            val buffer = ByteArray(1024)

            var length: Int
            // read returns -1 at the end of the current entry, not of the archive, so each file
            // gets only its own bytes, copied in 1 KB chunks.
            while (zipInputStream.read(buffer).also { length = it } != -1) {
                fos.write(buffer, 0, length)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(e.message)
            return false
        } finally {
            try {
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return true
    }

    private fun closeQuietly(closeable: ZipInputStream?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
